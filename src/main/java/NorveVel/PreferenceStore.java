/*
 * Lazily creates one process-wide wrapper around a private SharedPreferences file, then reads and
 * writes string values in it by key.
 */
package NorveVel;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static final String PREFERENCE_FILE_NAME = "com.mivinix.myenlighten.PREFERENCE_FILE_KEY";
    private static PreferenceStore instance;
    private Context context;
    SharedPreferences preferences;

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance(Context context) {
        // Only the first caller's Context is used; Context arguments on later calls are ignored.
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        // apply() returns before the change reaches disk.
        edit.apply();
    }

    private PreferenceStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCE_FILE_NAME, 0);
    }

    public String getString(String key) {
        // Returns null when the key was never stored.
        return this.preferences.getString(key, null);
    }
}
