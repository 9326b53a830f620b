/*
 * Read accessors shared by ReportRequest and its Builder; getRpttype gives UNRECOGNIZED for
 * unknown numbers, while getRpttypeValue keeps the raw number.
 */
package NorveVel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ReportRequestOrBuilder extends MessageLiteOrBuilder {
    String getDevices(int i);

    ByteString getDevicesBytes(int i);

    int getDevicesCount();

    List<String> getDevicesList();

    int getDurationSec();

    ReportType getRpttype();

    int getRpttypeValue();
}
