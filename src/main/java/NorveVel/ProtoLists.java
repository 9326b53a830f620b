/*
 * Wraps FloatList.mutableCopyWithCapacity and returns a mutable copy of the list with the given
 * capacity.
 */
package NorveVel;

import com.google.crypto.tink.shaded.protobuf.Internal;

public final class ProtoLists {
    public static Internal.ProtobufList copyWithCapacity(Internal.FloatList list, int newCapacity) {
        return list.mutableCopyWithCapacity(newCapacity);
    }
}
