package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

/**
 * The queue list; it shows its empty text while there is no queue number.
 */
public class SequenceListFragment extends ListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(getString(R.string.list_no_sequence));
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1));
    }
}
