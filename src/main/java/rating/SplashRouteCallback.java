/*
 * VoidCallback whose call does nothing, for places that require a callback.
 */
package rating;

public final class SplashRouteCallback implements callbacks.VoidCallback {
    public SplashRouteCallback() {
    }

    @Override
    public final void call() {
        // nada a fazer
    }
}
