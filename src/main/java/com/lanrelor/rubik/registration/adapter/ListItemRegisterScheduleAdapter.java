/*
 * Draws one row of the doctor list, with the doctor's name as the title and the doctor's position
 * as the value; the doctor's id is not shown.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;

import java.util.List;

/**
 * 医生列表
 */
public class ListItemRegisterScheduleAdapter extends TextRowAdapter<ListItemRegisterDoctorModel> {

    public ListItemRegisterScheduleAdapter(Context context, List<ListItemRegisterDoctorModel> items) {
        super(context, items);
    }

    @Override
    protected final void bind(ListItemRegisterDoctorModel data, TextView titleText, TextView valueText) {
        titleText.setText(data.doctorName);
        valueText.setText(data.doctorPosition);
    }
}
