/*
 * Stand-in for the XBee module of a gateway, reached over Bluetooth LE: registered with XBeeBLEDevice.inRange
 * under its address, it checks the password on open and answers the app's framed ControlMessage SSID-list
 * request (0x02, 16-bit big-endian length, protobuf) with the networks it sees, as relay frames (start, data,
 * stop) sent from its own thread a moment later, as the module does over the air.
 */
package stubs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.pelviza.xbee.api.android.XBeeBLEDevice;
import com.pelviza.xbee.api.models.XBeeLocalInterface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import NorveVel.ConfigCommand;
import NorveVel.ControlMessage;
import NorveVel.ControlType;
import NorveVel.CurrentSsidInfo;
import NorveVel.SsidInfo;
import NorveVel.WifiStatus;

public class XBeeModuleStandIn implements XBeeBLEDevice.Module {

    private static final int CHUNK = 16;
    private static final byte SEQUENCE = 1;

    private final String address;
    private final String password;
    private final List<CurrentSsidInfo> networks = new CopyOnWriteArrayList<>();

    public XBeeModuleStandIn(String address, String password) {
        this.address = address;
        this.password = password;
        XBeeBLEDevice.inRange(address, this);
    }

    /** A network the module's Wi-Fi sees; current marks the one it is joined to. */
    public void sees(String ssid, boolean current) {
        networks.add(CurrentSsidInfo.newBuilder().setSsid(SsidInfo.newBuilder().setSsidName(ssid)).setIsCurrentSsid(current).build());
    }

    public void leave() {
        XBeeBLEDevice.inRange(address, null);
    }

    @Override
    public boolean authenticate(String password) {
        return this.password.equals(password);
    }

    @Override
    public void relay(XBeeLocalInterface target, byte[] data, Consumer<byte[]> reply) {
        ControlMessage request;
        try {
            int length = ((data[1] & 0xff) << 8) | (data[2] & 0xff);
            request = ControlMessage.parseFrom(Arrays.copyOfRange(data, 3, 3 + length));
        } catch (InvalidProtocolBufferException | ArrayIndexOutOfBoundsException e) {
            return;
        }
        if (request.getPayloadCase() != ControlMessage.PayloadCase.WIFI_SSID_LIST_REQ) {
            return;
        }
        byte[] answer = ControlMessage.newBuilder().setMsgType(ControlType.REPORT_CTRL).setMsgId(request.getMsgId())
                .setWifiSsidListRsp(WifiStatus.newBuilder().setState(ConfigCommand.WiFi_SSID_CONFIG_SSID_LIST_END).addAllSsidInfo(networks))
                .build().toByteArray();
        new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            reply.accept(frame(0, answer.length, new byte[0]));
            for (int i = 0; i < answer.length; i += CHUNK) {
                byte[] part = Arrays.copyOfRange(answer, i, Math.min(answer.length, i + CHUNK));
                reply.accept(frame(2, part.length, part));
            }
            reply.accept(frame(1, 0, new byte[0]));
        }).start();
    }

    /** Relay frame: code (0 start, 2 data, 1 stop), sequence id, 16-bit little-endian length, payload. */
    private static byte[] frame(int code, int length, byte[] payload) {
        return ByteBuffer.allocate(4 + payload.length).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) code).put(SEQUENCE).putShort((short) length).put(payload).array();
    }
}
