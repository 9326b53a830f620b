/*
 * Exercises EnvoyApiClient against a GatewayStandIn started for each test. It covers listing the
 * Wi-Fi networks the gateway sees, joining one of them, and sending a request while CookieManager
 * holds a cookie the client cannot parse. The gateway's address is published in the
 * gateway.address system property before any client is made, and it is cleared after each test.
 */
package com.mivinix.myenlighten;

import android.webkit.CookieManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.ResponseBody;
import retrofit2.Response;
import stubs.GatewayStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnvoyApiClientTest {

    private GatewayStandIn gateway;
    private EnvoyApiClient client;

    @Before
    public void setUp() throws Exception {
        // AP mode: user "envoy", password = the 6 characters of the gateway's SSID after "ENVOY_".
        gateway = new GatewayStandIn("envoy", "123456");
        // Gives the gateway one network to report, HomeNet, under this BSSID;
        // joinsTheGatewayToANetwork joins it by the same BSSID.
        gateway.sees("HomeNet", "aa:bb:cc:dd:ee:01", 6, "wpa2", 3);
        System.setProperty("gateway.address", gateway.address());
        client = EnvoyApiClient.createLocalClient("172.30.1.1", "123456", "envoy", "123456");
    }

    @After
    public void tearDown() {
        // Cleared so that no later test picks up the address of a stopped gateway.
        System.clearProperty("gateway.address");
        gateway.stop();
    }

    @Test
    public void fetchesTheNetworksTheGatewaySees() throws Exception {
        // execute runs the call synchronously on the test thread.
        Response<ResponseBody> response = client.fetchNetworks().execute();

        assertEquals(200, response.code());
        JSONObject network = new JSONArray(response.body().string()).getJSONObject(0);
        assertEquals("HomeNet", network.getString("ssid"));
        // Before any join, HomeNet is not the current network.
        assertFalse(network.getBoolean("is_current_ssid"));
    }

    // A stored cookie the client cannot parse, here a value with a comma, is left out; the request still goes.
    @Test
    public void anUnparsableStoredCookieIsLeftOut() throws Exception {
        // The comma makes the stored cookie value one the client cannot parse.
        CookieManager.getInstance().setCookie("http://" + gateway.address() + "/", "session=a,b");

        // This client comes from create with a bearer token; a 401 answer shows the request
        // reached the gateway despite the bad cookie rather than failing in the client.
        Response<ResponseBody> response = EnvoyApiClient.create("http://172.30.1.1/", "bearer", "tok", "123456", false).get("api/v1/x").execute();

        assertEquals(401, response.code());
    }

    @Test
    public void joinsTheGatewayToANetwork() throws Exception {
        Response<ResponseBody> response = client.setWifiNetwork("backbone_manual_form", "aa:bb:cc:dd:ee:01", 0,
                "HomeNet", 0, "wpa2", "aes", "secret", "doit").execute();

        assertEquals(200, response.code());
        // After the join, the gateway reports HomeNet as the current network.
        assertTrue(new JSONArray(response.body().string()).getJSONObject(0).getBoolean("is_current_ssid"));
    }
}
