/*
 * Offers static versions of the six lifecycle callbacks, each taking the observer and owner as
 * arguments; every body is empty, so any call returns at once with no effect.
 */
package NorveVel;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCallbacks {
    /**
     * The owner is annotated non-null, while the observer has no such annotation.
     */
    public static void onCreate(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    public static void onStart(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    public static void onResume(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    public static void onPause(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    public static void onStop(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }

    public static void onDestroy(DefaultLifecycleObserver observer, @NonNull LifecycleOwner owner) {
    }
}
