/*
 * Stand-in for the ESP provisioning library, which no registry serves: answer of one exchange with the device.
 */
package com.espressif.provisioning.listeners;

public interface ResponseListener {

    void onSuccess(byte[] returnData);

    void onFailure(Exception e);
}
