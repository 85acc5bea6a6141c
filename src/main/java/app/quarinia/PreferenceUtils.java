/*
 * Stores and reads boolean flags in one private SharedPreferences file named after the app's
 * package, so both methods share the same store. A flag that was never written reads as false, and
 * putFlag commits with apply, asynchronously.
 */
package app.quarinia;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static void putFlag(Context context, String name, boolean flag){
        String pname = context.getPackageName();
        SharedPreferences prefs = context.getSharedPreferences(pname, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(name, flag);
        editor.apply();
    }

    public static boolean getFlag(Context context, String name){
        String pname = context.getPackageName();
        SharedPreferences prefs = context.getSharedPreferences(pname, Context.MODE_PRIVATE);
        return prefs.getBoolean(name, false);
    }
}
