/*
 * Static forwarders that feed one primitive, string or byte sequence into a Guava Hasher and
 * return what the hasher's own put method returns, typed as PrimitiveSink. No state is kept here;
 * each call changes only the hasher passed in, so the order of calls is the order in which data
 * reaches the hash.
 */
package NorveVel;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherSinks {
    public static PrimitiveSink putBoolean(Hasher hasher, boolean z) {
        return hasher.putBoolean(z);
    }

    public static PrimitiveSink putByte(Hasher hasher, byte b) {
        return hasher.putByte(b);
    }

    public static PrimitiveSink putByteBuffer(Hasher hasher, ByteBuffer byteBuffer) {
        // Guava consumes the buffer's remaining bytes, from its position up to its limit.
        return hasher.putBytes(byteBuffer);
    }

    public static PrimitiveSink putByteArray(Hasher hasher, byte[] bArr) {
        return hasher.putBytes(bArr);
    }

    /**
     * i is the start offset and i2 the byte count, so (arr, 2, 3) feeds arr[2] through arr[4].
     */
    public static PrimitiveSink putByteArrayRange(Hasher hasher, byte[] bArr, int i, int i2) {
        return hasher.putBytes(bArr, i, i2);
    }

    public static PrimitiveSink putChar(Hasher hasher, char c) {
        return hasher.putChar(c);
    }

    public static PrimitiveSink putDouble(Hasher hasher, double d) {
        return hasher.putDouble(d);
    }

    public static PrimitiveSink putFloat(Hasher hasher, float f) {
        return hasher.putFloat(f);
    }

    public static PrimitiveSink putInt(Hasher hasher, int i) {
        return hasher.putInt(i);
    }

    public static PrimitiveSink putLong(Hasher hasher, long j) {
        return hasher.putLong(j);
    }

    public static PrimitiveSink putShort(Hasher hasher, short s) {
        return hasher.putShort(s);
    }

    /**
     * The characters are encoded with the given charset before hashing, unlike putUnencodedChars
     * below, so the two are not interchangeable for the same text.
     */
    public static PrimitiveSink putString(Hasher hasher, CharSequence charSequence, Charset charset) {
        return hasher.putString(charSequence, charset);
    }

    public static PrimitiveSink putUnencodedChars(Hasher hasher, CharSequence charSequence) {
        return hasher.putUnencodedChars(charSequence);
    }
}
