/*
 * Runs the mirror screen: onCreate inflates the binding, registers CameraCallback with the camera
 * view, and wires each button and bar to a listener. The camera view is bound to the activity
 * lifecycle only once the camera permission is held, either at creation or in
 * onRequestPermissionsResult after the dialog's request. Pictures and videos come back through
 * CameraCallback, which either freezes a frame into the overlay or passes the file's path to
 * FotoActivity or VideoPreviewActivity. UiCallback turns bar moves into zoom and exposure settings
 * and shows each value briefly. Public fields carry state shared with the listeners, such as
 * overlayRequested, which CameraCallback reads and clears.
 */
package com.simplestudioapps.mirror;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.simplestudioapps.mirror.databinding.ActivityMainBinding;

import java.io.File;
import java.util.UUID;

import rating.CameraPermissionDialogListener;
import rating.CancelDialogListener;
import rating.DismissDialogListener;
import rating.FullscreenToggleListener;
import rating.HideViewRunnable;
import rating.ListenerHolder;
import rating.NavigationClickListener;
import rating.RatingManager;
import rating.ResetSettingsListener;
import rating.ShareAppListener;
import rating.TakePictureListener;
import rating.ToggleBarListener;
import rating.ToggleControlsListener;
import rating.ToggleOverlayListener;
import rating.VideoRecordTouchListener;

/**
 * The mirror: the front camera fills the screen, with the bar and controls panels over it.
 */
public final class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    public ListenerHolder listeners;
    public boolean frameReduced;
    public boolean overlayShown;
    /**
     * When true, the next picture is frozen into overlayImage instead of being saved, and
     * CameraCallback clears the flag as it handles that picture.
     */
    public boolean overlayRequested;
    /**
     * Both handlers use the main looper, so anything posted to them runs on the UI thread.
     */
    public final Handler barHideHandler = new Handler(Looper.getMainLooper());
    public final Handler controlsHideHandler = new Handler(Looper.getMainLooper());
    public long recordStartTime;
    public long recordDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any wiring, because every later
        // step reads its views.
        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        CameraCallback callback = new CameraCallback(this);
        // The same callback goes into both ListenerHolder slots, and the camera listener taken
        // back from the holder is registered on the camera view.
        this.listeners = new ListenerHolder(callback, callback);
        binding.cameraView.addCameraListener(this.listeners.cameraListener);
        binding.menuButton.setOnClickListener(new ToggleBarListener(this));
        binding.controlsButton.setOnClickListener(new ToggleControlsListener(this));
        binding.frameButton.setOnClickListener(new FullscreenToggleListener(this));
        binding.overlayButton.setOnClickListener(new ToggleOverlayListener(this));
        binding.shareButton.setOnClickListener(new ShareAppListener(this));
        binding.moreAppsButton.setOnClickListener(new NavigationClickListener(this, 0));
        binding.resetButton.setOnClickListener(new ResetSettingsListener(this));
        binding.photoButton.setOnClickListener(new TakePictureListener(this));
        binding.recordButton.setOnTouchListener(new VideoRecordTouchListener(this));
        UiCallback uiCallback = new UiCallback(this);
        // A single UiCallback serves both bars, and onProgressChanged tells them apart by view id.
        binding.zoomBar.setOnSeekBarChangeListener(uiCallback);
        binding.exposureBar.setOnSeekBarChangeListener(uiCallback);
        // Without the permission, the camera view is not given this activity as its lifecycle
        // owner here; that happens later in onRequestPermissionsResult once the request is
        // granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(new CancelDialogListener());
        } else {
            binding.cameraView.setLifecycleOwner(this);
            // The rating dialog appears only when the permission was already granted at creation.
            new RatingManager(this).showRatingDialog();
        }
    }

    // Asks for the camera before requesting it; cancel only closes the dialog.
    public final void showPermissionDialog(DialogInterface.OnClickListener cancel) {
        // AlertDialog buttons close the dialog after their listener runs; the positive button
        // passes control to CameraPermissionDialogListener.
        new AlertDialog.Builder(this)
                .setMessage("Permitir câmera para app")
                .setPositiveButton("Permitir", new CameraPermissionDialogListener(this))
                .setNegativeButton("Cancelar", cancel)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the super call.
        if (requestCode != 1) {
            return;
        }
        // Code 1 is the camera request of CameraPermissionDialogListener.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Granting here binds the camera view to the lifecycle, and unlike in onCreate no
            // rating dialog follows.
            binding.cameraView.setLifecycleOwner(this);
        } else {
            // A denial, or an empty result as when the request is interrupted, shows the dialog
            // again, this time with a DismissDialogListener on its cancel button.
            showPermissionDialog(new DismissDialogListener());
        }
    }

    /**
     * Receives the camera's pictures and videos. A picture the overlay asked for is shown frozen
     * in overlayImage; any other is saved as a JPEG and opened in FotoActivity.
     */
    public static final class CameraCallback extends CameraListener implements BitmapCallback, FileCallback {
        /**
         * Through this reference the callback reads the overlay flag, sets the overlay image and
         * starts the preview activities.
         */
        public final MainActivity activity;

        public CameraCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onPictureTaken(PictureResult result) {
            // The flag is cleared before the conversion starts, so a second picture taken while
            // the bitmap is still being made goes to a file.
            if (activity.overlayRequested) {
                activity.overlayRequested = false;
                // toBitmap works asynchronously and delivers its result to onBitmapReady on this
                // same object.
                result.toBitmap(this);
            } else {
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // A random UUID name, such as "<uuid>.jpg", keeps each save from overwriting an
                // earlier one; toFile then calls onFileReady on this object.
                result.toFile(new File(dir, UUID.randomUUID().toString() + ".jpg"), this);
            }
        }

        @Override
        public final void onBitmapReady(Bitmap bitmap) {
            activity.binding.overlayImage.setImageBitmap(bitmap);
        }

        @Override
        public final void onFileReady(File file) {
            // FotoActivity reads this "file" extra to decode and share the photo.
            activity.startActivity(new Intent(activity, FotoActivity.class).putExtra("file", file.getPath()));
        }

        @Override
        public final void onVideoTaken(VideoResult result) {
            // VideoPreviewActivity reads the same "file" extra key to play, open and share the
            // recording.
            activity.startActivity(new Intent(activity, VideoPreviewActivity.class).putExtra("file", result.getFile().getPath()));
        }
    }

    /**
     * Zoom and exposure: each change is set on the camera and its value shown in hideableView,
     * which HideViewRunnable hides again 2 s after the last change.
     */
    public static final class UiCallback implements SeekBar.OnSeekBarChangeListener {
        public final MainActivity activity;
        /**
         * A single runnable instance is kept so that removeCallbacks can cancel the hide that is
         * still pending.
         */
        public final HideViewRunnable hide;

        public UiCallback(MainActivity activity) {
            this.activity = activity;
            this.hide = new HideViewRunnable(this);
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            ActivityMainBinding binding = activity.binding;
            // Any bar other than zoomBar is treated as the exposure bar.
            if (seekBar.getId() == R.id.zoomBar) {
                // 0 to 100 % of the camera's zoom range.
                binding.cameraView.setZoom(progress / 100f);
                // For example, progress 45 sets a zoom of 0.45 and shows "Zoom 45%".
                binding.hideableView.setText("Zoom " + progress + "%");
            } else {
                // 0 to 20 maps onto -2 to +2 EV; the camera clamps it to what it supports.
                float exposure = (progress - 10) / 5f;
                // For example, progress 13 gives (13 - 10) / 5 = 0.6, which is set and shown as
                // "Exposição 0.6".
                binding.cameraView.setExposureCorrection(exposure);
                binding.hideableView.setText("Exposição " + exposure);
            }
            binding.hideableView.setVisibility(android.view.View.VISIBLE);
            // Removing the pending hide before posting a new one restarts the 2000 ms wait;
            // without it, an earlier post would hide the text while the bar is still being
            // dragged.
            binding.hideableView.removeCallbacks(this.hide);
            binding.hideableView.postDelayed(this.hide, 2000);
        }

        /**
         * Starting and stopping a touch need no action, because every change already arrives
         * through onProgressChanged.
         */
        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
