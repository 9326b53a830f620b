/*
 * Holds the query keys EVSENative reads from the request Uri, the STATUS event names it switches
 * on, permission request codes, provisioning version labels, and the PROVISIONING_ACTION codes it
 * passes to changeProvisioningMode. The private constructor blocks instances.
 */
package com.mivinix.evselib;

public class EvseConstants {

    /**
     * "sn" is read by most device events to select the device, and getDeviceConnectionStatus
     * passes its value as the device address.
     */
    public static final String SERIAL_NUMBER = "sn";
    public static final String NONCE = "nonce";
    public static final String OCURL = "ocurl";
    public static final String RootCert = "root_ca";
    public static final String Scheme = "scheme";
    public static final String gencert_url = "gencert_url";
    public static final String ChargeStatus = "chargeStatus";

    /**
     * EVSENative reads this key through the literal "connectionPriority" rather than through this
     * constant.
     */
    public static final String connectionPriority = "connectionPriority";
    public static final String PROVISIONING_URL = "provUrl";

    public static final String PROV_VERSION_V1 = "v1";

    public static final String PROV_VERSION_V2 = "v2";

    public static final String PROV_VERSION_V3 = "v3";

    /**
     * Code 3 is also the request code switchToAppSettings uses for val "0", and 4 the one it uses
     * for val "1".
     */
    public static final int PERMISSION_REQUEST_CAMERA = 3;
    public static final int PERMISSION_REQUEST_LOCATION_FOR_BLE = 4;

    public static final int REQUEST_CHECK_LOCATION_SETTINGS = 5;

    private EvseConstants() {

    }

    /**
     * Event names for EVSENative's switch, which also holds the Constant.STATUS names, so no value
     * here may repeat one of those.
     */
    public static class STATUS {

        /**
         * Check whether device is connected or not
         */
        public static final String GET_CONNECTED_DEVICE = "getDeviceConnectionStatus";

        /**
         * Check whether the ojas device is connected or not
         */
        public static final String CHECK_DEVICE_CONNECTION_STATUS = "checkDeviceConnectionStatus";

        /**
         * Disconnect the device
         */
        public static final String DISCONNECT_DEVICE = "disconnectEvDevice";

        /**
         * Open the app settings
         */
        public static final String SETTINGS = "settings";

        /**
         * Get the evse device state
         */
        public static final String GET_DEVICE_STATE = "getEvseDeviceState";

        /**
         * Get the evse device firmware version
         */
        public static final String GET_DEVICE_FW_VERSION = "getFwVersion";

        /**
         * The event name "getBeforeProvStatus" leads to getDeviceDetails on the EU provision
         * manager, and no serial number is read for it.
         */
        public static final String GET_DEVICE_PROV_STATUS = "getBeforeProvStatus";

        public static final String GET_NETWORK_INFO = "getNetworkInfo";

        public static final String CELLULAR = "getCellularStatus";

        /**
         * Authenticate the user via local control
         */
        public static final String EVSE_LOCAL_AUTH = "evseLocalAuth";

        public static final String SEND_ENV_DETAILS = "sendEnvDetails";

        public static final String SEND_NONCE = "sendNonce";

        public static final String RESET_IDENTITY = "resetIdentity";

        public static final String REBOOT = "reboot";

        public static final String SET_VERSION = "setProvVersion";

        public static final String STORE_AUTH_TOKENS = "storeToken";


        public static final String UNPAIR_DEVICE = "unpairdevice";

        public static final String SET_BLE_CONNECTION_PRIORITY = "setBleConnectionPriority";

        public static final String CAMERA = "camera";

        public static final String EVSE_LOCAL_CHARGE = "chargeOverBle";

    }

    /**
     * Codes sent through changeProvisioningMode by the resetProvision, reboot and resetIdentity
     * events, in that order.
     */
    public static class PROVISIONING_ACTION {

        public static final int RESET_PROVISION = 1;
        public static final int REBOOT = 2;
        public static final int RESET_IDENTITY = 3;
    }
}
