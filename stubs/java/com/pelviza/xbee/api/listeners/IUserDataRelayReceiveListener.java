/*
 * Stand-in for the XBee Android library, which no registry serves: receives the module's User Data Relay
 * messages.
 */
package com.pelviza.xbee.api.listeners;

import com.pelviza.xbee.api.models.UserDataRelayMessage;

public interface IUserDataRelayReceiveListener {
    void userDataRelayReceived(UserDataRelayMessage message);
}
