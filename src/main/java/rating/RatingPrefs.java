/*
 * Wraps the default SharedPreferences; markRated stores the "avaliou" flag that RatingManager
 * checks before showing the rating dialog.
 */
package rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class RatingPrefs {
    public SharedPreferences prefs;

    public RatingPrefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void markRated() {
        this.prefs.edit().putBoolean("avaliou", true).apply();
    }
}
