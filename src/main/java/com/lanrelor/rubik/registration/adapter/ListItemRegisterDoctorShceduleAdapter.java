package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 号源列表
 */
public class ListItemRegisterDoctorShceduleAdapter extends FactoryAdapter<ListItemRegisterDoctorSchedule> {

    public ListItemRegisterDoctorShceduleAdapter(Context context, List<ListItemRegisterDoctorSchedule> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_text;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemRegisterDoctorSchedule> {
        final TextView titleText;
        final TextView valueText;

        ViewHolder(View view) {
            titleText = BK.findById(view, R.id.item_title);
            valueText = BK.findById(view, R.id.item_text);
        }

        @Override
        public final void bind(ListItemRegisterDoctorSchedule data) {
            titleText.setText(data.preDate);
            valueText.setText("2".equals(data.amPmFlag) ? "下午" : "上午");
        }
    }

    @Override
    protected final ViewHolderFactory<ListItemRegisterDoctorSchedule> createViewHolder(View view) {
        return new ViewHolder(view);
    }
}
