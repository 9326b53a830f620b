/*
 * Read view of the enable field, either as a raw number or as GridMode.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EnableSettingOrBuilder extends
        MessageLiteOrBuilder {
    int getEnableValue();

    GridMode getEnable();
}
