package com.yourcompany.yourpublication;

import android.widget.ListView;

import com.yourcompany.yourpublication.ui.adapter.PublicationAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): `mvn -B test -Dtest=Start` starts the stand-in server, launches the
 * app's launcher activity in Robolectric and prints what the gallery shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Rule
    public final AppRun app = new AppRun();

    @Test
    public void start() {
        ListView list = app.launch().findViewById(R.id.listView);
        AppRun.idle();
        System.out.println(app.activity.getSupportActionBar().getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            PublicationAdapter.ViewHolder row = (PublicationAdapter.ViewHolder) list.getChildAt(i).getTag();
            System.out.println(row.tvName.getText() + " | " + row.tvPublicationDate.getText() + " | " + row.btnDownload.getText());
        }
    }
}
