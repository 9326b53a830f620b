/*
 * Plain data holder for one Wi-Fi network entry, filled and written by Gson through the
 * @SerializedName keys on its fields rather than through its accessors; nothing is checked or
 * converted on get or set.
 */
package NorveVel;

import com.google.gson.annotations.SerializedName;

public class WifiNetwork {

    @SerializedName("mac")
    private String mac;

    @SerializedName("channel")
    private String channel;

    @SerializedName("password")
    private String password;

    @SerializedName("ssid")
    private String ssid;

    /**
     * Gson reads and writes this field under the snake_case key, so renaming the field does not
     * change the JSON; keys absent from input leave Strings null.
     */
    @SerializedName("security_mode")
    private String securityMode;

    /**
     * An absent "bars" key leaves this at 0.
     */
    @SerializedName("bars")
    private int bars;

    /**
     * Absent boolean keys such as this one stay false after deserialization.
     */
    @SerializedName("is_current_ssid")
    private boolean isCurrentSsid;

    @SerializedName("unsupported")
    private boolean unsupported;

    @SerializedName("secured")
    private boolean secured;

    @SerializedName("wps")
    private boolean wps;

    /**
     * Kept as a String separate from securityMode and secured; no accessor derives one from
     * another.
     */
    @SerializedName("encryption_type")
    private String encryptionType;

    public int getBars() {
        return this.bars;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getEncryptionType() {
        return this.encryptionType;
    }

    public String getMac() {
        return this.mac;
    }

    public String getPassword() {
        return this.password;
    }

    public String getSecurityMode() {
        return this.securityMode;
    }

    public String getSsid() {
        return this.ssid;
    }

    public boolean isCurrentSsid() {
        return this.isCurrentSsid;
    }

    public boolean isSecured() {
        return this.secured;
    }

    public boolean isUnsupported() {
        return this.unsupported;
    }

    public boolean isWps() {
        return this.wps;
    }

    public void setBars(int bars) {
        this.bars = bars;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    /**
     * Writes isCurrentSsid; the accessor pair is isCurrentSsid/setCurrentSsid while the JSON key
     * stays is_current_ssid.
     */
    public void setCurrentSsid(boolean currentSsid) {
        this.isCurrentSsid = currentSsid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecured(boolean secured) {
        this.secured = secured;
    }

    public void setSecurityMode(String securityMode) {
        this.securityMode = securityMode;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUnsupported(boolean unsupported) {
        this.unsupported = unsupported;
    }

    public void setWps(boolean wps) {
        this.wps = wps;
    }
}
