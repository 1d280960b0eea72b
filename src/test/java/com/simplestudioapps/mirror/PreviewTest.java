/*
 * Tests the photo and video screens, FotoActivity and VideoPreviewActivity. The photo test runs
 * the whole path: the photo button, a picture handed to MainActivity's camera callback, a saved
 * .jpg, and the very intent MainActivity started, used to build FotoActivity. The video screen is
 * built directly from a file in the external cache. Both screens share through a chooser with a
 * content Uri under the app's provider authority plus the store link, and their back buttons
 * finish them. Each test first empties FileProvider's static root cache.
 */
package com.simplestudioapps.mirror;

import static com.simplestudioapps.mirror.MainActivityTest.await;
import static com.simplestudioapps.mirror.MainActivityTest.jpegPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import rating.VideoLoopListener;

/**
 * The photo and video screens that a picture or a recording opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * The text both screens put in EXTRA_TEXT when sharing.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.simplestudioapps.mirror";

    // FileProvider keeps its roots in a static cache, which would outlive each test's own folders.
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The cache is a private static map, read by reflection and emptied in place.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Asserts that a chooser was started and returns the intent it wraps.
     */
    static Intent sent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void pictureIsSavedAsJpegThenShownSharedAndLeft() throws Exception {
        MainActivity main = MainActivityTest.start(true);
        // The photo button goes first, so the picture opens the photo screen rather than the
        // overlay.
        main.binding.photoButton.performClick();
        main.listeners.cameraListener.onPictureTaken(jpegPicture());
        // The file is written off the main thread. peek leaves the intent queued, so the next line
        // can still take it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FotoActivity.class.getName(), open.getComponent().getClassName());
        File jpeg = new File(open.getStringExtra("file"));
        // The saved file must have a .jpg name and be non-empty.
        assertTrue(jpeg.getName().endsWith(".jpg") && jpeg.length() > 0);

        // Building FotoActivity with MainActivity's own intent checks that the "file" extra is
        // enough to open the photo.
        FotoActivity foto = Robolectric.buildActivity(FotoActivity.class, open).setup().get();
        // A width of 4 proves the screen decoded the saved test JPEG.
        assertEquals(4, ((ImageView) foto.findViewById(R.id.foto)).getDrawable().getIntrinsicWidth());
        foto.findViewById(R.id.shareButton).performClick();
        Intent send = sent(shadowOf(foto).getNextStartedActivity());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The photo is shared as a content Uri from the provider, not as a file path.
        assertEquals("content", stream.getScheme());
        assertEquals("com.simplestudioapps.mirror.provider", stream.getAuthority());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        foto.findViewById(R.id.backButton).performClick();
        assertTrue(foto.isFinishing());
    }

    @Test
    public void videoLoopsOpensInPlayerSharesAndGoesBack() throws Exception {
        // Where API 29 keeps the recordings.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "mirror/clip.mp4");
        // Both calls must return true, so neither the folder nor the file may exist yet. An empty
        // file is enough for these checks.
        assertTrue(file.getParentFile().mkdirs() && file.createNewFile());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("file", file.getPath())).setup().get();
        // The prepared listener is read from the shadow VideoView and then called by hand on a
        // fresh MediaPlayer, which it must set to loop.
        MediaPlayer.OnPreparedListener prepared = shadowOf((VideoView) preview.findViewById(R.id.video)).getOnPreparedListener();
        assertTrue(prepared instanceof VideoLoopListener);
        MediaPlayer player = new MediaPlayer();
        prepared.onPrepared(player);
        assertTrue(player.isLooping());

        preview.findViewById(R.id.openButton).performClick();
        Intent view = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("com.simplestudioapps.mirror.provider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/mirror/clip.mp4"));
        // The flags are masked, because other flags may be set alongside the read grant.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        preview.findViewById(R.id.shareButton).performClick();
        Intent send = sent(shadowOf(preview).getNextStartedActivity());
        assertEquals("video/mp4", send.getType());
        // Sharing offers the same Uri that the open action used.
        assertEquals(view.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        preview.findViewById(R.id.backButton).performClick();
        assertTrue(preview.isFinishing());
    }
}
