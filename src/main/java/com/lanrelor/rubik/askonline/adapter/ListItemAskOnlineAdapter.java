/*
 * Shows the list of online consultations: each row view gets a ViewHolder that caches its views
 * and fills them from a ListItemAskOnlineMode with the user name, topic and date, and shows or
 * hides a new-reply flag according to the item's status_h value.
 */
package com.lanrelor.rubik.askonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.rubik.askonline.R;
import com.lanrelor.rubik.askonline.model.ListItemAskOnlineMode;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import butterknife.ButterKnife;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 在线咨询列表
 */
public class ListItemAskOnlineAdapter extends FactoryAdapter<ListItemAskOnlineMode> {

    public ListItemAskOnlineAdapter(Context context, List<ListItemAskOnlineMode> askList) {
        super(context, askList);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_ask_online;
    }


    static class ViewHolder implements ViewHolderFactory<ListItemAskOnlineMode> {

        TextView usernameText;
        TextView titleText;
        TextView timeText;
        ImageView newReplyFlag;

        final ListItemAskOnlineAdapter adapter;

        @Override
        public final void bind(ListItemAskOnlineMode data) {
            usernameText.setText(data.loginName);
            titleText.setText(data.topic);
            timeText.setText(data.date);
            // Only the exact string "1" takes the first branch; with the JSON constructor, an
            // absent status_h becomes an empty string and takes the else branch.
            if (data.statusH.equals("1")) {
                ViewUtils.setGone(newReplyFlag, false);
            } else {
                ViewUtils.setGone(newReplyFlag, true);
            }
        }

        /**
         * Runs once per row view; the ids must exist in the list_item_ask_online layout, otherwise
         * findById gives null for that field.
         */
        public ViewHolder(ListItemAskOnlineAdapter adapter1, View view) {
            this.adapter = adapter1;
            usernameText = ButterKnife.findById(view, R.id.ask_username);
            titleText = ButterKnife.findById(view, R.id.ask_title);
            timeText = ButterKnife.findById(view,R.id.ask_time);
            newReplyFlag = ButterKnife.findById(view,R.id.ask_new_reply_flag);
        }
    }

    @Override
    protected final ViewHolderFactory<ListItemAskOnlineMode> createViewHolder(View view) {
        return new ViewHolder(this, view);
    }
}
