/*
 * Shows a saved photo: onCreate reads the path from the "file" extra that MainActivity's camera
 * callback puts, decodes that file into the foto view, and gives the same File to the share
 * listener.
 */
package com.simplestudioapps.mirror;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import rating.BackClickListener;
import rating.ShareImageListener;

/**
 * Shows the photo whose path came in the "file" extra, with share and back.
 */
public final class FotoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foto);
        // A missing extra makes getStringExtra return null, and the File constructor then throws a
        // NullPointerException.
        File file = new File(getIntent().getStringExtra("file"));
        ImageView foto = findViewById(R.id.foto);
        foto.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        findViewById(R.id.shareButton).setOnClickListener(new ShareImageListener(this, file));
        findViewById(R.id.backButton).setOnClickListener(new BackClickListener(this));
    }
}
