package com.yourcompany.yourpublication.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yourcompany.yourpublication.R;

/**
 * Shows the app's name and a short text about it.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
