/*
 * Builds an SSID-list request and an SSID-list reply as protobuf ControlMessages, turns each into
 * bytes and parses it back. It then checks that the payload kind, the message id, the status and
 * the SSID entries, in order, all come through the wire unchanged.
 */
package NorveVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The XBee Wi-Fi exchange: an SSID-list request and the SSID-list reply survive the wire. */
public class ControlMessageTest {

    @Test
    public void ssidListRequestAndReplyRoundTrip() throws Exception {
        // The id 7 is nonzero, so a parse that lost it and returned the default 0 would fail the
        // check below.
        ControlMessage req = ControlMessage.newBuilder().setMsgType(ControlType.REPORT_CTRL).setMsgId(7)
                .setWifiSsidListReq(StatusResponse.newBuilder().setStatus(ConfigCommand.WiFi_SSID_CONFIG_SSID_LIST_START))
                .build();
        ControlMessage parsedReq = ControlMessage.parseFrom(req.toByteArray());
        // PayloadCase shows which payload of the message's oneof is set, so this proves the parsed
        // message carries the request and not some other payload.
        assertEquals(ControlMessage.PayloadCase.WIFI_SSID_LIST_REQ, parsedReq.getPayloadCase());
        assertEquals(7, parsedReq.getMsgId());
        assertEquals(ConfigCommand.WiFi_SSID_CONFIG_SSID_LIST_START, parsedReq.getWifiSsidListReq().getStatus());

        // Only the first entry is marked current, and the entries must come back in the order
        // addSsidInfo added them.
        WifiStatus list = WifiStatus.newBuilder().setState(ConfigCommand.WiFi_SSID_CONFIG_SSID_LIST_END)
                .addSsidInfo(CurrentSsidInfo.newBuilder().setSsid(SsidInfo.newBuilder().setSsidName("home")).setIsCurrentSsid(true))
                .addSsidInfo(CurrentSsidInfo.newBuilder().setSsid(SsidInfo.newBuilder().setSsidName("guest")))
                .build();
        ControlMessage rsp = ControlMessage.parseFrom(ControlMessage.newBuilder().setMsgType(ControlType.REPORT_CTRL)
                .setWifiSsidListRsp(list).build().toByteArray());
        assertTrue(rsp.hasWifiSsidListRsp());
        WifiStatus parsed = rsp.getWifiSsidListRsp();
        assertEquals(ConfigCommand.WiFi_SSID_CONFIG_SSID_LIST_END, parsed.getState());
        assertEquals(2, parsed.getSsidInfoCount());
        assertEquals("home", parsed.getSsidInfo(0).getSsid().getSsidName());
        assertTrue(parsed.getSsidInfo(0).getIsCurrentSsid());
        assertEquals("guest", parsed.getSsidInfo(1).getSsid().getSsidName());
    }
}
