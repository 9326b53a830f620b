/*
 * Runs one DNS-SD browse at a time for HTTP services and resolves each service it finds, one after
 * another, into the services map. discoverServices replaces any running browse and clears the map
 * and the queue. The listener then feeds toResolve, and resolveNext starts the next resolve
 * whenever the previous one ends, on success or failure. Shared state is only changed while
 * holding the NsdHelper monitor, because listener callbacks and callers may run on different
 * threads. getDiscoveredServices hands out a copy of what is known so far.
 */
package NorveVel;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.mivinix.myenlighten.models.EnvoyNsdService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Finds gateways on the local network through DNS-SD (Android's NsdManager). Each service found is
 * resolved in turn and kept, by service name, as the JSON of EnvoyNsdService until it is lost.
 */
public class NsdHelper {
    private static final String TAG = NsdHelper.class.getSimpleName();
    // The tree names no service type for the gateway; it serves HTTP, so the generic one.
    public static final String SERVICE_TYPE = "_http._tcp.";

    private static NsdHelper instance;

    private final NsdManager nsdManager;
    /**
     * Keyed by service name. LinkedHashMap keeps first-found order, and a second resolve of the
     * same name replaces the value in its old place.
     */
    private final Map<String, JSONObject> services = new LinkedHashMap<>();
    // NsdManager resolves one service at a time; the others wait here.
    private final LinkedList<NsdServiceInfo> toResolve = new LinkedList<>();
    /**
     * True while a resolveService call is outstanding; both resolve outcomes clear it so the queue
     * keeps moving.
     */
    private boolean resolving;
    private NsdManager.DiscoveryListener discoveryListener;

    private NsdHelper(Context context) {
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    public static synchronized NsdHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NsdHelper(context);
        }
        return instance;
    }

    public synchronized void discoverServices() {
        // Stopping first means only the newest listener is ever browsing.
        stopDiscovery();
        services.clear();
        discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String serviceType) {
                Log.d(TAG, "discovery started");
            }

            @Override
            public void onServiceFound(NsdServiceInfo info) {
                synchronized (NsdHelper.this) {
                    toResolve.add(info);
                    resolveNext();
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo info) {
                synchronized (NsdHelper.this) {
                    services.remove(info.getServiceName());
                }
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Log.d(TAG, "discovery stopped");
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "discovery failed: " + errorCode);
                synchronized (NsdHelper.this) {
                    // Clears the field only if it still holds this listener, so a late failure
                    // from an older browse does not drop a newer one; once cleared, stopDiscovery
                    // will not try to stop a browse that never started.
                    if (discoveryListener == this) {
                        discoveryListener = null;
                    }
                }
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "stopping discovery failed: " + errorCode);
            }
        };
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    public void startDiscovery() {
        discoverServices();
    }

    public synchronized void stopDiscovery() {
        if (discoveryListener != null) {
            nsdManager.stopServiceDiscovery(discoveryListener);
            discoveryListener = null;
        }
        // Queued services are dropped; a resolve already started is not cancelled.
        toResolve.clear();
    }

    public synchronized List<JSONObject> getDiscoveredServices() {
        // A copy, so callers can iterate while callbacks change the map.
        return new ArrayList<>(services.values());
    }

    public List<JSONObject> getServices() {
        return getDiscoveredServices();
    }

    private void resolveNext() {
        // Must be called holding the monitor. Example: A, B and C are found together; A is
        // resolved while B and C wait, and each resolve callback below then starts the next one.
        if (resolving || toResolve.isEmpty()) {
            return;
        }
        resolving = true;
        nsdManager.resolveService(toResolve.poll(), new NsdManager.ResolveListener() {
            @Override
            public void onServiceResolved(NsdServiceInfo info) {
                synchronized (NsdHelper.this) {
                    try {
                        services.put(info.getServiceName(), new JSONObject(new EnvoyNsdService(info).toString()));
                    } catch (NullPointerException | JSONException e) {
                        // Other HTTP services lack the gateway's TXT attributes "serialnum" and "protovers".
                        Log.d(TAG, "not a gateway: " + info.getServiceName());
                    }
                    resolving = false;
                    resolveNext();
                }
            }

            @Override
            public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                synchronized (NsdHelper.this) {
                    Log.e(TAG, "resolve failed: " + errorCode);
                    resolving = false;
                    resolveNext();
                }
            }
        });
    }
}
