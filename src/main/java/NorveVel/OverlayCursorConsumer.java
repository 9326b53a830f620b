/*
 * Firestore Consumer that stores six values once, at construction. On each accept it casts the
 * received object to Cursor and passes the cursor, along with the stored values, to a static
 * method of SQLiteDocumentOverlayCache. A received object that is not a Cursor fails with
 * ClassCastException before that call.
 */
package NorveVel;

import android.database.Cursor;

import com.google.firebase.firestore.local.SQLiteDocumentOverlayCache;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.Map;

public final class OverlayCursorConsumer implements Consumer {
    public final SQLiteDocumentOverlayCache overlayCache;
    public final int[] intColumns;
    public final String[] keyColumns;
    public final String[] valueColumns;
    public final BackgroundQueue queue;
    public final Map overlayMap;

    public OverlayCursorConsumer(SQLiteDocumentOverlayCache overlayCache, int[] intColumns, String[] keyColumns, String[] valueColumns, BackgroundQueue queue, Map overlayMap) {
        this.overlayCache = overlayCache;
        this.intColumns = intColumns;
        this.keyColumns = keyColumns;
        this.valueColumns = valueColumns;
        this.queue = queue;
        this.overlayMap = overlayMap;
    }

    @Override
    public final void accept(Object object) {
        SQLiteDocumentOverlayCache.b(this.overlayCache, this.intColumns, this.keyColumns, this.valueColumns, this.queue, this.overlayMap, (Cursor) object);
    }
}
