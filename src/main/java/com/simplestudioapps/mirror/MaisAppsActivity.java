/*
 * Shows the static activity_mais_apps layout; onCreate only sets the content view and keeps no
 * state or listeners.
 */
package com.simplestudioapps.mirror;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The "more apps" screen.
 */
public final class MaisAppsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mais_apps);
    }
}
