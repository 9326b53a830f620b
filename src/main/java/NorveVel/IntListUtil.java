package NorveVel;

import com.google.crypto.tink.shaded.protobuf.Internal;

/**
 * Stateless static helper around protobuf's Internal.IntList copy.
 */
public final class IntListUtil {
    /**
     * Makes a mutable copy of a list.
     *
     * @param list  a list to be copied
     * @param capacity the capacity of the new list
     * @return a mutable copy of {@code list}
     */
    public static Internal.ProtobufList mutableCopy(Internal.IntList list, int capacity) {
        return list.mutableCopyWithCapacity(capacity);
    }
}
