/*
 * Rebuilds one response that the device sends as a run of relayed frames, then passes the body to
 * onCompleteResponseReceived. Each frame starts with a type byte and a frame number byte. Only a
 * start frame's bytes two and three are read, as a little-endian 16-bit expected length. A start
 * frame resets the buffer, a data frame appends its bytes after the four-byte header, and an end
 * frame delivers what has been collected. The state lives in this object, so the frames of one
 * response must reach one listener in order.
 */
package com.mivinix.myenlighten.ble;

import android.util.Log;

import com.pelviza.xbee.api.listeners.IUserDataRelayReceiveListener;
import com.pelviza.xbee.api.models.UserDataRelayMessage;
import com.google.android.gms.common.util.Hex;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

abstract class ENHOXBeeUserDataRelayReceiveListener implements IUserDataRelayReceiveListener {
    private final static String TAG = ENHOXBeeUserDataRelayReceiveListener.class.getName();

    private ByteArrayOutputStream response = new ByteArrayOutputStream();
    private short responseReadCounter = 0;
    private short expectedResponseLength = 0;
    private byte responseNumber = 0x00;

    @Override
    public void userDataRelayReceived(UserDataRelayMessage userDataRelayMessage) {
        byte[] data = userDataRelayMessage.getData();
        // Frames shorter than the four-byte header are dropped.
        if (data == null || data.length < 4) {
            Log.d(TAG, "Ignoring incomplete frame from xbee Device");
            return;
        }
        byte frameType = data[0];
        byte frameNumber = data[1];
        ByteBuffer singleByteBuffer = ByteBuffer.wrap(data, 2, 2);
        singleByteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        switch (frameType) {
            case ENHOXBeeConstants.BLE_FRAME_TYPE_FRAME_START:
                expectedResponseLength = singleByteBuffer.getShort();
                responseNumber = frameNumber;
                response.reset();
                responseReadCounter = 0;
                Log.d(TAG, "expectedResponse Length: " + expectedResponseLength);
                break;
            case ENHOXBeeConstants.BLE_FRAME_TYPE_FRAME_DATA_FRAME:
                // Data frames with no payload, or with a number other than the one from the latest
                // start frame, are skipped.
                if (data.length > 4 && frameNumber == responseNumber) {
                    // The mask reads the length as unsigned, so 0xFFFF means 65535. Example: start
                    // frame 00 05 0A 00 sets length 10 and number 5. A 6-byte data frame numbered
                    // 5 fits and leaves 4 bytes remaining, and a second 6-byte frame is then
                    // dropped whole.
                    int remaining = (expectedResponseLength & 0xFFFF) - response.size();
                    if (data.length - 4 > remaining) {
                        Log.d(TAG, "Ignoring data beyond expected response length");
                        break;
                    }
                    short dataLengthProcessed = (short) (data.length - 4);
                    Log.d(TAG, "Reading data of Length: " + dataLengthProcessed);
                    responseReadCounter += dataLengthProcessed;
                    response.write(data, 4, dataLengthProcessed);
                }
                break;
            case ENHOXBeeConstants.BLE_FRAME_TYPE_FRAME_END:
                Log.d(TAG, "Total data read: " + responseReadCounter);
                // Delivers the bytes gathered so far, even when they are fewer than the expected
                // length.
                onCompleteResponseReceived(response.toByteArray());
                break;
            case ENHOXBeeConstants.BLE_FRAME_TYPE_NONE:
                break;
        }
        Log.d(TAG, "Received Frame from xbee Device");
        Log.d(TAG, Hex.bytesToStringLowercase(userDataRelayMessage.getData()));
    }

    public abstract void onCompleteResponseReceived(byte[] responseBody);

}
