/*
 * Rebuilds one payload from a run of relay frames, each starting with a 4-byte header: a
 * start/stop code, a sequence id, and a little-endian 16-bit length. A start frame resets the
 * buffer and records the sequence. Data frames with that sequence append the bytes after their
 * header. An end frame hands the collected bytes to onFrameComplete and clears the state.
 */
package NorveVel;

import android.util.Log;

import com.pelviza.xbee.api.listeners.IUserDataRelayReceiveListener;
import com.pelviza.xbee.api.models.UserDataRelayMessage;
import com.google.android.gms.common.util.Hex;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

abstract class XbeeDataReassembler implements IUserDataRelayReceiveListener {
    private final static String TAG= "NorveVel.a6";

    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private short bytesReceived=0;
    private short expectedLength=0;
    private byte expectedSequence=0;

    @Override
    public void userDataRelayReceived(UserDataRelayMessage xbeeMessage) {
        final byte[] receivedBytes = xbeeMessage.getData();
        // Frames under 4 bytes lack a full header and leave the state untouched.
        if (receivedBytes == null || receivedBytes.length < 4) {
            Log.d(TAG, "Ignoring frame shorter than header");
            return;
        }
        final byte startStop = receivedBytes[0];
        final byte sequenceId = receivedBytes[1];
        final ByteBuffer bb =  ByteBuffer.wrap(receivedBytes, 2, 2);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        switch (startStop) {
            case 0:
                // For example, header bytes 00 05 10 00 give sequence 5 and length 16.
                expectedLength = bb.getShort();
                expectedSequence=sequenceId;
                buffer.reset();
                bytesReceived=0;
                Log.d(TAG, "expectedResponse Length: " + expectedLength);
                break;
            case 2:
                // Because expectedSequence starts at 0, data frames arriving before any start
                // frame are kept only if their sequence is 0; a 10-byte frame adds 6 payload
                // bytes.
                if (receivedBytes.length > 4 && sequenceId==expectedSequence) {
                    final short payloadLength = (short) (receivedBytes.length - 4);
                    Log.d(TAG, "Reading data of Length: " + payloadLength);
                    bytesReceived += payloadLength;
                    buffer.write(receivedBytes, 4, payloadLength);
                }
                break;
            // The end frame's sequence id is not checked.
            case 1:
                Log.d(TAG, "Total data read: " + bytesReceived);
                final byte[] frame = buffer.toByteArray();
                buffer.reset();
                bytesReceived=0;
                onFrameComplete(frame);
                break;
        }
        Log.d(TAG,"Received Frame from xbee Device");
        Log.d(TAG, Hex.bytesToStringLowercase(xbeeMessage.getData()));
    }

    public abstract void onFrameComplete(byte[] receivedBytes);
}
