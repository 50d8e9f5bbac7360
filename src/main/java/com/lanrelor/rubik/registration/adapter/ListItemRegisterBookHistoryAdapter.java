/*
 * Draws one row of the booking history, with the department name as the title and the booking date
 * as the value.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;

import java.util.List;

/**
 * 预约记录
 */
public class ListItemRegisterBookHistoryAdapter extends TextRowAdapter<ListItemRegisterBookHistoryModel> {

    public ListItemRegisterBookHistoryAdapter(Context context, List<ListItemRegisterBookHistoryModel> items) {
        super(context, items);
    }

    @Override
    protected final void bind(ListItemRegisterBookHistoryModel data, TextView titleText, TextView valueText) {
        titleText.setText(data.deptName);
        // The date and the weekday are joined by a single space; a null field shows as "null".
        valueText.setText(data.preDate + " " + data.weekDay);
    }
}
