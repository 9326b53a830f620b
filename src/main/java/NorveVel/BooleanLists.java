/*
 * Returns a mutable copy of a shaded protobuf boolean list, made by the list itself, with
 * caller-chosen capacity.
 */
package NorveVel;

import com.google.crypto.tink.shaded.protobuf.Internal;

public final class BooleanLists {
    public static Internal.ProtobufList<Boolean> copyWithCapacity(
            final Internal.BooleanList list,
            final int capacity) {
        return list.mutableCopyWithCapacity(capacity);
    }
}
