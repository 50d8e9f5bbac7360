package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 预约记录
 */
public class ListItemRegisterBookHistoryAdapter extends FactoryAdapter<ListItemRegisterBookHistoryModel> {

    public ListItemRegisterBookHistoryAdapter(Context context, List<ListItemRegisterBookHistoryModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_text;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemRegisterBookHistoryModel> {
        final TextView titleText;
        final TextView valueText;

        ViewHolder(View view) {
            titleText = BK.findById(view, R.id.item_title);
            valueText = BK.findById(view, R.id.item_text);
        }

        @Override
        public final void bind(ListItemRegisterBookHistoryModel data) {
            titleText.setText(data.deptName);
            valueText.setText(data.preDate + " " + data.weekDay);
        }
    }

    @Override
    protected final ViewHolderFactory<ListItemRegisterBookHistoryModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }
}
