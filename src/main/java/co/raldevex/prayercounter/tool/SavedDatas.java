/*
 * Static wrappers over the default SharedPreferences, one overload pair per value type. The type
 * of the value or default picks the overload: a literal 0 picks int and 0L picks long. Reading a
 * key with a type different from the one it was saved with throws ClassCastException.
 */
package co.raldevex.prayercounter.tool;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class SavedDatas {

    private static SharedPreferences getSharedPreferences(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private static Editor getEditor(Activity activity) {
        return getSharedPreferences(activity).edit();
    }

    // string
    public static void saveToPreferences(Activity activity, final String key, final String value) {
        // A new editor is opened for each save. commit writes synchronously, and its boolean
        // result is ignored.
        Editor editor = getEditor(activity);
        editor.putString(key, value);
        editor.commit();
    }

    public static String loadFromPreferences(Activity activity, final String key, final String defVal) {
        return getSharedPreferences(activity).getString(key, defVal);
    }

    // integer
    public static void saveToPreferences(Activity activity, final String key, final int value) {
        Editor editor = getEditor(activity);
        editor.putInt(key, value);
        editor.commit();
    }

    public static int loadFromPreferences(Activity activity, final String key, final int defVal) {
        return getSharedPreferences(activity).getInt(key, defVal);
    }

    // boolean
    public static void saveToPreferences(Activity activity, final String key, final boolean value) {
        Editor editor = getEditor(activity);
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean loadFromPreferences(Activity activity, final String key, final boolean defVal) {
        return getSharedPreferences(activity).getBoolean(key, defVal);
    }

    // long
    public static void saveToPreferences(Activity activity, final String key, final long value) {
        Editor editor = getEditor(activity);
        editor.putLong(key, value);
        editor.commit();
    }

    public static long loadFromPreferences(Activity activity, final String key, final long defVal) {
        return getSharedPreferences(activity).getLong(key, defVal);
    }
}
