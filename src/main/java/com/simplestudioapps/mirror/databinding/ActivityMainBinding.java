/*
 * Looks up every view of activity_main once by id and keeps it in a final field, so MainActivity
 * and its listeners reach views through fields instead of repeated lookups. inflate builds the
 * layout without a parent and wraps its root, and the caller then sets that root as its content.
 */
package com.simplestudioapps.mirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.simplestudioapps.mirror.R;

/**
 * The views of activity_main, looked up once.
 */
public final class ActivityMainBinding {
    /**
     * The top view of the inflated layout, which MainActivity passes to setContentView.
     */
    public final View root;
    public final CameraView cameraView;
    /**
     * Shows the frame that CameraCallback freezes in onBitmapReady.
     */
    public final ImageView overlayImage;
    /**
     * Shows the latest zoom or exposure text until UiCallback's delayed hide runs.
     */
    public final TextView hideableView;
    public final View barPanel;
    public final View controlsPanel;
    public final Button menuButton;
    public final Button frameButton;
    public final Button overlayButton;
    public final Button controlsButton;
    public final Button shareButton;
    public final Button moreAppsButton;
    public final SeekBar zoomBar;
    public final SeekBar exposureBar;
    public final Button resetButton;
    public final Button photoButton;
    public final Button recordButton;

    /**
     * An id missing from the layout leaves its field null instead of failing here.
     */
    public ActivityMainBinding(View root) {
        this.root = root;
        this.cameraView = root.findViewById(R.id.cameraView);
        this.overlayImage = root.findViewById(R.id.overlayImage);
        this.hideableView = root.findViewById(R.id.hideableView);
        this.barPanel = root.findViewById(R.id.barPanel);
        this.controlsPanel = root.findViewById(R.id.controlsPanel);
        this.menuButton = root.findViewById(R.id.menuButton);
        this.frameButton = root.findViewById(R.id.frameButton);
        this.overlayButton = root.findViewById(R.id.overlayButton);
        this.controlsButton = root.findViewById(R.id.controlsButton);
        this.shareButton = root.findViewById(R.id.shareButton);
        this.moreAppsButton = root.findViewById(R.id.moreAppsButton);
        this.zoomBar = root.findViewById(R.id.zoomBar);
        this.exposureBar = root.findViewById(R.id.exposureBar);
        this.resetButton = root.findViewById(R.id.resetButton);
        this.photoButton = root.findViewById(R.id.photoButton);
        this.recordButton = root.findViewById(R.id.recordButton);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params;
        // setContentView attaches the root to the window later.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
