/*
 * Lists registration departments by filling in the hooks of PagedItemFragment. createItems,
 * createPager and createAdapter supply the backing list, a ListRegisterDepartTask and the row
 * adapter, and the base class is left to load pages into them. Tapping a row does not navigate; it
 * posts a RegisterDepartEvent with the department code and name on the shared bus, and the
 * subscriber decides what happens next. onSearch filters the already loaded items by department
 * name into a separate list and swaps a new adapter onto the ListView, leaving the loaded items
 * unchanged.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.lanrelor.rubik.registration.task.ListRegisterDepartTask;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartListFragment extends PagedItemFragment implements CustomSearchView.OnSearchListener {

    /**
     * Takes no arguments; the hosting activity sets searchView after creating the fragment.
     */
    public static DepartListFragment newInstance() {
        return new DepartListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    protected final List<ListItemRegisterDepartModel> createItems() {
        return new ArrayList<ListItemRegisterDepartModel>();
    }

    @Override
    protected final ListPagerRequestListener createPager() {
        // Each call builds a new task bound to the current activity and to this fragment.
        return new ListRegisterDepartTask(getActivity(), this);
    }

    @Override
    protected final FactoryAdapter createAdapter(
        List objects) {
        return new ListItemRegisterDapartListAdapter(getActivity(), objects);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The event is posted only while isUsable() reports true.
        if (isUsable()) {
            // The item is read from the ListView's current adapter, so after a search it comes
            // from the filtered list, not from items at the same index.
            ListItemRegisterDepartModel item =
                (ListItemRegisterDepartModel) l.getItemAtPosition(position);
            RegisterDepartEvent event =
                new RegisterDepartEvent(item.deptCode, item.deptName);
            // RegisterDepartListActivity receives this only while it is registered on the bus,
            // between its onResume and onPause.
            BusProvider.getBus().post(event);
        }
    }

    @Override
    public final int getLoadMoreTextId() {
        return R.string.depart_load_more;
    }

    @Override
    public final void onSearch(String text) {
        // With nothing loaded there is nothing to filter, so the list and the empty view keep
        // their current state.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Created on the first search and reused after that; clearing it also empties the previous
        // search adapter's data, but that adapter is replaced below.
        if (filteredList == null) {
            filteredList = new ArrayList<ListItemRegisterDepartModel>();
        } else {
            filteredList.clear();
        }

        // Blank or whitespace-only text restores every loaded item; for example "  " trims to
        // empty and shows all departments.
        if (text == null || TextUtils.isEmpty(text.trim())) {
            filteredList.addAll(items);
        } else {
            for (ListItemRegisterDepartModel item : (List<ListItemRegisterDepartModel>) items) {
                // Case-sensitive substring match on the untrimmed text: "ENT" matches "ENT
                // Clinic", but "ent" or " ENT" with a leading space would not match "ENTClinic".
                if (item.deptName.contains(text)) {
                    filteredList.add(item);
                }
            }
        }

        ListItemRegisterDapartListAdapter adapter =
            new ListItemRegisterDapartListAdapter(getActivity(), filteredList);
        getListView().setAdapter(adapter);

        // The empty view's visibility follows whether the filter found anything.
        if (filteredList.isEmpty()) {
            ViewUtils.setGone(emptyView, false);
        } else {
            ViewUtils.setGone(emptyView, true);
        }
    }

    /**
     * Assigned by the hosting activity, never by this fragment.
     */
    CustomSearchView searchView;
    private ArrayList<ListItemRegisterDepartModel> filteredList;
}
