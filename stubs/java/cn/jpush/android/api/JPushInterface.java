/* Stand-in for the JPush client SDK (cn.jpush.android): no push server can be reached, so this keeps the alias and tags
   the app sets in SharedPreferences ("jpush_stand_in") and lets the app run. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        prefs(context);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    /** Replaces all tags. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, tags == null ? new HashSet<String>() : new HashSet<>(tags)).apply();
    }

    /** Removes the given tags. */
    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        SharedPreferences prefs = prefs(context);
        Set<String> kept = new HashSet<>(prefs.getStringSet(KEY_TAGS, new HashSet<String>()));
        if (tags != null) {
            kept.removeAll(tags);
        }
        prefs.edit().putStringSet(KEY_TAGS, kept).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
