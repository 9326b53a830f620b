/*
 * Round-trips the protobuf local-control messages. The authentication request that
 * EvseProtoMessageHandler builds must parse into exactly the message built here field by field. A
 * state response built here must keep its fields through serialization and parsing.
 */
package com.mivinix.evselib;

import static org.junit.Assert.assertEquals;

import com.mivinix.evselib.EvseLocalControl.AuthData;
import com.mivinix.evselib.EvseLocalControl.EvseCommandType;
import com.mivinix.evselib.EvseLocalControl.LocalAuthenticationCommand;
import com.mivinix.evselib.EvseLocalControl.LocalControlRequest;
import com.mivinix.evselib.EvseLocalControl.LocalControlResponse;

import org.junit.Test;

/** The generated local-control messages: the auth request EvseBleDeviceV2 sends and a state answer survive the wire. */
public class EvseLocalControlTest {

    @Test
    public void requestAndResponseRoundTrip() throws Exception {
        // The handler returns serialized bytes; parsing them back lets the whole message be
        // compared with one equals, which protobuf messages define over all their fields.
        LocalControlRequest sent = LocalControlRequest.parseFrom(EvseProtoMessageHandler.prepareEvseAuthMessage(2, "tok"));
        assertEquals(LocalControlRequest.newBuilder().setCommandType(EvseCommandType.LOCAL_AUTHENTICATION)
                .setLocalAuthenticationCommand(LocalAuthenticationCommand.newBuilder()
                        .setData(AuthData.newBuilder().setConnectorId(2).setToken("tok"))).build(), sent);

        // The response is built, turned into bytes and parsed again, the form in which it travels
        // to and from the charger.
        LocalControlResponse rsp = LocalControlResponse.parseFrom(LocalControlResponse.newBuilder()
                .setCommandType(EvseCommandType.EVSE_STATE).setStatus(EvseLocalControl.Status.OK)
                .setEvseStateResponse(EvseLocalControl.EVSEStateResponse.newBuilder()
                        .setData(EvseLocalControl.EVSEStateData.newBuilder().setEvseStateValue(5).setConnectorId(3)))
                .build().toByteArray());
        assertEquals(EvseCommandType.EVSE_STATE, rsp.getCommandType());
        // Status OK travels as enum number 0.
        assertEquals(0, rsp.getStatusValue());
        assertEquals(3, rsp.getEvseStateResponse().getData().getConnectorId());
        // The state number 5, set raw with setEvseStateValue, comes back unchanged as a number.
        assertEquals(5, rsp.getEvseStateResponse().getData().getEvseStateValue());
    }
}
