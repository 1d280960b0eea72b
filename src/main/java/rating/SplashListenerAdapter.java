/*
 * Implements SplashActivityListener without overriding any method and only keeps the
 * SplashActivity it was given.
 */
package rating;

import com.simplestudioapps.mirror.SplashActivity;
import com.simplestudioapps.mirror.SplashEvents;

public final class SplashListenerAdapter implements SplashEvents.SplashActivityListener {
    public final SplashActivity activity;

    public SplashListenerAdapter(SplashActivity activity) {
        this.activity = activity;
    }
}
