package com.pelviza.android.cloudconnector;

import android.cloudconnector.CloudConnectorHandler;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * This class is a convenience class for managing the preferences of the cloud connector instance.
 *
 * @see CloudConnectorManager
 */
public class CloudConnectorPreferencesManager {
  // Constants.
  public static final int CONTACT_MAXIMUM_LENGTH = 63;
  /**
   * These defaults are returned when the preference is unset.
   */
  public static final boolean DEFAULT_ENABLE_AUTO_CONNECT = false;
  public static final boolean DEFAULT_ENABLE_COMPRESSION = false;
  public static final boolean DEFAULT_ENABLE_RECONNECT = true;
  public static final boolean DEFAULT_ENABLE_SECURE_CONNECTION = false;
  /**
   * This is the reconnect time in seconds. It is returned when the stored value is missing or is
   * not a valid int.
   */
  public static final int DEFAULT_RECONNECT_TIME = 10;
  public static final int DESCRIPTION_MAXIMUM_LENGTH = 63;
  public static final int DEVICE_NAME_MAXIMUM_LENGTH = 255;
  private static final String ERROR_EMPTY_NAME = "Device name cannot be empty";
  private static final String ERROR_INVALID_CONTACT = "Device contact information is invalid, it must be between 1 and " + CONTACT_MAXIMUM_LENGTH + " characters.";
  private static final String ERROR_INVALID_DESCRIPTION = "Device description is invalid, it must be between 1 and " + DESCRIPTION_MAXIMUM_LENGTH + " characters.";
  private static final String ERROR_INVALID_NAME = "Device name is invalid, it must be between 1 and " + DEVICE_NAME_MAXIMUM_LENGTH + " characters.";
  private static final String ERROR_INVALID_RECONNECT_TIME = "Reconnect time must be between 1 and 32767 seconds.";
  private static final String ERROR_INVALID_SYSTEM_MONITOR_SAMPLE_RATE = "Sample rate must be equal or greater than 5 seconds";
  private static final String ERROR_INVALID_SYSTEM_MONITOR_UPLOAD_SAMPLES_SIZE = "The number of samples to store before uploading must be greater than 0 and lower than 250";
  private static final String ERROR_INVALID_VENDOR_ID = "Vendor ID is invalid, it must follow this format: 0x01234567";
  private static final String ERROR_NULL_APP_DIR = "Applications directory cannot be null";
  private static final String ERROR_NULL_CONTACT = "Device contact information cannot be null";
  private static final String ERROR_NULL_DESCRIPTION = "Device description cannot be null";
  private static final String ERROR_NULL_NAME = "Device name cannot be null";
  private static final String ERROR_NULL_URL = "URL cannot be null";
  private static final String ERROR_NULL_VENDOR_ID = "Vendor ID cannot be null";
  /**
   * This is the inclusive upper bound for setSystemMonitorUploadSamplesSize, so 250 is accepted.
   */
  public static final int MAXIMUM_UPLOAD_SAMPLES_SIZE = 250;
  /**
   * The value is in seconds, and setSystemMonitorSampleRate rejects anything smaller.
   */
  public static final int MINIMUM_SAMPLE_RATE = 5;
  private static final String PARAM_CONTACT = "contact";
  private static final String PARAM_DESCRIPTION = "description";
  private static final String PARAM_DEVICE_TYPE = "device_type";
  private static final String PARAM_ENABLE_AUTO_CONNECT = "enable_auto_connect";
  private static final String PARAM_ENABLE_COMPRESSION = "enable_compression";
  private static final String PARAM_ENABLE_RECONNECT = "enable_reconnect";
  private static final String PARAM_ENABLE_SECURE_CONNECTION = "enable_secure_connection";
  private static final String PARAM_RECONNECT_TIME = "reconnect_time";
  private static final String PARAM_URL = "url";
  private static final String PARAM_VENDOR_ID = "vendor_id";
  public static final int RECONNECT_TIME_MAXIMUM_VALUE = 32767;
  public static final int RECONNECT_TIME_MINIMUM_VALUE = 1;
  /**
   * Pattern.matches requires the whole string to match: a lowercase "0x" followed by exactly eight
   * hex digits. For example, "0x0000ABCD" passes, while "0X0000ABCD" and "0x123" fail.
   */
  private String VENDOR_ID_PATTERN = "0x[0-9a-fA-F]{8}";
  private CloudConnectorHandler handler;

  /**
   * This private no-argument constructor keeps instances from being made without a handler. The
   * package-private constructor below takes the handler.
   */
  private CloudConnectorPreferencesManager() {
  }

  /**
   * Constructs a new {@code CloudConnectorPreferencesManager} instance using the given handler.
   *
   * @param handler Cloud connector handler.
   */
  CloudConnectorPreferencesManager(CloudConnectorHandler handler) {
    // The handler is stored as given, and every read and write below goes through it.
    this.handler = handler;
  }

  /**
   * Reads the cloud connector preference with the given name.
   *
   * @param name The name of the preference to read.
   * @return The value of the preference with the given name.
   */
  private String readPreference(String name) {
    // A null result counts as unset, and the getters below then fall back to their defaults.
    return handler.readPreference(name);
  }

  /**
   * Saves the given cloud connector preference.
   *
   * @param name  The name of the preference to be saved.
   * @param value The value of the preference to be saved.
   */
  private void writePreference(String name, String value) {
    // Values are stored as text. Booleans and numbers are written with "" + value and parsed back
    // when read.
    handler.writePreference(name, value);
  }

  /**
   * Sets the system monitor to the given enable state.
   *
   * @param enable {@code true} to enable system monitor, {@code false} to disable it.
   * @see #enableSystemMonitorCPULoadSampling(boolean)
   * @see #enableSystemMonitorCPUTemperatureSampling(boolean)
   * @see #enableSystemMonitorMemorySampling(boolean)
   */
  public void enableSystemMonitor(boolean enable) {
    // System monitor settings use the handler's own calls, not the string preference store.
    handler.enableSystemMonitor(enable);
  }

  /**
   * Sets the system monitor's CPU load sampling to the given enable state.
   *
   * @param enable {@code true} to enable system monitor's CPU load sampling, {@code false} to disable it.
   */
  public void enableSystemMonitorCPULoadSampling(boolean enable) {
    handler.enableSystemMonitorCPULoadSampling(enable);
  }

  /**
   * Sets the system monitor's CPU temperature sampling to the given enable state.
   *
   * @param enable {@code true} to enable system monitor's CPU temperature sampling, {@code false} to disable it.
   */
  public void enableSystemMonitorCPUTemperatureSampling(boolean enable) {
    handler.enableSystemMonitorCPUTemperatureSampling(enable);
  }

  /**
   * Sets the system monitor's memory sampling to the given enable state.
   *
   * @param enable {@code true} to enable system monitor's memory sampling, {@code false} to disable it.
   */
  public void enableSystemMonitorMemorySampling(boolean enable) {
    handler.enableSystemMonitorMemorySampling(enable);
  }

  /**
   * Returns the directory where the updated application to be installed is placed.
   *
   * @return The directory where the updated application to be installed is placed.
   * @see #setAppUpdateDirectory(String)
   */
  public String getAppUpdateDirectory() {
    return handler.getAppUpdateDirectory();
  }

  /**
   * Returns the device contact information. This is an optional user-defined contact information value.
   *
   * @return The device contact information.
   * @see #setDeviceContactInformation(String)
   */
  public String getDeviceContactInformation() {
    return readPreference(PARAM_CONTACT);
  }

  /**
   * Returns the device description. This is an optional user-defined device description value.
   *
   * @return The device description.
   * @see #setDeviceDescription(String)
   */
  public String getDeviceDescription() {
    return readPreference(PARAM_DESCRIPTION);
  }

  /**
   * Returns the cloud connector device ID.
   *
   * @return The cloud connector device ID.
   */
  public String getDeviceID() {
    return handler.getDeviceID();
  }

  /**
   * Returns the device name. This is an optional user-defined device name value, stored as the device type
   * preference.
   *
   * @return The device type.
   * @see #setDeviceName(String)
   */
  public String getDeviceName() {
    // The device name and the device type share one preference key.
    return readPreference(PARAM_DEVICE_TYPE);
  }

  /**
   * Returns the cloud connector reconnect time.
   *
   * @return The cloud connector reconnect time.
   * @see #setReconnectTime(int)
   */
  public int getReconnectTime() {
    // Read preference.
    String preference = readPreference(PARAM_RECONNECT_TIME);
    // If preference is not null parse the String to its corresponding type.
    if (preference != null) {
      // Stored text that is not a decimal int, such as "ten" or "99999999999", also yields the
      // default of 10.
      try {
        return Integer.parseInt(preference);
      } catch (Exception e) {
        return DEFAULT_RECONNECT_TIME;
      }
    }
    return DEFAULT_RECONNECT_TIME;
  }

  /**
   * Returns the sample rate of the system monitor.
   *
   * @return The sample rate of the system monitor.
   * @see #setSystemMonitorSampleRate(int)
   */
  public int getSystemMonitorSampleRate() {
    return handler.getSystemMonitorSampleRate();
  }

  /**
   * Returns the number of samples to be stored before uploading them to the device cloud.
   *
   * @return The number of samples to be stored before uploading them to the device cloud.
   * @see #setSystemMonitorUploadSamplesSize(int)
   */
  public int getSystemMonitorUploadSamplesSize() {
    return handler.getSystemMonitorUploadSamplesSize();
  }

  /**
   * Returns the device cloud URL where the cloud connector is intended to send data.
   *
   * @return The device cloud URL where the cloud connector is intended to send data.
   * @see #setURL(String)
   */
  public String getURL() {
    return readPreference(PARAM_URL);
  }

  /**
   * Returns the cloud connector vendor ID.
   * The format for a Vendor ID is 0x01234567 and it is unique to each manufacturer.
   *
   * @return The cloud connector vendor ID.
   *
   * @see #setVendorID(String)
   */
  public String getVendorID() {
    return readPreference(PARAM_VENDOR_ID);
  }

  /**
   * Returns whether the auto-connect property is enabled or not.
   *
   * @return {@code true} if auto-connect is enabled, {@code false} otherwise.
   * @see #setAutoConnectEnabled(boolean)
   */
  public boolean isAutoConnectEnabled() {
    // Read preference.
    String preference = readPreference(PARAM_ENABLE_AUTO_CONNECT);
    // If preference is not null parse the String to its corresponding type.
    if (preference != null) {
      try {
        // parseBoolean does not throw. Only "true", in any letter case, gives true; any other text
        // gives false.
        return Boolean.parseBoolean(preference);
      } catch (Exception e) {
        return DEFAULT_ENABLE_AUTO_CONNECT;
      }
    }
    return DEFAULT_ENABLE_AUTO_CONNECT;
  }

  /**
   * Returns whether compression is enabled or not.
   *
   * @return {@code true} if compression is enabled, {@code false} otherwise.
   * @see #setCompressionEnabled(boolean)
   */
  public boolean isCompressionEnabled() {
    // Read preference.
    String preference = readPreference(PARAM_ENABLE_COMPRESSION);
    // If preference is not null parse the String to its corresponding type.
    if (preference != null) {
      try {
        return Boolean.parseBoolean(preference);
      } catch (Exception e) {
        return DEFAULT_ENABLE_COMPRESSION;
      }
    }
    return DEFAULT_ENABLE_COMPRESSION;
  }

  /**
   * Returns whether the automatic reconnect is enabled or not.
   *
   * @return {@code true} if automatic reconnect is enabled, {@code false} otherwise.
   * @see #setReconnectEnabled(boolean)
   */
  public boolean isReconnectEnabled() {
    // Read preference.
    String preference = readPreference(PARAM_ENABLE_RECONNECT);
    // If preference is not null parse the String to its corresponding type.
    if (preference != null) {
      try {
        // Because parseBoolean maps unknown text to false, a stored value other than "true" reads
        // as false here, not as the default true. Only an unset value yields true.
        return Boolean.parseBoolean(preference);
      } catch (Exception e) {
        return DEFAULT_ENABLE_RECONNECT;
      }
    }
    return DEFAULT_ENABLE_RECONNECT;
  }

  /**
   * Returns whether the secure connection is enabled or not.
   *
   * @return {@code true} if the secure connection is enabled, {@code false} otherwise.
   * @see #setSecureConnectionEnabled(boolean)
   */
  public boolean isSecureConnectionEnabled() {
    // Read preference.
    String preference = readPreference(PARAM_ENABLE_SECURE_CONNECTION);
    // If preference is not null parse the String to its corresponding type.
    if (preference != null) {
      try {
        // An unset value reads as false, and so does any text other than "true".
        return Boolean.parseBoolean(preference);
      } catch (Exception e) {
        return DEFAULT_ENABLE_SECURE_CONNECTION;
      }
    }
    return DEFAULT_ENABLE_SECURE_CONNECTION;
  }

  /**
   * Returns the flag indicating whether the system monitor's CPU load sampling is enabled or not.
   *
   * @return {@code true} if the system monitor's CPU load sampling is enabled, {@code false} otherwise.
   * @see #enableSystemMonitorCPULoadSampling(boolean)
   */
  public boolean isSystemMonitorCPULoadSamplingEnabled() {
    return handler.isSystemMonitorCPULoadSamplingEnabled();
  }

  /**
   * Returns the flag indicating whether the system monitor's CPU temperature sampling is enabled or not.
   *
   * @return {@code true} if the system monitor's CPU temperature sampling is enabled, {@code false} otherwise.
   * @see #enableSystemMonitorCPUTemperatureSampling(boolean)
   */
  public boolean isSystemMonitorCPUTemperatureSamplingEnabled() {
    return handler.isSystemMonitorCPUTemperatureSamplingEnabled();
  }

  /**
   * Returns the flag indicating whether the system monitor is enabled or not.
   *
   * @return {@code true} if the system monitor is enabled, {@code false} otherwise.
   * @see #enableSystemMonitor(boolean)
   */
  public boolean isSystemMonitorEnabled() {
    return handler.isSystemMonitorEnabled();
  }

  /**
   * Returns the flag indicating whether the system monitor's memory sampling is enabled or not.
   *
   * @return {@code true} if the system monitor's memory sampling is enabled, {@code false} otherwise.
   * @see #enableSystemMonitorMemorySampling(boolean)
   */
  public boolean isSystemMonitorMemorySamplingEnabled() {
    return handler.isSystemMonitorMemorySamplingEnabled();
  }

  /**
   * Sets the directory to host a new version of the application.
   *
   * @param appUpdateDirectory The new directory where the updated application is placed.
   * @throws NullPointerException If {@code appUpdateDirectory} is {@code null}.
   * @see #getAppUpdateDirectory()
   */
  public void setAppUpdateDirectory(String appUpdateDirectory) {
    // Argument check.
    Objects.requireNonNull(appUpdateDirectory, ERROR_NULL_APP_DIR);
    handler.setAppUpdateDirectory(appUpdateDirectory);
  }

  /**
   * Sets the auto-connect property to the given enable state.
   *
   * @param enable {@code true} to auto-connect the cloud connector, {@code false} otherwise.
   * @see #isAutoConnectEnabled()
   * @see #isReconnectEnabled()
   */
  public void setAutoConnectEnabled(boolean enable) {
    // This is written as "true" or "false", which isAutoConnectEnabled parses back.
    writePreference(PARAM_ENABLE_AUTO_CONNECT, "" + enable);
  }

  /**
   * Sets the cloud connector preference to compress data.
   *
   * @param enable {@code true} to compress data, {@code false} otherwise.
   * @see #isCompressionEnabled()
   */
  public void setCompressionEnabled(boolean enable) {
    writePreference(PARAM_ENABLE_COMPRESSION, "" + enable);
  }

  /**
   * Sets the device contact information value. This is an optional user-defined contact information value.
   *
   * @param contact The new device contact information. Must be at most {@value #CONTACT_MAXIMUM_LENGTH} characters.
   * @throws NullPointerException     If {@code contact} is {@code null}.
   * @throws IllegalArgumentException If {@code contact} is greater than {@value #CONTACT_MAXIMUM_LENGTH} characters.
   * @see #getDeviceContactInformation()
   */
  public void setDeviceContactInformation(String contact) {
    // Argument checks.
    Objects.requireNonNull(contact, ERROR_NULL_CONTACT);
    // The length counts UTF-16 chars, not encoded bytes. 63 chars pass and 64 throw.
    if (contact.length() > CONTACT_MAXIMUM_LENGTH) {
      throw new IllegalArgumentException(ERROR_INVALID_CONTACT);
    }
    writePreference(PARAM_CONTACT, contact);
  }

  /**
   * Sets the device description. This is an optional user-defined device description value.
   *
   * @param description The new device description. Must be at most {@value #DESCRIPTION_MAXIMUM_LENGTH} characters.
   * @throws NullPointerException     If {@code description} is {@code null}.
   * @throws IllegalArgumentException If {@code description} is greater than {@value #DESCRIPTION_MAXIMUM_LENGTH} characters.
   * @see #getDeviceDescription()
   */
  public void setDeviceDescription(String description) {
    // Argument checks.
    Objects.requireNonNull(description, ERROR_NULL_DESCRIPTION);
    // The length counts UTF-16 chars, not encoded bytes. 63 chars pass and 64 throw.
    if (description.length() > DESCRIPTION_MAXIMUM_LENGTH) {
      throw new IllegalArgumentException(ERROR_INVALID_DESCRIPTION);
    }
    writePreference(PARAM_DESCRIPTION, description);
  }

  /**
   * Sets the device name, stored as the device type preference.
   *
   * @param deviceName The new device name. Must be between 1 and {@value #DEVICE_NAME_MAXIMUM_LENGTH} characters.
   * @throws NullPointerException     If {@code deviceName} is {@code null}.
   * @throws IllegalArgumentException If {@code deviceName} is empty or blank, or greater than {@value #DEVICE_NAME_MAXIMUM_LENGTH} characters.
   * @see #getDeviceName()
   */
  public void setDeviceName(String deviceName) {
    // Argument check.
    Objects.requireNonNull(deviceName, ERROR_NULL_NAME);
    // trim() drops leading and trailing chars up to U+0020, so a name made only of spaces or tabs
    // is rejected. The name is saved untrimmed.
    if (deviceName.length() == 0 || deviceName.trim().length() == 0) {
      throw new IllegalArgumentException(ERROR_EMPTY_NAME);
    }
    // The bound applies to the untrimmed length, so surrounding spaces count: 255 chars pass and
    // 256 throw.
    if (deviceName.length() > DEVICE_NAME_MAXIMUM_LENGTH) {
      throw new IllegalArgumentException(ERROR_INVALID_NAME);
    }

    // The name is saved under the device type key, which is the key getDeviceName reads.
    writePreference(PARAM_DEVICE_TYPE, deviceName);
  }

  /**
   * Sets the reconnect property to the given enable state.
   *
   * @param enable {@code true} to enable automatic reconnect, {@code false} otherwise.
   * @see #isReconnectEnabled()
   * @see #isAutoConnectEnabled()
   */
  public void setReconnectEnabled(boolean enable) {
    writePreference(PARAM_ENABLE_RECONNECT, "" + enable);
  }

  /**
   * Sets the cloud connector reconnect time.
   *
   * @param time The new cloud connector reconnect time. Must be between {@value RECONNECT_TIME_MINIMUM_VALUE} and {@value RECONNECT_TIME_MAXIMUM_VALUE} seconds.
   * @throws IllegalArgumentException If {@code time} is less than {@value RECONNECT_TIME_MINIMUM_VALUE} seconds or greater than {@value RECONNECT_TIME_MAXIMUM_VALUE} seconds.
   * @see #getReconnectTime()
   */
  public void setReconnectTime(int time) {
    // Argument check.
    if (time < RECONNECT_TIME_MINIMUM_VALUE || time > RECONNECT_TIME_MAXIMUM_VALUE) {
      // Both bounds are inclusive: 1 and 32767 pass, while 0 and 32768 throw.
      throw new IllegalArgumentException(ERROR_INVALID_RECONNECT_TIME);
    }

    // The time is stored as decimal text, for example 30 becomes "30", which getReconnectTime
    // parses back.
    writePreference(PARAM_RECONNECT_TIME, "" + time);
  }

  /**
   * Sets the secure connection status.
   *
   * @param enable {@code true} to enable the secure connection, {@code false} otherwise.
   * @see #isSecureConnectionEnabled()
   */
  public void setSecureConnectionEnabled(boolean enable) {
    writePreference(PARAM_ENABLE_SECURE_CONNECTION, "" + enable);
  }

  /**
   * Sets the system monitor's sample rate, the time interval which defines how often the system monitor takes samples.
   *
   * @param sampleRate New system monitor's sample rate. Must be equal or greater than {@value #MINIMUM_SAMPLE_RATE} seconds.
   * @throws IllegalArgumentException If {@code sampleRate} is less than {@value #MINIMUM_SAMPLE_RATE} seconds.
   * @see #getSystemMonitorSampleRate()
   */
  public void setSystemMonitorSampleRate(int sampleRate) {
    // Argument check.
    if (sampleRate < MINIMUM_SAMPLE_RATE) {
      // Only a lower bound is enforced: 5 passes, 4 throws, and any larger value goes to the
      // handler.
      throw new IllegalArgumentException(ERROR_INVALID_SYSTEM_MONITOR_SAMPLE_RATE);
    }

    // Unlike the string preferences, the sample rate goes straight to the handler, not through
    // writePreference.
    handler.setSystemMonitorSampleRate(sampleRate);
  }

  /**
   * Sets the number of samples to be stored before uploading them to the device cloud.
   *
   * @param size New system monitor's upload samples size. Must be between 1 and {@value #MAXIMUM_UPLOAD_SAMPLES_SIZE}.
   * @throws IllegalArgumentException If {@code size} is lower than 1 or greater than {@value #MAXIMUM_UPLOAD_SAMPLES_SIZE}.
   * @see #getSystemMonitorUploadSamplesSize()
   */
  public void setSystemMonitorUploadSamplesSize(int size) {
    // Argument check.
    if (size < 1 || size > MAXIMUM_UPLOAD_SAMPLES_SIZE) {
      // The range is inclusive: 1 and 250 pass, while 0 and 251 throw.
      throw new IllegalArgumentException(ERROR_INVALID_SYSTEM_MONITOR_UPLOAD_SAMPLES_SIZE);
    }

    handler.setSystemMonitorUploadSamplesSize(size);
  }

  /**
   * Sets the URL of the device cloud to which the device should connect.
   *
   * @param URL The URL of the device cloud.
   * @throws NullPointerException     If {@code URL} is {@code null}.
   * @see #getURL()
   */
  public void setURL(String URL) {
    // Argument checks.
    Objects.requireNonNull(URL, ERROR_NULL_URL);
    // Only null is rejected; the URL text is not parsed or checked.
    writePreference(PARAM_URL, URL);
  }

  /**
   * Sets the cloud connector vendor ID. See {@link #getVendorID()} for more information about vendor ID.
   *
   * @param vendorID A string that contains the vendor ID. Must be in the format: 0x01234567.
   * @throws NullPointerException     If {@code vendorID} is {@code null}.
   * @throws IllegalArgumentException If {@code vendorID} does not follow the specified pattern.
   */
  public void setVendorID(String vendorID) {
    // Argument checks.
    Objects.requireNonNull(vendorID, ERROR_NULL_VENDOR_ID);
    // Null is checked first, so it gets the clear message instead of failing inside the matcher.
    if (!Pattern.matches(VENDOR_ID_PATTERN, vendorID)) {
      throw new IllegalArgumentException(ERROR_INVALID_VENDOR_ID);
    }
    writePreference(PARAM_VENDOR_ID, vendorID);
  }

}
