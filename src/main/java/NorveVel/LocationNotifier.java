/*
 * Static helpers that take a LocationListenerCompat and a provider name, and for status changes
 * also a status code and extras. The bodies are empty, so each call returns at once and does
 * nothing to the listener.
 */
package NorveVel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

public final class LocationNotifier {
  public static void notifyProviderEnabled(LocationListenerCompat locationListenerCompat,
                                           @NonNull String provider) {

  }

  public static void notifyProviderDisabled(LocationListenerCompat locationListenerCompat,
                                            @NonNull String provider) {

  }

  public static void notifyStatusChanged(LocationListenerCompat locationListenerCompat,
                                         @NonNull String provider, int status, @Nullable Bundle extras) {

  }
}
