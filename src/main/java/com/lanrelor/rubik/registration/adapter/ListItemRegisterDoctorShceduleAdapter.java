/*
 * Draws one bookable-slot row, with the slot's date as the title and its half of the day as the
 * value.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import java.util.List;

/**
 * 号源列表
 */
public class ListItemRegisterDoctorShceduleAdapter extends TextRowAdapter<ListItemRegisterDoctorSchedule> {

    public ListItemRegisterDoctorShceduleAdapter(Context context, List<ListItemRegisterDoctorSchedule> items) {
        super(context, items);
    }

    @Override
    protected final void bind(ListItemRegisterDoctorSchedule data, TextView titleText, TextView valueText) {
        titleText.setText(data.preDate);
        // "2" shows 下午 (afternoon); "1", "" and any other flag show 上午 (morning).
        valueText.setText("2".equals(data.amPmFlag) ? "下午" : "上午");
    }
}
