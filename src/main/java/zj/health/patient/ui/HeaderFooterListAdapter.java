/*
 * Wraps a BaseAdapter in HeaderViewListAdapter and keeps its own references to the header and
 * footer lists it hands to the base class. Rows added later through those lists therefore show in
 * the list. Each added row is unselectable, and each addition calls notifyDataSetChanged on the
 * wrapped adapter so the list refreshes.
 */
package zj.health.patient.ui;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Wraps a list's adapter with header and footer rows that can be added after it is set.
 */
public class HeaderFooterListAdapter extends HeaderViewListAdapter {

    public final BaseAdapter wrapped;
    private final ListView list;
    private final ArrayList<ListView.FixedViewInfo> headers;
    private final ArrayList<ListView.FixedViewInfo> footers;

    public HeaderFooterListAdapter(ListView list, BaseAdapter adapter) {
        this(new ArrayList<ListView.FixedViewInfo>(), new ArrayList<ListView.FixedViewInfo>(), list, adapter);
    }

    /**
     * The private constructor lets the same new lists go both to the base class and to these
     * fields.
     */
    private HeaderFooterListAdapter(ArrayList<ListView.FixedViewInfo> headers,
                                    ArrayList<ListView.FixedViewInfo> footers, ListView list, BaseAdapter adapter) {
        super(headers, footers, adapter);
        this.headers = headers;
        this.footers = footers;
        this.list = list;
        this.wrapped = adapter;
    }

    /**
     * The added rows are not selectable, which the base class decided before any was added.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return headers.isEmpty() && footers.isEmpty() && super.areAllItemsEnabled();
    }

    public void addHeader(View view) {
        add(headers, view);
    }

    public void addFooter(View view) {
        add(footers, view);
    }

    private void add(ArrayList<ListView.FixedViewInfo> infos, View view) {
        // FixedViewInfo is an inner class of ListView, so it has to be created on the list
        // instance.
        ListView.FixedViewInfo info = list.new FixedViewInfo();
        info.view = view;
        info.isSelectable = false;
        infos.add(info);
        wrapped.notifyDataSetChanged();
    }
}
