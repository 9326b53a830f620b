/*
 * Shared constants for provisioning: command names, JSON keys, device type labels, integer status
 * codes, status texts and event names. The private constructor keeps the outer class from being
 * instantiated.
 */
package NorveVel;

public class ProvisionConstants {

    private ProvisionConstants() {}
    /**
     * This inner class is not static, but its fields are compile-time constants, so they are read
     * as ProvisionConstants.BleCommands.scanCommand without any instance.
     */
    public class BleCommands {
        public final static String bleCommand = "ble";
        public final static String bleConnectionStatusCommand = "bleConnectionStatus";

        public final static String scanCommand = "scan";
        public final static String scanNativeBleCommand = "scanNativeBLE";
        public final static String cancelScanCommand = "cancelscan";

        public final static String connectCommand = "connect";
        public final static String connectNativeBleCommand = "connectNativeBLE";
        public final static String serialNumberNativeBleCommand = "serialNumberNativeBLE";
        public final static String scanWifiCommand = "scanwifi";
        public final static String passcodeCommand = "passcode";
        public final static String networkSelectCommand = "networkselect";
        public final static String cancelProvisionCommand = "cancelProvision";
        public final static String getOjasSerialNumberCommand = "getOjasSerialNumber";
        public final static String resetProvisionCommand = "resetProvision";
    }
    /**
     * These codes are plain ints, so they can serve as switch case labels.
     */
    public final static int STATUS_ONE = 1;
    public final static int STATUS_TWO = 2;
    public final static int STATUS_THREE = 3;
    public final static int STATUS_FOUR = 4;
    public final static int STATUS_FIVE = 5;
    public final static int STATUS_HUNDRED = 100;
    public final static int STATUS_SIX = 6;
    public final static int STATUS_NEGATIVE_ONE = -1;
    public final static int STATUS_ZERO = 0;
    /**
     * STATUS_ONE_ALT has the same value as STATUS_ONE, so a value equal to one always equals the
     * other. A single switch also cannot use both as case labels, because that would be a
     * duplicate label.
     */
    public final static int STATUS_ONE_ALT = 1;
    /**
     * These keys are plain strings, so a lookup spelled differently elsewhere is not caught at
     * compile time.
     */
    public final static String valueKey = "val";
    public final static String deviceKey = "device";
    public final static String nameKey = "name";
    public final static String fastLrnType="FASTLRN";
    public final static String vendorType="NORTHWIND";
    public final static String passwordKey = "password";

    /**
     * The status texts include spaces and capital letters, so comparisons against them must match
     * exactly.
     */
    public final static String provisionedStatus = "Provisioned";
    public final static String configAppliedStatus = "Config Applied";
    public final static String configSentStatus = "Config Sent";

    public static final String eventDeviceDisconnected = "EVENT_DEVICE_DISCONNECTED";
    public static final String jsDidFailedToConnect = "JS_DID_FAILED_TO_CONNECT";
}
