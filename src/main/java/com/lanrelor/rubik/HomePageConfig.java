/*
 * Fills a SparseArray with the home banner pages, keyed 0, 1, 2 in order. Each value is a pair of
 * an image resource id and a title, read at the same index from two resource arrays.
 */
package com.lanrelor.rubik;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Pair;
import android.util.SparseArray;

import com.lanrelor.ywczyy.R;

/**
 * The home banner's pages: each an image and its title, from the app's resource arrays.
 */
public final class HomePageConfig {

    private HomePageConfig() {
    }

    @SuppressWarnings("unchecked")
    public static void load(Context context, SparseArray items) {
        Resources resources = context.getResources();
        TypedArray images = resources.obtainTypedArray(R.array.home_banner_images);
        String[] titles = resources.getStringArray(R.array.home_banner_titles);
        // The titles set the count; an index with no image resource id gives 0.
        for (int i = 0; i < titles.length; i++) {
            items.put(i, Pair.create(images.getResourceId(i, 0), titles[i]));
        }
        // A TypedArray must be recycled once its values are read.
        images.recycle();
    }
}
