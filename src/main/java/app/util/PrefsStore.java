/*
 * Wraps the private SharedPreferences file "lhc_case" behind a static instance. init must run
 * before getInstance, which returns null until then. Each put writes synchronously with commit;
 * the returned success flag is ignored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    public static PrefsStore instance;

    public SharedPreferences prefs;
    /**
     * One editor is created and reused for every write.
     */
    public SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("lhc_case", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PrefsStore getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new PrefsStore(context);
    }

    public String getString(String key, String def_value) {
        return prefs.getString(key, def_value);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
