package rating;

import android.content.Intent;

import com.simplestudioapps.mirror.MainActivity;
import com.simplestudioapps.mirror.SplashActivity;

/**
 * Routes the splash on to the main screen once its delay has run.
 */
public final class OpenMainRunnable implements Runnable {
    public final SplashActivity activity;

    public OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity a = this.activity;
        a.startActivity(new Intent(a, MainActivity.class));
        // The splash is finished so that Back from the main screen leaves the app.
        a.finish();
        a.routeCallback.call();
    }
}
