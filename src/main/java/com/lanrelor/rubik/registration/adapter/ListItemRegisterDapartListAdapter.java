/*
 * Draws one row of the department list, with the department name as the title; the code is not
 * shown.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import java.util.List;

/**
 * 科室列表
 */
public class ListItemRegisterDapartListAdapter extends TextRowAdapter<ListItemRegisterDepartModel> {

    public ListItemRegisterDapartListAdapter(Context context, List<ListItemRegisterDepartModel> items) {
        super(context, items);
    }

    @Override
    protected final void bind(ListItemRegisterDepartModel data, TextView titleText, TextView valueText) {
        // The value text is left untouched here.
        titleText.setText(data.deptName);
    }
}
