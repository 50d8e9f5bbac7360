package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 医生列表
 */
public class ListItemRegisterScheduleAdapter extends FactoryAdapter<ListItemRegisterDoctorModel> {

    public ListItemRegisterScheduleAdapter(Context context, List<ListItemRegisterDoctorModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_text;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemRegisterDoctorModel> {
        final TextView titleText;
        final TextView valueText;

        ViewHolder(View view) {
            titleText = BK.findById(view, R.id.item_title);
            valueText = BK.findById(view, R.id.item_text);
        }

        @Override
        public final void bind(ListItemRegisterDoctorModel data) {
            titleText.setText(data.doctorName);
            valueText.setText(data.doctorPosition);
        }
    }

    @Override
    protected final ViewHolderFactory<ListItemRegisterDoctorModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }
}
