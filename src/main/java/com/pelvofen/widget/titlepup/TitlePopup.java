/*
 * Shows a focusable popup, sized to wrap its content, whose list shows the public items through an
 * ArrayAdapter. A tap on a row closes the popup, then passes the row's position to
 * onItemOnClickListener if one is set.
 */
package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup under the title listing its items; a tap on one closes it and tells the listener.
 */
public class TitlePopup extends PopupWindow {

    public interface OnItemOnClickListener {
        void onItemClick(int position);
    }

    public final List<CharSequence> items = new ArrayList<CharSequence>();
    public OnItemOnClickListener onItemOnClickListener;

    public TitlePopup(Context context) {
        super(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new ItemClickListener(this));
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup's list take focus and key input while the popup is shown.
        setFocusable(true);
    }

    /**
     * Holds the popup itself and reads its listener field at tap time, so a listener set after
     * construction is still called.
     */
    static final class ItemClickListener implements AdapterView.OnItemClickListener {
        final TitlePopup popup;

        ItemClickListener(TitlePopup popup) {
            this.popup = popup;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            // Dismisses before notifying, so the listener always runs with the popup already
            // closed.
            popup.dismiss();

            if (popup.onItemOnClickListener != null) {
                popup.onItemOnClickListener.onItemClick(position);
            }
        }
    }
}
