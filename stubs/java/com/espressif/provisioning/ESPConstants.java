/*
 * Stand-in for the ESP provisioning library, which no registry serves: the constants its callers name.
 */
package com.espressif.provisioning;

public class ESPConstants {

    public enum TransportType { TRANSPORT_BLE }

    /** SECURITY_0 opens the session without a proof of possession, SECURITY_1 sends it. */
    public enum SecurityType { SECURITY_0, SECURITY_1 }

    /** The device's answer to "prov-status" names one of these when joining the network fails. */
    public enum ProvisionFailureReason { AUTH_FAILED, NETWORK_NOT_FOUND, DEVICE_DISCONNECTED, UNKNOWN }
}
