/*
 * Stand-in for a Bluetooth LE peripheral near the host (a charger, a meter box...): a name, the GATT
 * services it offers and a handler holding the device's own state. advertise() puts it in range: the
 * host's LE scans see a ScanResult with its name and first service UUID, and connectGatt to its address
 * connects; while that link is up the phone's BluetoothManager lists it as connected. With the shadow BleDeviceStandIn.Gatt enabled (@Config(shadows = ...)) every characteristic
 * write and read on that connection goes to the handler, and the answer comes back through the app's
 * BluetoothGattCallback on the main looper, as the radio would deliver it; a notification reaches only a
 * connection that enabled it in the characteristic's client configuration descriptor (0x2902); connections to other addresses
 * keep Robolectric's plain ShadowBluetoothGatt behaviour.
 */
package stubs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

public class BleDeviceStandIn {

    /** The device's side: its answers to what the app writes and reads. */
    public interface Peer {
        /** A write to the characteristic; false refuses it (the app sees a failed write). */
        boolean written(UUID characteristic, byte[] value);

        /** The characteristic's value as read now; null refuses the read. */
        byte[] read(UUID characteristic);
    }

    private static final Map<String, BleDeviceStandIn> IN_RANGE = new ConcurrentHashMap<>();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final String address;
    private final String name;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final Peer peer;
    private final Handler radio = new Handler(Looper.getMainLooper());
    private Gatt connection;

    public BleDeviceStandIn(String address, String name, Peer peer) {
        this.address = address;
        this.name = name;
        this.peer = peer;
    }

    /** A service with its characteristics (UUID and BluetoothGattCharacteristic.PROPERTY_* bits in pairs). */
    public BleDeviceStandIn service(UUID uuid, Object... characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (int i = 0; i < characteristics.length; i += 2) {
            int properties = (Integer) characteristics[i + 1];
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic((UUID) characteristics[i], properties,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(c);
        }
        services.add(service);
        return this;
    }

    /** Puts the device in range of the host's adapter: scans see it, connectGatt reaches it. */
    public BluetoothDevice advertise(Context context) {
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager.getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> radio.post(() -> {
            connection = Shadow.extract(gatt);
            connection.up = true;
            shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
            connection.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        }));
        IN_RANGE.put(address, this);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50, 0));
        return device;
    }

    /** The device goes out of range; a connected app sees the link drop. */
    public void leave() {
        IN_RANGE.remove(address);
        if (connection != null) {
            connection.up = false;
            Gatt.unlist(connection.gatt().getDevice());
            connection.drop();
        }
    }

    /** The device notifies a new value of a characteristic the app subscribed to. */
    public void notify(UUID characteristic, byte[] value) {
        radio.post(() -> {
            for (BluetoothGattService s : services) {
                BluetoothGattCharacteristic c = s.getCharacteristic(characteristic);
                if (c != null && connection != null && connection.subscribed.contains(characteristic)) {
                    c.setValue(value);
                    connection.getGattCallback().onCharacteristicChanged(connection.gatt(), c, value);
                }
            }
        });
    }

    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] label = name.getBytes(StandardCharsets.UTF_8);
        out.write(label.length + 1);
        out.write(0x09);
        out.write(label, 0, label.length);
        if (!services.isEmpty()) {
            UUID uuid = services.get(0).getUuid();
            out.write(17);
            out.write(0x07);
            out.write(ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                    .putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits()).array(), 0, 16);
        }
        return out.toByteArray();
    }

    /** The host's GATT client talking to the stand-in device at the connection's address. */
    @Implements(BluetoothGatt.class)
    public static class Gatt extends ShadowBluetoothGatt {
        /** The characteristics whose notifications this connection enabled. */
        private final java.util.Set<UUID> subscribed = ConcurrentHashMap.newKeySet();
        /** Whether this client's link is up: from the connect until it disconnects or the device leaves. */
        private boolean up;

        private BleDeviceStandIn device() {
            return IN_RANGE.get(gatt().getDevice().getAddress());
        }

        BluetoothGatt gatt() {
            return ReflectionHelpers.getField(this, "realBluetoothGatt");
        }

        void drop() {
            BluetoothGatt gatt = gatt();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isClosed()) { // a closed client gets no more callbacks
                    getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
                }
            });
        }

        /** A link the phone lists as connected (ShadowBluetoothManager.addDevice) is no longer listed. */
        static void unlist(BluetoothDevice device) {
            ReflectionHelpers.<List<?>>getStaticField(ShadowBluetoothManager.class, "bleDevices")
                    .removeIf(d -> device.equals(ReflectionHelpers.callInstanceMethod(d, "device")));
        }

        @Implementation
        @Override
        protected void close() {
            if (device() != null) {
                unlist(gatt().getDevice());
            }
            super.close();
        }

        @Implementation
        @Override
        protected void disconnect() {
            up = false;
            unlist(gatt().getDevice());
            super.disconnect();
            if (device() != null && getGattCallback() != null) {
                device().connection = null;
                drop();
            }
        }

        @Implementation
        @Override
        protected boolean discoverServices() {
            BleDeviceStandIn device = device();
            if (device == null) {
                return super.discoverServices();
            }
            device.radio.post(() -> getGattCallback().onServicesDiscovered(gatt(), BluetoothGatt.GATT_SUCCESS));
            return true;
        }

        /** Clears the (hidden) service cache; the stand-in keeps none. */
        @Implementation
        protected boolean refresh() {
            return device() != null;
        }

        @Implementation
        @Override
        protected List<BluetoothGattService> getServices() {
            BleDeviceStandIn device = device();
            return device == null ? super.getServices() : device.services;
        }

        @Implementation
        @Override
        protected BluetoothGattService getService(UUID uuid) {
            if (device() == null) {
                return super.getService(uuid);
            }
            for (BluetoothGattService s : getServices()) {
                if (s.getUuid().equals(uuid)) {
                    return s;
                }
            }
            return null;
        }

        @Implementation
        @Override
        protected boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
            return device() != null || super.setCharacteristicNotification(characteristic, enable);
        }

        @Implementation
        @Override
        protected boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
            return device() == null ? super.writeDescriptor(descriptor) : writeDescriptor(descriptor, descriptor.getValue()) == 0;
        }

        @Implementation
        @Override
        protected int writeDescriptor(BluetoothGattDescriptor descriptor, byte[] value) {
            BleDeviceStandIn device = device();
            if (device == null) {
                return super.writeDescriptor(descriptor, value);
            }
            if (descriptor.getUuid().equals(CLIENT_CONFIG)) {
                UUID characteristic = descriptor.getCharacteristic().getUuid();
                if (java.util.Arrays.equals(value, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    subscribed.add(characteristic);
                } else {
                    subscribed.remove(characteristic);
                }
            }
            device.radio.post(() -> getGattCallback().onDescriptorWrite(gatt(), descriptor, BluetoothGatt.GATT_SUCCESS));
            return 0;
        }

        @Implementation
        @Override
        protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
            return device() == null ? super.writeCharacteristic(characteristic) : writeCharacteristic(characteristic, characteristic.getValue(), characteristic.getWriteType()) == 0;
        }

        @Implementation
        @Override
        protected int writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] value, int writeType) {
            BleDeviceStandIn device = device();
            if (device == null) {
                return super.writeCharacteristic(characteristic, value, writeType);
            }
            device.radio.post(() -> {
                boolean ok = device.peer.written(characteristic.getUuid(), value);
                getGattCallback().onCharacteristicWrite(gatt(), characteristic, ok ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE);
            });
            return 0;
        }

        @Implementation
        @Override
        protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
            BleDeviceStandIn device = device();
            if (device == null) {
                return super.readCharacteristic(characteristic);
            }
            if (isClosed() || !up) { // a closed or dropped client reads nothing
                return false;
            }
            device.radio.post(() -> {
                byte[] value = device.peer.read(characteristic.getUuid());
                if (value != null) {
                    characteristic.setValue(value);
                }
                getGattCallback().onCharacteristicRead(gatt(), characteristic, value == null ? new byte[0] : value,
                        value == null ? BluetoothGatt.GATT_READ_NOT_PERMITTED : BluetoothGatt.GATT_SUCCESS);
            });
            return true;
        }
    }
}
