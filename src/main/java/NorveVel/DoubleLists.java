/*
 * Returns a mutable copy of a shaded protobuf double list, made by the list itself, with
 * caller-chosen capacity.
 */
package NorveVel;

import com.google.crypto.tink.shaded.protobuf.Internal;

public final class DoubleLists {
    public static Internal.ProtobufList<Double> copyWithCapacity(
            final Internal.DoubleList list,
            final int capacity) {
        return list.mutableCopyWithCapacity(capacity);
    }
}
