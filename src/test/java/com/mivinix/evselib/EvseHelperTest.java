/*
 * Checks the frame EvseHelper.prepareData builds for the environment details: a 0x1E start byte,
 * the details as JSON, a CRC32 of that JSON, and a 0x1F end byte.
 */
package com.mivinix.evselib;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EvseHelperTest {

    @Test
    public void envDetailsFrameCarriesTheJsonAndItsCrc32BetweenMarkers() throws Exception {
        byte[] frame = EvseHelper.prepareData("https://oc.example/ocpp", "ROOT-CA", "n0nce", "wss");

        assertEquals(0x1E, frame[0]);
        assertEquals(0x1F, frame[frame.length - 1]);
        // For a frame of n bytes, the JSON spans indices 1 to n-6, the four CRC bytes n-5 to n-2,
        // and the end marker sits at n-1.
        byte[] json = Arrays.copyOfRange(frame, 1, frame.length - 5);
        JSONObject details = new JSONObject(new String(json, StandardCharsets.UTF_8));
        assertEquals("https://oc.example/ocpp", details.getString("target_url"));
        assertEquals("ROOT-CA", details.getString("rootCert"));
        assertEquals("n0nce", details.getString("nonce"));
        assertEquals("wss", details.getString("scheme"));
        CRC32 crc = new CRC32();
        crc.update(json);
        // ByteBuffer reads big-endian by default, and the 0xFFFFFFFFL mask turns the signed int
        // into the unsigned value that CRC32.getValue returns.
        assertEquals(crc.getValue(), ByteBuffer.wrap(frame, frame.length - 5, 4).getInt() & 0xFFFFFFFFL);
    }
}
