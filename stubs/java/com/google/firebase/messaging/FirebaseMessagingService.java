// Stand-in for the push library's FirebaseMessagingService (firebase-messaging needs Google's
// servers): a plain Service that hands each "com.google.firebase.MESSAGING_EVENT" intent it is
// started with to onMessageReceived, off the main thread, as the library does.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
            RemoteMessage message = new RemoteMessage(intent.getExtras());
            new Thread(() -> {
                onMessageReceived(message);
                stopSelf(startId);
            }).start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
