/*
 * Lists questions from the ZX001001 API and opens the details screen for a tapped row. A submit
 * button opens MyAskOnlineActivity for asking a new question. The list is requested again in every
 * onResume, so coming back from submitting reloads it. Results arrive in onDataLoaded, and
 * getLoadingViewId and getContentViewId tell the BaseLoadViewActivity base which views hold the
 * loading state and the content.
 */
package com.lanrelor.rubik.askonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.askonline.R;
import com.lanrelor.rubik.askonline.adapter.ListItemAskOnlineAdapter;
import com.lanrelor.rubik.askonline.model.ListItemAskOnlineMode;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class AskOnlineListActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener {

    ListView listView;

    TextView emptyView;

    Button submitButton;

    private ListItemAskOnlineAdapter adapter;

    @Override
    public final void onDataLoaded(Object data) {
        // Data must be a non-null ArrayList, since size() is called on it below.
        ArrayList moreData = (ArrayList) data;
        emptyView.setText(R.string.tip_no_data);
        // The empty view is attached on every load, so the no-data text shows whenever the list
        // has no adapter or an empty one.
        listView.setEmptyView(emptyView);
        // An empty result sets no adapter, which leaves any adapter from an earlier load in place.
        if (moreData.size() > 0) {
            // A fresh adapter replaces the old one each time, so a reload shows only the latest
            // result rather than appending to it.
            adapter = new ListItemAskOnlineAdapter(this, moreData);
            listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ask_list);
        ButterKnife.inject(this);
        new HeaderView(this).hideBack().setTitle(R.string.tab_ask_title);
        listView = ButterKnife.findById(this, R.id.list_view);
        listView.setOnItemClickListener(this);
        emptyView = ButterKnife.findById(this, R.id.emptyview);
        submitButton = ButterKnife.findById(this, R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AskOnlineListActivity.this, MyAskOnlineActivity.class));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new builder is made on every resume, so each resume starts paging afresh rather than
        // continuing an earlier pager; the result comes back to this activity's onDataLoaded.
        new RequestPagerBuilder(this, this)
                .api("ZX001001")
                .parseList("list", ListItemAskOnlineMode.class)
                .loadNextPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.ask_list_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ListItemAskOnlineMode item = (ListItemAskOnlineMode) parent.getItemAtPosition(position);
        Intent intent = new Intent(AskOnlineListActivity.this, AskOnlineDetailsActivity.class);
        // Only the id is passed here, while the fragment's click handler also passes title and
        // date.
        intent.putExtra("dialogue_id", item.id);
        startActivity(intent);
    }
}
