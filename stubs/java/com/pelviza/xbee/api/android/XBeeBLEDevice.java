/*
 * Stand-in for the XBee Android library, which no registry serves: an XBee module reached over Bluetooth LE.
 * The radio link is a plain stand-in too: a module in range is one registered with XBeeBLEDevice.inRange
 * under its Bluetooth address (the host's device stand-in does that), and open() authenticates with
 * its password before User Data Relay messages go back and forth.
 */
package com.pelviza.xbee.api.android;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.pelviza.xbee.api.exceptions.BluetoothAuthenticationException;
import com.pelviza.xbee.api.exceptions.XBeeException;
import com.pelviza.xbee.api.listeners.IUserDataRelayReceiveListener;
import com.pelviza.xbee.api.models.UserDataRelayMessage;
import com.pelviza.xbee.api.models.XBeeLocalInterface;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class XBeeBLEDevice {

    /** The module's side of the link. */
    public interface Module {
        boolean authenticate(String password);

        /** Takes one relayed message; answers through reply, one message a call. */
        void relay(XBeeLocalInterface target, byte[] data, Consumer<byte[]> reply);
    }

    private static final Map<String, Module> IN_RANGE = new ConcurrentHashMap<>();

    private final BluetoothDevice device;
    private final String password;
    private final List<IUserDataRelayReceiveListener> listeners = new CopyOnWriteArrayList<>();
    private Module module;

    /** Puts a module in range under the given Bluetooth address, or takes it out with null. */
    public static void inRange(String address, Module module) {
        if (module == null) {
            IN_RANGE.remove(address);
        } else {
            IN_RANGE.put(address, module);
        }
    }

    public XBeeBLEDevice(Context context, BluetoothDevice device, String password) {
        this.device = device;
        this.password = password;
    }

    public void open() throws XBeeException {
        Module found = device == null ? null : IN_RANGE.get(device.getAddress());
        if (found == null) {
            throw new XBeeException("Could not connect to the XBee BLE device");
        }
        if (!found.authenticate(password)) {
            throw new BluetoothAuthenticationException("Invalid password");
        }
        module = found;
    }

    public void close() {
        module = null;
    }

    public boolean isOpen() {
        return module != null;
    }

    public void sendUserDataRelay(XBeeLocalInterface target, byte[] data) throws XBeeException {
        Module open = module;
        if (open == null) {
            throw new XBeeException("The XBee BLE device is not open");
        }
        open.relay(target, data, reply -> {
            UserDataRelayMessage message = new UserDataRelayMessage(target, reply);
            for (IUserDataRelayReceiveListener listener : listeners) {
                listener.userDataRelayReceived(message);
            }
        });
    }

    public void addUserDataRelayListener(IUserDataRelayReceiveListener listener) {
        listeners.add(listener);
    }

    public void removeUserDataRelayListener(IUserDataRelayReceiveListener listener) {
        listeners.remove(listener);
    }

    @Override
    public String toString() {
        return "XBeeBLEDevice " + (device == null ? "" : device.getAddress());
    }
}
