package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the settings message and its builder.
 */
public interface SettingsOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return Whether the settings field is set.
   */
  boolean hasSettings();
  /**
   * @return The settings.
   */
  DispatchCommand getSettings();
}
