/*
 * Turns each incoming push message's data payload into a system notification. onMessageReceived
 * hands the message ID and data map to showNotification. showNotification first posts a delivery
 * receipt to the payload's callbackUrl. It then builds a notification on one of two channels,
 * chosen by the headsup field, with a tap intent that carries the whole payload as extras. The
 * static requestCounter is shared by all messages and feeds both the pending-intent request code
 * and the notification ID.
 */
package com.mivinix.myenlighten;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Map;

/**
 * This class is to provide push notification for the messages
 *
 */

public class ENHOFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Channel IDs and labels: channelId backs the high-importance channel used for headsup
     * messages, and defaultChannelId backs the ordinary one.
     */
    private static final String impChannelName = "Enlighten IMP";
    private static final String channelDescription = "Enlighten notifications";
    private static final String channelId = "Enlighten";
    private static final String channelName = "Enlighten";
    private static final String defaultChannelId = "default";
    private static final String defaultChannelDescription = "default";

    /**
     * Incremented once per notification; being static, it keeps counting across messages for as
     * long as the process lives.
     */
    private static int requestCounter = 0;

    /**
     * Every payload key becomes a string extra alongside notificationId, so whatever screen the
     * tap opens can read the raw fields.
     */
    private void showNotification(String messageId, Map<String, String> messageData) {
        Bundle bundle = new Bundle();
        bundle.putString("notificationId", messageId);
        for( String key : messageData.keySet() ) {
            bundle.putString(key, messageData.get(key));
        }

        // Runs synchronously before the notification is built, so a slow callback endpoint delays
        // the notification. A missing or malformed callbackUrl only logs an error inside
        // sendDeliveryReceipt.
        sendDeliveryReceipt(messageId, messageData.get("callbackUrl"));

        Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("enphase://firebase"));
        notificationIntent.putExtras(bundle);
        PendingIntent contentIntent;
        // A distinct request code per notification stops PendingIntent.getActivity from handing
        // back an earlier pending intent with older extras. The code cycles, so counter 10001
        // gives 1. Android 12 and later require an explicit mutability flag, while older versions
        // use FLAG_ONE_SHOT so the intent fires once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent= PendingIntent.getActivity(this, ++requestCounter % 10000, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            contentIntent= PendingIntent.getActivity(this, ++requestCounter % 10000, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        int color = Color.parseColor("#F37321");

        // Any non-empty headsup value, whatever its content, marks the message as important: it
        // selects channelId and raises the priority to MAX below. A null or empty value uses the
        // default channel.
        String isImp = messageData.get("headsup");

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, isImp == null || isImp.isEmpty() ? defaultChannelId : channelId)
                        .setContentTitle(messageData.get("title"))
                        .setContentText(messageData.get("body"))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(messageData.get("body")))
                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(contentIntent)
                        .setLights(Color.RED, 1000, 300)
                        .setColor(color)
                        .setPriority(NotificationCompat.PRIORITY_HIGH);
        // Looks up a drawable named notification_icon by name at runtime. getIdentifier returns 0
        // when none exists, in which case the app's own icon is used, since a notification needs a
        // small icon to be posted.
        int resId = getResources().getIdentifier("notification_icon", "drawable", getPackageName());
        if (resId != 0) {
            mBuilder.setSmallIcon(resId);
        } else {
            mBuilder.setSmallIcon(getApplicationInfo().icon);
        }
        if (isImp != null && !isImp.isEmpty()) {
            mBuilder.setVibrate(new long[0]).setPriority(NotificationCompat.PRIORITY_MAX);
        }

        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 the channel, not the builder's priority, decides importance, so both
        // channels are registered before notify. Registering an existing channel ID again does not
        // change its importance, which the user may have altered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel impcharger = new NotificationChannel(channelId, impChannelName, NotificationManager.IMPORTANCE_HIGH);
            impcharger.setDescription(channelDescription);
            impcharger.setShowBadge(true);
            impcharger.canShowBadge();
            impcharger.enableLights(true);
            impcharger.setLightColor(Color.RED);
            impcharger.enableVibration(true);
            impcharger.setVibrationPattern(new long[] {100, 200, 300, 400, 500});
            mNotifyMgr.createNotificationChannel(impcharger);

            NotificationChannel defaultcharger = new NotificationChannel(defaultChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            defaultcharger.setDescription(defaultChannelDescription);
            defaultcharger.setShowBadge(true);
            defaultcharger.canShowBadge();
            defaultcharger.enableLights(true);
            defaultcharger.setLightColor(Color.RED);
            mNotifyMgr.createNotificationChannel(defaultcharger);
        }


        // Seconds since the epoch, reduced modulo Integer.MAX_VALUE to fit an int, plus the
        // counter. Two messages in the same second T still get different IDs, for example T+5 and
        // T+6, because requestCounter has moved on.
        int notifId = (int) ((new Date()).getTime() / 1000 %  Integer.MAX_VALUE) + requestCounter;

        // With a non-null collapseKey, the notification is posted under that tag with the fixed ID
        // -1, so a later message with the same key replaces it instead of stacking. Otherwise each
        // message gets its own time-based ID.
        if (messageData.containsKey("collapseKey")) {
            String collapseKey = messageData.get("collapseKey");
            if (collapseKey != null) {
                mNotifyMgr.notify(collapseKey, -1, mBuilder.build());
            } else {
                mNotifyMgr.notify(notifId, mBuilder.build());
            }
        } else {
            // If "collapseKey" key does not exists just show the message
            mNotifyMgr.notify(notifId, mBuilder.build());
        }
    }

    /**
     * Posts a small JSON body marking notificationId as delivered to callbackUrl, with
     * JSONObject.quote escaping the ID into a JSON string literal. Every failure, including a null
     * or malformed URL, is caught and logged, so showNotification always goes on to post the
     * notification.
     */
    private void sendDeliveryReceipt(final String notificationId, final String callbackUrl){
        OutputStream out = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(callbackUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            out = new BufferedOutputStream(urlConnection.getOutputStream());
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
            writer.write("{\"modification\":\"delivered\",\"token\":\"\", \"notificationId\":" + JSONObject.quote(notificationId) + "}");
            writer.flush();
            // Closing the writer also closes the wrapped stream, which completes the request body.
            // connect() has no further effect once the output stream is open, and getResponseCode
            // is what waits for the server's status.
            writer.close();
            out.close();
            urlConnection.connect();
            Log.i("ENHO", "notification delivery status " + urlConnection.getResponseCode());
        } catch (Exception e) {
            if(out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            Log.e("ENHO", "Error while updating notification delivery " + e.getMessage());
        } finally {
            // Runs on both the success and the failure path, so the connection is always released.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Called by Firebase for each received message; the ID and data map go straight through to
     * showNotification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String messageId = remoteMessage.getMessageId();
        Map<String, String> messageData = remoteMessage.getData();

        Log.d("FROM", remoteMessage.getFrom());

        showNotification(messageId, messageData);
    }

    /**
     * The refreshed registration token is only logged here, and any exception from the superclass
     * call is printed rather than thrown.
     */
    @Override
    public void onNewToken(String token) {
        try {
            super.onNewToken(token);
            Log.d("ENHO", "Refreshed token: " + token);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
