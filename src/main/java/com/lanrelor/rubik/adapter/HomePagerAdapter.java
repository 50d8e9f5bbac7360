/*
 * Backs a ViewPager with the banner pages that HomePageConfig loads. Each page is an ImageView
 * showing the pair's image stretched to fit, and the pair's title serves as the page title.
 */
package com.lanrelor.rubik.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows the home banner's pages loaded by HomePageConfig: the image, and the title as the
 * page title.
 */
public class HomePagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final SparseArray<Pair<Integer, String>> items;

    public HomePagerAdapter(Activity activity, SparseArray<Pair<Integer, String>> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object for a page is its ImageView itself, so a view matches only the object
        // instantiateItem returned for it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // valueAt takes an index, and that index equals the page position because the keys run 0,
        // 1, 2 in order.
        image.setImageResource(items.valueAt(position).first);
        // The view added here is removed again in destroyItem.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.valueAt(position).second;
    }
}
