/*
 * Stand-in for the gateway's local web server in access-point mode, which only the device has: an
 * HTTP server on 127.0.0.1 that asks for HTTP Digest authentication (MD5, qop "auth") with one user
 * and password, serves admin/lib/wireless_display.json (GET) from the Wi-Fi networks it has been
 * told it sees, and takes the network-set form (POST, fields of "backbone_manual_form") to join one of
 * them, which then shows as the current network. Any other path is the gateway's HTTP API: a GET answers
 * what was last POSTed or PUT to that path (404 if nothing was), a POST or PUT keeps its body there and
 * answers it; besides Digest, a bearer token the stand-in was given is accepted. The tests start it (the
 * host's part); the app never does.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GatewayStandIn {

    private static final String REALM = "gateway";
    private static final Pattern PARAM = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))");

    private final String user;
    private final String password;
    private final HttpServer server;
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();
    private final Map<String, JSONObject> networks = new LinkedHashMap<>();
    private final Map<String, String> resources = new ConcurrentHashMap<>();
    private String currentSsid;
    private String token;

    public GatewayStandIn(String user, String password) throws IOException {
        this.user = user;
        this.password = password;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/admin/lib/wireless_display.json", this::handle);
        server.createContext("/", this::api);
        server.start();
    }

    /** host:port of the server. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A network the gateway's Wi-Fi scan reports. */
    public synchronized void sees(String ssid, String mac, int channel, String securityMode, int bars) throws Exception {
        networks.put(ssid, new JSONObject().put("ssid", ssid).put("mac", mac).put("channel", String.valueOf(channel))
                .put("security_mode", securityMode).put("bars", bars).put("secured", !securityMode.equals("none")));
    }

    /** The bearer token the gateway accepts besides Digest. */
    public void acceptsToken(String token) {
        this.token = token;
    }

    private void api(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!authorized(exchange)) {
                challenge(exchange);
            } else if (exchange.getRequestMethod().equals("GET")) {
                String body = resources.get(path);
                reply(exchange, body == null ? 404 : 200, body == null ? "{\"error\":\"not found\"}" : body);
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                resources.put(path, body);
                reply(exchange, 200, body);
            }
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e));
        }
    }

    private void challenge(HttpExchange exchange) throws IOException {
        String nonce = UUID.randomUUID().toString();
        nonces.add(nonce);
        exchange.getResponseHeaders().add("WWW-Authenticate",
                "Digest realm=\"" + REALM + "\", qop=\"auth\", algorithm=MD5, nonce=\"" + nonce + "\"");
        reply(exchange, 401, "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!authorized(exchange)) {
                challenge(exchange);
            } else if (exchange.getRequestMethod().equals("GET")) {
                reply(exchange, 200, display());
            } else if (exchange.getRequestMethod().equals("POST")) {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String ssid = form.get("essid");
                if ("backbone_manual_form".equals(form.get("fname")) && ssid != null && join(ssid)) {
                    reply(exchange, 200, display());
                } else {
                    reply(exchange, 500, "{\"error\":\"no such network\"}");
                }
            } else {
                reply(exchange, 405, "");
            }
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e));
        }
    }

    private synchronized boolean join(String ssid) {
        if (!networks.containsKey(ssid)) {
            return false;
        }
        currentSsid = ssid;
        return true;
    }

    private synchronized String display() throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject network : networks.values()) {
            list.put(new JSONObject(network.toString()).put("is_current_ssid", network.getString("ssid").equals(currentSsid)));
        }
        return list.toString();
    }

    private boolean authorized(HttpExchange exchange) throws Exception {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header != null && token != null && header.equals("Bearer " + token)) {
            return true;
        }
        if (header == null || !header.startsWith("Digest ")) {
            return false;
        }
        Map<String, String> p = new HashMap<>();
        Matcher m = PARAM.matcher(header.substring(7));
        while (m.find()) {
            p.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        if (!user.equals(p.get("username")) || !nonces.contains(p.get("nonce"))) {
            return false;
        }
        String ha1 = md5(user + ":" + REALM + ":" + password);
        String ha2 = md5(exchange.getRequestMethod() + ":" + p.get("uri"));
        String expected = md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + p.get("qop") + ":" + ha2);
        return expected.equals(p.get("response"));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
