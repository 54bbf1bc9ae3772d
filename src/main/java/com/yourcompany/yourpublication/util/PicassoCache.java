package com.yourcompany.yourpublication.util;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Holds the one Picasso instance the publication list loads its covers with.
 */
public class PicassoCache {

    private static Picasso picassoInstance;

    public static Picasso getPicassoInstance(Context context) {
        if (picassoInstance == null) {
            picassoInstance = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return picassoInstance;
    }
}
