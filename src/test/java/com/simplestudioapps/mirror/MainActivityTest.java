/*
 * Robolectric tests that drive MainActivity through its buttons, touch events and camera callback,
 * then check views, flags, toasts, dialogs and started intents. The static helpers are shared with
 * the other screen tests: start builds a resumed activity, idle and await run the main looper, and
 * result and jpegPicture build camera results without a camera. Time-based behaviour is checked by
 * advancing the paused main looper clock with idle, so waits such as the panels' 2 s hide cost no
 * real time. Only await sleeps, because the camera library hands results back from its own thread.
 */
package com.simplestudioapps.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleRegistry;
import org.robolectric.RuntimeEnvironment;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The main screen's jobs, each started from its control as a user would. No camera opens here, so
 * the camera's picture and video results are handed to the activity's own camera callback.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Permissions have to be granted before setup(), because setup() runs create, start and
     * resume, and those decide whether the camera is bound or the permission dialog is shown.
     */
    static MainActivity start(boolean cameraGranted) {
        if (cameraGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs every main-looper task that falls due within the next millis of simulated time; idle(0)
     * runs only the tasks already due.
     */
    static void idle(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Runs the main looper until the camera library's worker thread has handed its result back.
    static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, roughly 5 s, so the assert below fails instead of
        // hanging. Each round sleeps so the worker thread can progress, then runs whatever it has
        // posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a camera result through the non-public constructor that takes the nested type$Stub,
     * after setting the named public field on a fresh stub. The value must fit that field's type,
     * or set throws.
     */
    static <T> T result(Class<T> type, String field, Object value) throws Exception {
        Class<?> stubType = Class.forName(type.getName() + "$Stub");
        Constructor<?> stubConstructor = stubType.getDeclaredConstructor();
        stubConstructor.setAccessible(true);
        Object stub = stubConstructor.newInstance();
        stubType.getField(field).set(stub, value);
        // A PictureResult also gets its format fixed to JPEG, which matches the bytes jpegPicture
        // supplies.
        if (type == PictureResult.class) {
            stubType.getField("format").set(stub, PictureFormat.JPEG);
        }
        Constructor<T> constructor = type.getDeclaredConstructor(stubType);
        constructor.setAccessible(true);
        return constructor.newInstance(stub);
    }

    static PictureResult jpegPicture() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 4 by 3 bitmap, so tests that decode the picture can recognise it by an intrinsic width
        // of 4.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return result(PictureResult.class, "data", jpeg.toByteArray());
    }

    @Test
    public void cameraPermissionDialogRequestsOrCloses() {
        MainActivity activity = start(false);
        // Without the camera permission, start leaves the permission dialog showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // A null last request proves the negative button asked for nothing.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        activity.showPermissionDialog(null);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // Request code 1 is the same code passed to onRequestPermissionsResult below.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A refusal asks again; granting binds the camera to the activity's lifecycle.
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        // The observer count is taken just before the grant, so the +1 can only come from binding
        // the camera.
        int observers = ((LifecycleRegistry) activity.getLifecycle()).getObserverCount();
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{0});
        assertEquals(observers + 1, ((LifecycleRegistry) activity.getLifecycle()).getObserverCount());
    }

    @Test
    public void grantedCameraIsBoundAtStart() {
        // A refused activity is the baseline: a granted one has exactly one more lifecycle
        // observer.
        int refused = ((LifecycleRegistry) start(false).getLifecycle()).getObserverCount();
        MainActivity granted = start(true);
        assertEquals(refused + 1, ((LifecycleRegistry) granted.getLifecycle()).getObserverCount());
    }

    static void checkPanel(View button, View panel) {
        // The click shows the panel at once, and the hide lands exactly 2000 ms later.
        button.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        idle(2000);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // Hidden at once, the pending hide is dropped: a new show lasts its own full 2 s.
        button.performClick();
        idle(1000);
        button.performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        button.performClick();
        // Worked timeline from the first click at t=0: hidden at 1000, shown again at 1000, still
        // visible at 2500 although the first show's hide was due at 2000, then hidden at 3000,
        // 2000 ms after the new show.
        idle(1500);
        assertEquals(View.VISIBLE, panel.getVisibility());
        idle(500);
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void barAndControlsShowThenHideAfterTwoSeconds() {
        MainActivity activity = start(true);
        checkPanel(activity.binding.menuButton, activity.binding.barPanel);
        checkPanel(activity.binding.controlsButton, activity.binding.controlsPanel);
    }

    @Test
    public void frameShrinksToNinetyPercentCentredThenFull() {
        MainActivity activity = start(true);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        activity.binding.frameButton.performClick();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.binding.cameraView.getLayoutParams();
        // The casts truncate, so a 1001-pixel width gives 900 rather than 900.9; the camera view
        // must be sized with the same rounding.
        assertEquals((int) (width * 0.9), params.width);
        assertEquals((int) (height * 0.9), params.height);
        assertEquals(Gravity.CENTER, params.gravity);
        assertTrue(activity.frameReduced);
        activity.binding.frameButton.performClick();
        // Back at full size, only the width is checked against MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.binding.cameraView.getLayoutParams().width);
        assertFalse(activity.frameReduced);
    }

    @Test
    public void overlayShowsTheTakenPictureThenTheLiveView() throws Exception {
        MainActivity activity = start(true);
        // The click both raises the request flag and shows the overlay image before any picture
        // exists.
        activity.binding.overlayButton.performClick();
        assertTrue(activity.overlayRequested);
        assertEquals(View.VISIBLE, activity.binding.overlayImage.getVisibility());
        // The result goes straight to the activity's listener, and the picture is decoded off the
        // main thread, which is why await follows.
        activity.listeners.cameraListener.onPictureTaken(jpegPicture());
        await(() -> activity.binding.overlayImage.getDrawable() != null);
        assertEquals(4, activity.binding.overlayImage.getDrawable().getIntrinsicWidth());
        // The request is consumed by this one picture, and no photo screen is opened for it.
        assertFalse(activity.overlayRequested);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.binding.overlayButton.performClick();
        // A second click hides the overlay and brings back the live camera view.
        assertEquals(View.GONE, activity.binding.overlayImage.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.cameraView.getVisibility());
    }

    @Test
    public void zoomAndExposureShowTheirValueAndResetRestoresDefaults() {
        MainActivity activity = start(true);
        activity.binding.zoomBar.setProgress(50);
        // Progress 50 gives zoom 0.5 and the label "Zoom 50%".
        assertEquals(0.5f, activity.binding.cameraView.getZoom(), 0f);
        assertEquals("Zoom 50%", activity.binding.hideableView.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.hideableView.getVisibility());
        idle(1500);
        // Changing exposure 1500 ms after the zoom restarts the label's 2 s hide: it is still
        // visible 1500 ms later, 3000 ms after the zoom, and hidden only once 2000 ms have passed
        // since the exposure change.
        activity.binding.exposureBar.setProgress(15);
        assertEquals("Exposição 1.0", activity.binding.hideableView.getText().toString());
        idle(1500);
        assertEquals(View.VISIBLE, activity.binding.hideableView.getVisibility());
        idle(500);
        assertEquals(View.INVISIBLE, activity.binding.hideableView.getVisibility());

        // Reduce the frame, show the overlay and open the controls panel, so the reset has
        // something to undo on every count.
        activity.binding.frameButton.performClick();
        activity.binding.overlayButton.performClick();
        activity.binding.controlsButton.performClick();
        // Lets layout run, so the check below proves the reset button is really shown with a
        // width, as a user would reach it.
        idle(100);
        assertTrue(activity.binding.resetButton.isShown() && activity.binding.resetButton.getWidth() > 0);
        activity.binding.resetButton.performClick();
        assertEquals(0f, activity.binding.cameraView.getZoom(), 0f);
        // overlayShown is checked here, distinct from overlayRequested, which the picture callback
        // clears.
        assertFalse(activity.frameReduced || activity.overlayShown);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.binding.cameraView.getLayoutParams().width);
        assertEquals(View.GONE, activity.binding.overlayImage.getVisibility());
        assertEquals("settings reset", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAppOffersMessageWithStoreLink() {
        MainActivity activity = start(true);
        activity.binding.shareButton.performClick();
        // Sharing goes through a chooser whose title is checked; the text to share sits in the
        // wrapped send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Compartilhar usando", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the msg_share string, a newline, and then the store link for this
        // package.
        assertEquals(activity.getString(R.string.msg_share)
                + "\nhttps://play.google.com/store/apps/details?id=com.simplestudioapps.mirror",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void holdingRecordRecordsAndTheVideoOpensInPreview() throws Exception {
        MainActivity activity = start(true);
        View record = activity.binding.recordButton;
        // True means the record button consumed the press. Pressing switches the camera to video
        // mode, stores a start time and creates the mirror folder under the public Movies
        // directory.
        assertTrue(record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(Mode.VIDEO, activity.binding.cameraView.getMode());
        assertTrue(activity.recordStartTime > 0);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "mirror").isDirectory());
        // The release comes with no time passed since the press, so it counts as too short: the
        // camera goes back to picture mode, the short-hold toast shows, and the start time is
        // cleared to 0.
        assertTrue(record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertEquals(Mode.PICTURE, activity.binding.cameraView.getMode());
        assertEquals("Segure por pelo menos 1 segundo", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.recordStartTime);

        // The file need not exist, because only its path is handed on to the preview.
        File video = new File(activity.getCacheDir(), "v.mp4");
        activity.listeners.cameraListener.onVideoTaken(result(VideoResult.class, "file", video));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        // A finished video opens VideoPreviewActivity, with the path in the "file" extra.
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(video.getPath(), preview.getStringExtra("file"));
    }

    @Test
    public void moreAppsOpensItsScreen() {
        MainActivity activity = start(true);
        activity.binding.moreAppsButton.performClick();
        // The button starts MaisAppsActivity.
        assertEquals(MaisAppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
