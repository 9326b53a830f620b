/*
 * Watches Wi-Fi networks through a ConnectivityManager callback and logs their arrival and loss.
 * register and unregister are paired by the mRegistered flag, so repeated calls do nothing, and on
 * loss any binding of the process to a network is cleared.
 */
package NorveVel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.util.Log;

public class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    public static final String TAG = NetworkMonitor.class.getSimpleName();

    private final ConnectivityManager mConnectivityManager;
    /**
     * Tracks whether this callback is with the ConnectivityManager; registering a callback twice,
     * or unregistering one that is not registered, throws IllegalArgumentException.
     */
    private boolean mRegistered;
    private final NetworkRequest mNetworkRequest = new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build();

    public NetworkMonitor(Context context) {
        // Taken from the application context, so the monitor does not hold on to the context it
        // was given.
        mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        try {
            // getActiveNetworkInfo can return null when no network is active; the catch takes the
            // resulting NullPointerException.
            Log.d(TAG, mConnectivityManager.getActiveNetworkInfo().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "onAvailable() called: Connected to network");
    }



    @Override
    public void onLost(Network network) {
        super.onLost(network);
        try {
            Log.d(TAG, mConnectivityManager.getActiveNetworkInfo().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passing null clears any binding, so the process's traffic goes to the default network
        // again.
        mConnectivityManager.bindProcessToNetwork(null);
        Log.e(TAG, "onLost() called: with: Lost network connection");
    }

    public void register() {
        Log.d(TAG, "register() called");
        if (mRegistered) {
            return;
        }
        mConnectivityManager.registerNetworkCallback(mNetworkRequest, this);
        mRegistered = true;
    }

    public void unregister() {
        Log.d(TAG, "unregister() called");
        if (!mRegistered) {
            return;
        }
        mConnectivityManager.unregisterNetworkCallback(this);
        mRegistered = false;
    }

    public void refresh() {
        try {
            NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
            // Logs the connected flag straight after the text, e.g. "refresh() calledtrue".
            Log.d(TAG, "refresh() called" + netInfo.isConnected());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
