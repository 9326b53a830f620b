/*
 * Holds the strings and codes used by the EVSE URI dispatch: STATUS values are action names
 * matched there, SERIAL_NUMBER, NONCE and PROVISIONING_URL are query keys, and PROVISIONING_ACTION
 * codes choose the mode passed to changeProvisioningMode.
 */
package com.mivinix.myenlighten;

public class EvseConstants  {
    private EvseConstants() {
    }

    public class PROVISIONING_ACTION {
        public static final int RESET_PROVISION = 1;
        public static final int REBOOT = 2;
        public static final int RESET_IDENTITY = 3;
    }

    public static final String NONCE = "nonce";
    public static final String PROVISIONING_URL = "provUrl";
    /**
     * Activity request codes that tell permission and settings results apart; camera and BLE
     * location use 3 and 4.
     */
    public static final int PERMISSION_REQUEST_CAMERA = 3;
    public static final int PERMISSION_REQUEST_LOCATION_FOR_BLE = 4;
    public static final int REQUEST_CHECK_LOCATION_SETTINGS = 5;

    public class STATUS {
        public static final String CAMERA = "camera";
        public static final String RESET_IDENTITY = "resetIdentity";
        public static final String SEND_NONCE = "sendNonce";
        public static final String REBOOT = "reboot";
        public static final String SETTINGS = "settings" ;
    }

    public static final String SERIAL_NUMBER = "sn";
}
