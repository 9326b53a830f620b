/*
 * Read view of a mode, as a raw number or as TouMode, plus a slot count.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TouSettingOrBuilder extends
        MessageLiteOrBuilder {
    int getTouModeValue();

    TouMode getTouMode();

    int getTouSlotCount();
}
