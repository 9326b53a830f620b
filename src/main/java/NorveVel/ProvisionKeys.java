/*
 * Groups compile-time constants for provisioning: string keys, timeouts, numeric codes, and, in
 * two nested classes, levels and command names. The private constructor blocks instances. The
 * nested inner classes hold only static constants, so callers read them as
 * ProvisionKeys.ProvisionCommands.REBOOT without an instance. Most values match ConnectionKeys one
 * for one.
 */
package NorveVel;

public class ProvisionKeys {
    /**
     * The key names and values are identical to those in ConnectionKeys, so changing one here
     * without the other makes the two classes disagree.
     */
    public static final String NONCE_KEY="nonce";
    public static final String SN_KEY="sn";
    public static final String BLE_NAME_KEY="ble_name";
    public static final String POP_KEY="pop";
    public static final String FLASH_STATUS_KEY="flashStatus";
    public static final String CAM_KEY="cam";
    public static final String UI_KEY="ui";
    public static final String PREFIX_KEY="prefix";
    public static final String PROV_URL_KEY="provUrl";
    public static final int TIMEOUT_SHORT=3000;
    public static final int TIMEOUT_MEDIUM=4000;
    public static final int TIMEOUT_LONG=5000;
    public static final int TIMEOUT_MEDIUM_ALT=4001;
    public static final int TIMEOUT_LONG_ALT=5001;
    public static final int CODE_1001=1001;
    /**
     * CODE_2001 exists only in this class; ConnectionKeys stops at CODE_1001.
     */
    public static final int CODE_2001=2001;
    public static final int CODE_NONE=-1;
    public static final int CODE_ZERO=0;
    public static final int CODE_ONE=1;

    private ProvisionKeys(){
    }
    /**
     * Levels 1 to 3 are plain ints with no range check anywhere in this class.
     */
    public class ProvisionLevel{
        public static final int LEVEL_ONE=1;
        public static final int LEVEL_TWO=2;
        public static final int LEVEL_THREE=3;
    }
    /**
     * Each command is a literal, case-sensitive string. This class has no DEREGISTRATION,
     * REGISTRATION_FAILURE_BLE or GOTO_DASHBOARD_BLE, which ConnectionCommands declares.
     */
    public class ProvisionCommands{
        public static final String SEND_NONCE="sendNonce";
        public static final String REBOOT="reboot";
        public static final String RESET_IDENTITY="resetIdentity";
        public static final String CAMERA="camera";
        public static final String RESET_PROVISION="resetProvision";
        public static final String SETTINGS="settings";
        public static final String TURN_FLASH_LIGHT="turnFlashLightOnOrOff";
        public static final String FLASH_SUPPORT="flashSupport";
        public static final String LIVE_VITALS="livevitals";
        public static final String SCREEN_LOG="screenLog";
        public static final String BLE_ACTIVE_CONNECTION="bleActiveConnection";
        public static final String POWER_SAVE="powerSave";
        public static final String POWER_OFF="powerOff";
        public static final String AUTO_BRIGHTNESS="autoBrightness";
        public static final String BRIGHTNESS="brightness";
        public static final String LIGHT_MODE="lightMode";
        public static final String ADVANCED_SETTINGS="advancedSettings";
        public static final String REGISTRATION_BLE="registrationBLECommand";
        public static final String TTPS = "ttps";
        public static final String TTPO = "ttpo";
        public static final String GICL = "gicl";
        public static final String AICL = "aicl";
        public static final String TIME_TO_DIM_DISPLAY = "timeToDimDisplay";
        public static final String FCHG = "fchg";

        /**
         * These three permission and location names carry the same values as their counterparts in
         * ConnectionCommands.
         */
        public static final String PERMISSION_STATUS="permissionStatus";
        public static final String PERMISSION_SETTINGS="permissionSettings";
        public static final String LOCATION_SETTINGS="locationSettings";

    }
}
