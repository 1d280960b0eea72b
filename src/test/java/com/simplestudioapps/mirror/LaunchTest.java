/*
 * Drives the launch under Robolectric: the splash is built from a launcher intent, the main looper
 * is advanced to check when it hands over, and the main screen is built from the intent it sent.
 * With native graphics, each screen is drawn into a bitmap and written out as a PNG.
 */
package com.simplestudioapps.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import rating.SplashListenerAdapter;
import rating.SplashRouteCallback;

/**
 * The app's start: the launcher intent opens SplashActivity, which routes on to MainActivity after
 * 10 s. Each screen reached is saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    @Test
    public void launcherShowsSplashThenMain() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.simplestudioapps.mirror");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        save(splash, "splash");
        assertTrue(splash.listener instanceof SplashListenerAdapter);
        assertTrue(splash.routeCallback instanceof SplashRouteCallback);

        // Nine seconds start nothing and one more starts MainActivity, which pins the delay to
        // more than 9 s and at most 10 s of looper time.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash sent, so whatever that intent carries reaches
        // MainActivity too.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertNotNull(main.get().binding.cameraView);
        save(main.get(), "main");
    }

    static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory, and mkdirs simply returns false when the
        // directory already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
