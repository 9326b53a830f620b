/*
 * Read accessors that a message and its builder share: boolean flags, message-typed settings of
 * AggregateLoad and BatteryStatus, two RelayState settings, one RelayStatus entry and several
 * integer counts.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SettingsOrBuilder2 extends MessageLiteOrBuilder {
    boolean isReady();

    boolean hasSecureFlag();

    boolean hasTimeoutFlag();

    boolean hasRetryFlag();

    boolean hasLinkFlag();

    boolean hasOptionalFlag();

    boolean hasAuxFlag();

    boolean hasMainFlag();

    boolean hasEnabledFlag();

    /**
     * Message-typed getters return the referenced object itself; presence is not exposed through a
     * separate method.
     */
    AggregateLoad getPrimarySetting();

    AggregateLoad getSecondarySetting();

    AggregateLoad getTertiarySetting();

    AggregateLoad getRetrySetting();

    RelayState getEnumSetting();

    RelayState getEnumSetting2();

    BatteryStatus getByteStringSetting();

    BatteryStatus getByteStringSetting2();

    int getIndex();

    int getLimit();

    RelayStatus getEntry();

    int getCount();

    int getItemCount();

    AggregateLoad getValueSetting();
}
