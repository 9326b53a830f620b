/*
 * Callback contract covering a stored int, device connection events and permission results; both
 * result methods may throw ENHOCallbackException.
 */
package NorveVel;

import com.mivinix.myenlighten.ENHOCallbackException;
import com.espressif.provisioning.DeviceConnectionEvent;

public interface PermissionCallback {
    int getPermissionCallback();

    void onDeviceConnectionEvent(DeviceConnectionEvent deviceConnectionEvent);

    void onPermissionResult(int i, int i2) throws ENHOCallbackException;

    void onRequestPermissionsResult(int i, String[] strArr, int[] iArr, int i2) throws ENHOCallbackException;

    void setPermissionCallback(int i);
}
