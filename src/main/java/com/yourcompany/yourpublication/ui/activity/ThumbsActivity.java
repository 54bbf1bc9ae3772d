/*
 * Lets the reader jump to a page by tapping its thumbnail. The PublicationInfo sent in
 * "extra_publication_info" feeds ThumbsAdapter, and a tap closes the screen with the chosen page
 * as its result.
 */
package com.yourcompany.yourpublication.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.yourcompany.yourpublication.R;
import com.yourcompany.yourpublication.model.PublicationInfo;
import com.yourcompany.yourpublication.ui.adapter.ThumbsAdapter;

/**
 * Grid of page thumbnails. Picking one returns RESULT_OK with the 1-based "page" extra that
 * ViewerActivity.onActivityResult reads.
 */
public class ThumbsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumbs);
        // getSerializableExtra returns null when the caller sent no such extra, and the adapter
        // would then receive null.
        PublicationInfo publicationInfo = (PublicationInfo) getIntent().getSerializableExtra("extra_publication_info");

        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(new ThumbsAdapter(this, publicationInfo));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Grid positions are 0-based and pages are 1-based, so the third thumbnail,
                // position 2, returns page 3.
                data.putExtra("page", position + 1);
                setResult(RESULT_OK, data);
                // setResult has to come before finish, since the result is taken when the activity
                // finishes.
                finish();
            }
        });
    }
}
