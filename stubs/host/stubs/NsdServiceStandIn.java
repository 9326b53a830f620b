/*
 * Stand-in for the system's network service discovery (DNS-SD) behind NsdManager, which Robolectric's
 * own shadow only records: services registered through NsdManager.registerService (a test advertising
 * a gateway) are kept, a discovery of their type finds each of them, and resolving one answers its
 * port and TXT attributes at this machine's address. Installed by a test with
 * @Config(shadows = NsdServiceStandIn.class); the app never does.
 */
package stubs;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowNsdManager;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(NsdManager.class)
public class NsdServiceStandIn extends ShadowNsdManager {

    private static final List<NsdServiceInfo> advertised = new CopyOnWriteArrayList<>();

    @Resetter
    public static void reset() {
        ShadowNsdManager.reset();
        advertised.clear();
    }

    @Implementation
    @Override
    protected void registerService(NsdServiceInfo info, int protocol, NsdManager.RegistrationListener listener) {
        advertised.add(info);
        super.registerService(info, protocol, listener);
    }

    @Implementation
    @Override
    protected void discoverServices(String serviceType, int protocol, NsdManager.DiscoveryListener listener) {
        super.discoverServices(serviceType, protocol, listener);
        for (NsdServiceInfo info : advertised) {
            if (type(info.getServiceType()).equals(type(serviceType))) {
                NsdServiceInfo found = new NsdServiceInfo();
                found.setServiceName(info.getServiceName());
                found.setServiceType(info.getServiceType());
                new Handler(Looper.getMainLooper()).post(() -> listener.onServiceFound(found));
            }
        }
    }

    @Implementation
    @Override
    protected void resolveService(NsdServiceInfo service, NsdManager.ResolveListener listener) {
        for (NsdServiceInfo info : advertised) {
            if (info.getServiceName().equals(service.getServiceName())) {
                NsdServiceInfo resolved = new NsdServiceInfo();
                resolved.setServiceName(info.getServiceName());
                resolved.setServiceType(info.getServiceType());
                resolved.setHost(InetAddress.getLoopbackAddress());
                resolved.setPort(info.getPort());
                for (Map.Entry<String, byte[]> attribute : info.getAttributes().entrySet()) {
                    resolved.setAttribute(attribute.getKey(), attribute.getValue());
                }
                new Handler(Looper.getMainLooper()).post(() -> listener.onServiceResolved(resolved));
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onResolveFailed(service, NsdManager.FAILURE_INTERNAL_ERROR));
    }

    private static String type(String serviceType) {
        return serviceType.endsWith(".") ? serviceType.substring(0, serviceType.length() - 1) : serviceType;
    }
}
