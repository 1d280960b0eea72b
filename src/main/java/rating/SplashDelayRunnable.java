/*
 * Puts a new Handler on the splash activity and schedules an OpenMainRunnable for that activity
 * after 10000 ms, which is ten seconds.
 */
package rating;

import android.os.Handler;

import com.simplestudioapps.mirror.SplashActivity;

public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity a = this.activity;
        a.handler = new Handler();
        a.handler.postDelayed(new OpenMainRunnable(a), 10000);
    }
}
