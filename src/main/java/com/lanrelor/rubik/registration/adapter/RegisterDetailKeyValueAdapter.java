package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import zj.health.patient.model.KeyValueModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 预约信息的各项
 */
public class RegisterDetailKeyValueAdapter extends FactoryAdapter<KeyValueModel> {

    public RegisterDetailKeyValueAdapter(Context context, List<KeyValueModel> items) {
        super(context, items);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_text;
    }

    static class ViewHolder implements ViewHolderFactory<KeyValueModel> {
        final TextView titleText;
        final TextView valueText;

        ViewHolder(View view) {
            titleText = BK.findById(view, R.id.item_title);
            valueText = BK.findById(view, R.id.item_text);
        }

        @Override
        public final void bind(KeyValueModel data) {
            titleText.setText(data.key);
            valueText.setText(data.value);
        }
    }

    @Override
    protected final ViewHolderFactory<KeyValueModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }
}
