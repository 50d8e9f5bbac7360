/*
 * Plugs the booking history into the paged list base class. It supplies the task that fetches
 * pages, the empty list of items and the adapter that draws the rows, and it opens the detail
 * screen for a tapped row.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemRegisterBookHistoryAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.lanrelor.rubik.registration.task.ListUserBookHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The user's bookings, paged; a tap opens the booking's detail.
 */
public class UserBookHistoryFragment extends PagedItemFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This text is shown while the list has no rows.
        setEmptyText(R.string.list_no_data);
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        return new ListUserBookHistoryTask(getActivity(), this);
    }

    @Override
    protected final List createItems() {
        return new ArrayList<ListItemRegisterBookHistoryModel>();
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        // Each row shows the department, and the date with its weekday.
        return new ListItemRegisterBookHistoryAdapter(getActivity(), items);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        // getItemAtPosition returns the row's model, which is the type held by the list from
        // createItems.
        ListItemRegisterBookHistoryModel item = (ListItemRegisterBookHistoryModel) l.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), UserRegisterDetailActivity.class);
        // Type 0 with the booking id: these are the same extras sent after a new booking is made.
        intent.putExtra("type", 0);
        intent.putExtra("id", item.id);
        startActivity(intent);
    }
}
