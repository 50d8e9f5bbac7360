package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 科室列表
 */
public class ListItemRegisterDapartListAdapter extends FactoryAdapter<ListItemRegisterDepartModel> {

    public ListItemRegisterDapartListAdapter(Context context, List<ListItemRegisterDepartModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_text;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemRegisterDepartModel> {
        final TextView titleText;
        final TextView valueText;

        ViewHolder(View view) {
            titleText = BK.findById(view, R.id.item_title);
            valueText = BK.findById(view, R.id.item_text);
        }

        @Override
        public final void bind(ListItemRegisterDepartModel data) {
            titleText.setText(data.deptName);
        }
    }

    @Override
    protected final ViewHolderFactory<ListItemRegisterDepartModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }
}
