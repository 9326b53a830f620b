/*
 * Contract for an activity that reports permission results and device connection events from the
 * provisioning library; both permission result methods may throw ENHOCallbackException.
 */
package com.mivinix.myenlighten;

import com.espressif.provisioning.DeviceConnectionEvent;

public interface LaunchActivityInterface {

    void setPermissionCallback(int callbackCode);

    int getPermissionCallback();

    void onPermissionResult(int requestCode, int resultCode) throws ENHOCallbackException;

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, int callbackCode) throws ENHOCallbackException;

    void onDeviceConnectionEvent(DeviceConnectionEvent deviceConnectionEvent);
}
