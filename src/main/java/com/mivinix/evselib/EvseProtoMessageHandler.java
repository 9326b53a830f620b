/*
 * Builds serialized local-control requests: each static method fills the sub-command for one
 * EvseCommandType, wraps it in a LocalControlRequest with that type set, and returns the protobuf
 * bytes from toByteArray. No framing or checksum is added here, unlike EvseHelper.prepareData.
 * When adding a command, pair the type and the sub-command setter as the methods below do.
 */
package com.mivinix.evselib;

import com.mivinix.evselib.EvseLocalControl.AuthData;
import com.mivinix.evselib.EvseLocalControl.EVSEStateCommand;
import com.mivinix.evselib.EvseLocalControl.EvseCommandType;
import com.mivinix.evselib.EvseLocalControl.LocalAuthenticationCommand;
import com.mivinix.evselib.EvseLocalControl.LocalControlRequest;
import com.mivinix.evselib.EvseLocalControl.RebootCommand;
import com.mivinix.evselib.EvseLocalControl.RebootType;
import com.mivinix.evselib.EvseLocalControl.StartChargingCommand;
import com.mivinix.evselib.EvseLocalControl.StopChargingCommand;

public class EvseProtoMessageHandler {

    /**
     * Takes no connector and always requests a HARD reboot.
     */
    public static byte[] prepareEvseRebootMessage() {
        EvseCommandType evseCommandType = EvseCommandType.REBOOT;
        RebootType rebootType = RebootType.HARD;
        RebootCommand rebootCommand = RebootCommand.newBuilder().setRebootType(rebootType).build();
        LocalControlRequest localControlRequest = LocalControlRequest.newBuilder().setCommandType(evseCommandType)
                .setRebootCommand(rebootCommand).build();
        // toByteArray gives the protobuf wire encoding of the whole request, command type
        // included.
        return localControlRequest.toByteArray();
    }

    /**
     * The connectorId is copied as given; nothing here checks its range.
     */
    public static byte[] prepareEvseStartChargerMessage(int connectorId) {
        EvseCommandType evseCommandType = EvseCommandType.START_CHARGING;
        StartChargingCommand startChargingCommand = StartChargingCommand.newBuilder().setConnectorId(connectorId).build();
        LocalControlRequest localControlRequest = LocalControlRequest.newBuilder().setCommandType(evseCommandType)
                .setStartChargingCommand(startChargingCommand).build();
        return localControlRequest.toByteArray();
    }

    public static byte[] prepareEvseStopChargeMessage(int connectorId) {
        EvseCommandType evseCommandType = EvseCommandType.STOP_CHARGING;
        StopChargingCommand stopChargingCommand = StopChargingCommand.newBuilder().setConnectorId(connectorId).build();
        LocalControlRequest localControlRequest = LocalControlRequest.newBuilder().setCommandType(evseCommandType)
                .setStopChargingCommand(stopChargingCommand).build();
        return localControlRequest.toByteArray();
    }

    /**
     * Same shape as the charging methods, with EVSE_STATE and an EVSEStateCommand carrying the
     * connector.
     */
    public static byte[] prepareEvseStateMessage(int connectorId) {
        EvseCommandType evseCommandType = EvseCommandType.EVSE_STATE;
        EVSEStateCommand evseStateCommand = EVSEStateCommand.newBuilder().setConnectorId(connectorId).build();
        LocalControlRequest localControlRequest = LocalControlRequest.newBuilder().setCommandType(evseCommandType)
                .setEvseStateCommand(evseStateCommand).build();
        return localControlRequest.toByteArray();
    }

    /**
     * The token and connector sit two levels down, in AuthData inside a
     * LocalAuthenticationCommand; a null token makes the generated setToken throw
     * NullPointerException.
     */
    public static byte[] prepareEvseAuthMessage(int connectorId, String token) {
        AuthData authData = AuthData.newBuilder().setConnectorId(connectorId).setToken(token).build();
        EvseCommandType evseCommandType = EvseCommandType.LOCAL_AUTHENTICATION;
        LocalAuthenticationCommand localAuthenticationCommand = LocalAuthenticationCommand.newBuilder().setData(authData).build();
        LocalControlRequest localControlRequest = LocalControlRequest.newBuilder().setCommandType(evseCommandType).setLocalAuthenticationCommand(localAuthenticationCommand).build();
        return localControlRequest.toByteArray();
    }
}
