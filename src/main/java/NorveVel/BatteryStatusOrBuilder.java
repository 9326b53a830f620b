/*
 * Read access to the two integer fields of a battery status protobuf message.
 */
package NorveVel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BatteryStatusOrBuilder extends MessageLiteOrBuilder {
    int getSoc();

    int getEnergyStored();
}
