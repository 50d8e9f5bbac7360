package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.view.ViewGroup;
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
        list.setOnItemClickListener(new TitlePopup$1(this));
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }
}
