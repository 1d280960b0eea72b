package com.simplestudioapps.mirror;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.VoidCallback;
import rating.SplashDelayRunnable;
import rating.SplashListenerAdapter;
import rating.SplashRouteCallback;

/**
 * The launcher: shows the splash, then SplashDelayRunnable routes on to MainActivity.
 */
public final class SplashActivity extends AppCompatActivity {
    public Handler handler;
    public SplashEvents.SplashActivityListener listener;
    public VoidCallback routeCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.listener = new SplashListenerAdapter(this);
        // Called once the splash has routed on.
        this.routeCallback = new SplashRouteCallback();
        new SplashDelayRunnable(this).run();
    }
}
