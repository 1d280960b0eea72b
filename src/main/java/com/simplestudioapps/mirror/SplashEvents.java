package com.simplestudioapps.mirror;

/**
 * Events of the splash screen.
 */
public final class SplashEvents {
    private SplashEvents() {
    }

    /**
     * What listens to the splash screen; it asks for nothing more than the activity it holds.
     */
    public interface SplashActivityListener {
    }
}
