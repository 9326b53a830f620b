/*
 * Read-only access to a protobuf message's repeated ReportRequest entries, by whole list, index or
 * count.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ItemListOrBuilder extends
    MessageLiteOrBuilder {

  java.util.List<ReportRequest> 
      getEntriesList();

  ReportRequest getEntries(int index);

  int getEntriesCount();
}
