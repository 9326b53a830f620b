/*
 * Builds a record from an NsdServiceInfo found by Android network service discovery, taking the
 * "serialnum" and "protovers" TXT attributes, the host and the port. It renders them as a
 * JSON-style string.
 */
package com.mivinix.myenlighten.models;

import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;

public class EnvoyNsdService {

    private String envoy_sn;
    private InetAddress envoy_id;
    private String envoy_version;
    private int port;

    /**
     * Being private, it leaves the NsdServiceInfo constructor as the only way to create an
     * instance.
     */
    private EnvoyNsdService() {

    }

    @Override
    public String toString() {
        return "{" +
                "\"envoy_sn\":" + "\"" + envoy_sn + "\", " +
                "\"envoy_version\":" + "\"" + envoy_version + "\", " +
                "\"envoy_id\":" + "\"" + envoy_id.getHostAddress() + ":" + port + "\"" +
                '}';
    }

    public EnvoyNsdService(NsdServiceInfo info) {
        // The TXT attributes arrive as byte arrays, and new String decodes them with the platform
        // default charset.
        envoy_sn = new String(info.getAttributes().get("serialnum"));
        envoy_id = info.getHost();
        envoy_version =  new String(info.getAttributes().get("protovers"));
        port = info.getPort();
    }
}
