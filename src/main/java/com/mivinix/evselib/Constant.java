/*
 * Shared constants: status labels, query keys, BLE state codes and request codes, plus the STATUS
 * event names that EVSENative.performEvseConnectivity matches as switch cases. The private
 * constructor blocks instances.
 */
package com.mivinix.evselib;

public class Constant {

    public static final String JS_DID_FAILED_TO_CONNECT = "JS_DID_FAILED_TO_CONNECT";

    public static final String PROVISIONED = "Provisioned";

    public static final String CONFIG_APPLIED = "Config Applied";

    public static final String CONFIG_SENT = "Config Sent";

    public static final String NAME= "name";

    public static final String PASSWORD= "password";

    public static final int BLE_ENABLED = -1;

    public static final int BLE_DISABLED = 0;

    public static final int BLE_NOT_SUPPORTED = 1;

    public static final int PERMISSION_REQUEST_BLUETOOTH = 1;

    public static final int PERMISSION_REQUEST_LOCATION = 2;

    /**
     * This has the same value, 4, as EvseConstants.PERMISSION_REQUEST_LOCATION_FOR_BLE, and
     * REQUEST_CHECK_LOCATION_SETTINGS below also equals its EvseConstants twin, so either name
     * gives the same request code.
     */
    public static final int PERMISSION_REQUEST_LOCATION_FOR_BLE = 4;

    public static final int REQUEST_CHECK_LOCATION_SETTINGS = 5;

    public static final String DEVICE="device";

    public static final String EVENT_DEVICE_DISCONNECTED ="EVENT_DEVICE_DISCONNECTED";

    /**
     * Query key "val", which EVSENative reads for the ble, passcode and setProvVersion events.
     */
    public static final String VALUE="val";

    private Constant() {
    }

    /**
     * These strings share one switch with EvseConstants.STATUS, so every value here must differ
     * from the values there, or the switch won't compile.
     */
    public static class STATUS {
        public static final String CONNECT = "connect";

        public static final String PASSCODE = "passcode";

        public static final String CANCEL_SCAN = "cancelscan";

        public static final String SCAN = "scan";

        public static final String BLE = "ble";

        public static final String SCAN_WIFI = "scanwifi";

        public static final String NETWORK_SELECT = "networkselect";

        public static final String RESET_PROVISION = "resetProvision";

        public static final String CANCEL_PROVISION = "cancelProvision";

        public static final String GET_OJAS_SERIAL_NUMBER = "getOjasSerialNumber";

    }
}
