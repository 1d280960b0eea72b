/*
 * Plays a recording that MainActivity saved: onCreate turns the "file" extra into a File, sets
 * that file on the video view and starts playback, then gives the same File to the open and share
 * listeners. The back button goes through NavigationClickListener with 1.
 */
package com.simplestudioapps.mirror;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import rating.NavigationClickListener;
import rating.VideoLoopListener;
import rating.VideoOpenClickListener;
import rating.VideoShareClickListener;

/**
 * Plays the recorded video whose path came in the "file" extra, looping, with open, share and back.
 */
public final class VideoPreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        File file = new File(getIntent().getStringExtra("file"));
        VideoView video = findViewById(R.id.video);
        // The prepared listener is set before the path so that it is already in place when the
        // video finishes preparing.
        video.setOnPreparedListener(new VideoLoopListener());
        video.setVideoPath(file.getPath());
        // Calling start before preparation finishes is allowed, and VideoView begins playing once
        // the video is prepared.
        video.start();
        findViewById(R.id.openButton).setOnClickListener(new VideoOpenClickListener(this, file));
        findViewById(R.id.shareButton).setOnClickListener(new VideoShareClickListener(this, file));
        findViewById(R.id.backButton).setOnClickListener(new NavigationClickListener(this, 1));
    }
}
