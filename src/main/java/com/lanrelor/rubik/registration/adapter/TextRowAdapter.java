/*
 * Gives each list adapter in this package the same row layout, with a title text and a value text.
 * Subclasses only say how their model fills those two views.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;

import java.util.List;

import butterknife.ButterKnife;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Rows of a title and a value; each list fills them from its own model.
 */
abstract class TextRowAdapter<T> extends FactoryAdapter<T> {

    TextRowAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * Called on every row bind, with both views already looked up.
     */
    protected abstract void bind(T data, TextView titleText, TextView valueText);

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_text;
    }

    @Override
    protected final ViewHolderFactory<T> createViewHolder(View view) {
        // The views are looked up once per row view and kept by the holder, not looked up again on
        // each bind.
        final TextView titleText = ButterKnife.findById(view, R.id.item_title);
        final TextView valueText = ButterKnife.findById(view, R.id.item_text);
        return new ViewHolderFactory<T>() {
            @Override
            public void bind(T data) {
                // The qualified call reaches the adapter's method; an unqualified bind would call
                // the holder's own method and recurse.
                TextRowAdapter.this.bind(data, titleText, valueText);
            }
        };
    }
}
