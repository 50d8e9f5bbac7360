/*
 * Shows a paged list of questions whose source API depends on type. On first creation type is read
 * from the fragment arguments; after recreation it comes from saved state. The overrides supply
 * the pager, item list and adapter to the PagedItemFragment base, and onLoadFinished sees each
 * loaded page. A row click opens AskOnlineDetailsActivity for the chosen item.
 */
package com.lanrelor.rubik.askonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.askonline.R;
import com.lanrelor.rubik.askonline.adapter.ListItemAskOnlineAdapter;
import com.lanrelor.rubik.askonline.model.ListItemAskOnlineMode;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.ui.RequestPagerBuilder;
import zj.health.patient.utils.Toaster;

public class AskOnlineFragement extends PagedItemFragment {
    int type;
    int id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation type comes from the arguments, and a missing bundle or key leaves it
        // 0. On recreation Bundles restores type and id instead, so the arguments are not read
        // again.
        if (savedInstanceState == null) {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                type = bundle.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving through Bundles pairs with the restore in onCreate; both use the keys of the
        // Icicle class for this fragment.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        // Types 0 and 1 choose between two list APIs, both parsed from "list" into
        // ListItemAskOnlineMode; any other value returns pager as it already was.
        if (type == 0) {
            pager = new RequestPagerBuilder(getActivity(), this)
                    .api("ZX001001")
                    .parseList("list", ListItemAskOnlineMode.class);
        } else if (type == 1) {
            pager = new RequestPagerBuilder(getActivity(), this)
                    .api("ZX001002")
                    .parseList("list", ListItemAskOnlineMode.class);
        }
        return pager;
    }

    @Override
    protected final FactoryAdapter createAdapter(List data) {
        return new ListItemAskOnlineAdapter(getActivity(), data);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

    @Override
    public final void onLoadFinished(List data) {
        // A null or empty page shows a short no-data toast but is still passed to the base class,
        // so its own handling of the result runs.
        if (data == null || data.size() == 0) {
            Toaster.showShort(getActivity(), R.string.tip_no_data);
        }
        super.onLoadFinished(data);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            ListItemAskOnlineMode item = (ListItemAskOnlineMode) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), AskOnlineDetailsActivity.class);
            // The question id is passed under "dialogue_id", the key the details screen reads.
            intent.putExtra("dialogue_id", item.id);
            intent.putExtra("title", item.topic);
            intent.putExtra("date", item.date);
            startActivity(intent);

        }
    }
}
