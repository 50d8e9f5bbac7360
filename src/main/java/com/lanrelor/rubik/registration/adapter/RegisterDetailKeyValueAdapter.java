/*
 * Draws one row of a booking's details, with the key as the title and its value beside it.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.widget.TextView;

import zj.health.patient.model.KeyValueModel;

import java.util.List;

/**
 * 预约信息的各项
 */
public class RegisterDetailKeyValueAdapter extends TextRowAdapter<KeyValueModel> {

    public RegisterDetailKeyValueAdapter(Context context, List<KeyValueModel> items) {
        super(context, items);
    }

    @Override
    protected final void bind(KeyValueModel data, TextView titleText, TextView valueText) {
        titleText.setText(data.key);
        valueText.setText(data.value);
    }
}
