/*
 * Supplies one image per publication page for a thumbnail grid. Each cell loads the page's
 * thumbnail JPEG from the local publication folder through Picasso. The cell count comes from the
 * publication's page count, and a new image view is built for every request.
 */
package com.yourcompany.yourpublication.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.yourcompany.yourpublication.App;
import com.yourcompany.yourpublication.model.PublicationInfo;

import java.io.File;

@SuppressLint("UseSparseArrays")
public class ThumbsAdapter extends BaseAdapter {

    private PublicationInfo mPublicationInfo;
    private Context mContext;

    public ThumbsAdapter(Context c, PublicationInfo publicationInfo) {
        this.mContext = c;
        this.mPublicationInfo = publicationInfo;
    }

    @Override
    public int getCount() {
        // The count equals the publication's page count, so position runs from 0 to pages minus 1.
        return this.mPublicationInfo.getPublicationPagesCount();
    }

    @Override
    public Object getItem(int position) {
        // There are no item objects: every position returns null and id 0, and the grid's caller
        // works from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new ImageView is created on every call and convertView is ignored, so cells are never
        // reused.
        ImageView imageView = new ImageView(this.mContext);

        // Positions are 0-based and thumbnail files are numbered from 1, padded to three digits.
        // Position 6 gives page 7 and the file name 007.jpg, under the publications directory,
        // then the object id, then tmb.
        int pageNumber = position + 1;
        //recuperar imagen de la cache del device y establecer en el imageview
        try {
            String imagePath = App.getPublicationsDir() +
                    File.separator +
                    this.mPublicationInfo.getPublicationObjectId() +
                    File.separator +
                    "tmb" +
                    File.separator +
                    String.format("%03d", pageNumber) +
                    ".jpg";
            Picasso.with(this.mContext).load(new File(imagePath)).into(imageView);

            // Both branches fit the image to the center. Only the padding differs: 3 pixels before
            // Honeycomb and 8 pixels on Honeycomb or later.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setPadding(3, 3, 3, 3);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setPadding(8, 8, 8, 8);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageView;
    }
}
