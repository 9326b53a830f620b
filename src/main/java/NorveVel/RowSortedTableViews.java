/*
 * Static pass-throughs that return a Guava RowSortedTable's row key set and row map as raw types.
 */
package NorveVel;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public final class RowSortedTableViews<R, C, V> {
  public static  Set rowKeySet(RowSortedTable table) {
    return table.rowKeySet();
  }

  @SuppressWarnings("unchecked")
  public static  Map rowMap(RowSortedTable table) {
    return table.rowMap();
  }
}
