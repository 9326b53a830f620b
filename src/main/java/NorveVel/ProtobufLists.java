/*
 * Copies a Tink-shaded protobuf long list into a mutable list with the requested capacity.
 */
package NorveVel;

import com.google.crypto.tink.shaded.protobuf.Internal;

public final class ProtobufLists {
    public static Internal.ProtobufList copyLongListWithCapacity(Internal.LongList longList, int capacity) {
        return longList.mutableCopyWithCapacity(capacity);
    }
}
