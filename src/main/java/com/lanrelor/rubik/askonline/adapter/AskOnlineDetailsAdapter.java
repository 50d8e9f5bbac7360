/*
 * Shows the messages of one online consultation as list rows: the adapter supplies the row layout,
 * and for each row view it creates a ViewHolder that caches the row's views and fills them from an
 * AskDetailModel. The holder keeps a reference back to the adapter so it can reach the Context and
 * load icon drawables in bind.
 */
package com.lanrelor.rubik.askonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.askonline.R;
import com.lanrelor.rubik.askonline.model.AskDetailModel;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import butterknife.ButterKnife;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 在线咨询详细
 */
public class AskOnlineDetailsAdapter extends FactoryAdapter<AskDetailModel> implements
        View.OnClickListener {

    /**
     * Kept so each ViewHolder can load drawables from resources while binding.
     */
    final Context context;

    public AskOnlineDetailsAdapter(Context context, List<AskDetailModel> askList) {
        super(context, askList);
        this.context = context;
    }

    /**
     * The row layout must contain every id the ViewHolder constructor looks up, because a missing
     * id leaves that field null and bind would then fail on it.
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_ask_details;
    }


    static class ViewHolder implements ViewHolderFactory<AskDetailModel> {
        TextView askText;
        TextView timeText;
        TextView nameText;
        NetworkedCacheableImageView icon;
        final AskOnlineDetailsAdapter adapter;

        @Override
        public final void bind(AskDetailModel data) {
            PicassoBitmapOptions options = new PicassoBitmapOptions(icon);
            options.e = R.drawable.ico_user_photo_60;
            options.d = R.drawable.ico_user_photo_60;
            options.a(66).b(66);

            // Only a user_type of 1 gets the doctor icon; any other value, including the 0 that
            // optInt yields when the key is absent, gets the patient icon.
            if (data.userType == 1) {
                icon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ico_online_ask_doctor));
            } else {
                icon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.ico_online_ask_patient));
            }

            timeText.setText(data.time);
            nameText.setText(data.name);
            askText.setText(data.content);
        }

        /**
         * Looks up the row's views once, so bind can reuse them for every item later shown in this
         * row view.
         */
        public ViewHolder(AskOnlineDetailsAdapter adapter1, View view) {
            this.adapter = adapter1;
            askText = ButterKnife.findById(view, R.id.online_ask_text);
            timeText = ButterKnife.findById(view, R.id.online_ask_time);
            icon = ButterKnife.findById(view, R.id.online_ask_ico);
            nameText = ButterKnife.findById(view, R.id.online_name_text);
        }
    }

    @Override
    protected final ViewHolderFactory<AskDetailModel> createViewHolder(View view) {
        return new ViewHolder(this, view);
    }

    @Override
    public void onClick(View v) {

    }
}
