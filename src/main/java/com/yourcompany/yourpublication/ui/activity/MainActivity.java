/*
 * Entry screen that only inflates its layout; the list, its refresh and download buttons all run
 * in the fragment that layout declares.
 */
package com.yourcompany.yourpublication.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yourcompany.yourpublication.R;

/**
 * Launcher activity. Its layout holds the GalleryFragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
