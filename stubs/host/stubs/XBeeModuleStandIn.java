/*
 * Stand-in for the XBee module of a gateway, reached over Bluetooth LE: registered with XBeeBLEDevice.inRange
 * under its address and advertising its name in the host's Bluetooth LE scan, it checks the password on open
 * (the phone's GATT link to it is then up) and answers the app's framed ControlMessage requests (0x02, 16-bit
 * big-endian length, protobuf) from its own state: the SSID list with the networks it sees, credentials with
 * an acknowledgement (unknown network, wrong pass key, or success, which joins it), as relay frames (start,
 * data, stop) sent from its own thread a moment later, as the module does over the air. Once it leaves, the
 * link is down and it answers nothing more.
 */
package stubs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.google.protobuf.InvalidProtocolBufferException;
import com.pelviza.xbee.api.android.XBeeBLEDevice;
import com.pelviza.xbee.api.models.XBeeLocalInterface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import NorveVel.ConfigCommand;
import NorveVel.ControlMessage;
import NorveVel.ControlType;
import NorveVel.CurrentSsidInfo;
import NorveVel.SsidInfo;
import NorveVel.WifiNetworkStatus;
import NorveVel.WifiStatus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothManager;

import static org.robolectric.Shadows.shadowOf;

public class XBeeModuleStandIn implements XBeeBLEDevice.Module {

    private static final int CHUNK = 16;
    private static final byte SEQUENCE = 1;

    private final String address;
    private final String password;
    private final List<CurrentSsidInfo> networks = new CopyOnWriteArrayList<>();
    private final Map<String, String> passKeys = new ConcurrentHashMap<>();
    private final BluetoothManager manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class);
    private BluetoothDevice device;
    private volatile boolean present = true;

    public XBeeModuleStandIn(String address, String password) {
        this.address = address;
        this.password = password;
        XBeeBLEDevice.inRange(address, this);
    }

    /** A module that also advertises the given name in the host's Bluetooth LE scan. */
    public XBeeModuleStandIn(String address, String password, String name) {
        this(address, password);
        BluetoothAdapter adapter = manager.getAdapter();
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        byte[] bytes = name.getBytes();
        byte[] advertisement = new byte[bytes.length + 2];
        advertisement[0] = (byte) (bytes.length + 1);
        advertisement[1] = 0x09;
        System.arraycopy(bytes, 0, advertisement, 2, bytes.length);
        // The scanner is only handed out while the adapter is on; the module's advertising does not depend on it.
        boolean on = adapter.isEnabled();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -50, 0));
        shadowOf(adapter).setEnabled(on);
    }

    /** A network the module's Wi-Fi sees; current marks the one it is joined to. */
    public void sees(String ssid, boolean current) {
        networks.add(CurrentSsidInfo.newBuilder().setSsid(SsidInfo.newBuilder().setSsidName(ssid)).setIsCurrentSsid(current).build());
    }

    /** A network the module's Wi-Fi sees, joined with the given pass key. */
    public void sees(String ssid, String passKey, boolean current) {
        sees(ssid, current);
        passKeys.put(ssid, passKey);
    }

    /** Goes out of range: the phone's links drop and nothing more is answered. */
    public void leave() {
        present = false;
        XBeeBLEDevice.inRange(address, null);
        ShadowBluetoothManager.reset();
    }

    @Override
    public boolean authenticate(String password) {
        boolean accepted = this.password.equals(password);
        if (accepted && device != null) {
            shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        }
        return accepted;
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
        ControlMessage.Builder response = ControlMessage.newBuilder().setMsgType(ControlType.REPORT_CTRL).setMsgId(request.getMsgId());
        if (request.getPayloadCase() == ControlMessage.PayloadCase.WIFI_SSID_LIST_REQ) {
            response.setWifiSsidListRsp(WifiStatus.newBuilder().setState(ConfigCommand.WiFi_SSID_CONFIG_SSID_LIST_END).addAllSsidInfo(networks));
        } else if (request.getPayloadCase() == ControlMessage.PayloadCase.WIFI_SSID_SELECT) {
            response.setWifiSsidAck(WifiNetworkStatus.newBuilder().setSsid(request.getWifiSsidSelect().getSsid()).setStatus(join(request)));
        } else {
            return;
        }
        byte[] answer = response.build().toByteArray();
        new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            if (!present) {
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

    /** Joins the network named in the credentials when it is one the module sees and the pass key is its own. */
    private ConfigCommand join(ControlMessage request) {
        String ssid = request.getWifiSsidSelect().getSsid().getSsidName();
        // The generated message reads the pass key through getSsidString.
        String passKey = request.getWifiSsidSelect().getSsidString();
        if (!passKeys.containsKey(ssid)) {
            return ConfigCommand.WiFi_SSID_CONFIG_SSID_NOT_FOUND;
        }
        if (!passKeys.get(ssid).equals(passKey)) {
            return ConfigCommand.WiFi_SSID_CONFIG_WRONG_PSWD;
        }
        for (int i = 0; i < networks.size(); i++) {
            CurrentSsidInfo network = networks.get(i);
            networks.set(i, network.toBuilder().setIsCurrentSsid(network.getSsid().getSsidName().equals(ssid)).build());
        }
        return ConfigCommand.WiFi_SSID_CONFIG_SUCCESS;
    }

    /** Relay frame: code (0 start, 2 data, 1 stop), sequence id, 16-bit little-endian length, payload. */
    private static byte[] frame(int code, int length, byte[] payload) {
        return ByteBuffer.allocate(4 + payload.length).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) code).put(SEQUENCE).putShort((short) length).put(payload).array();
    }
}
