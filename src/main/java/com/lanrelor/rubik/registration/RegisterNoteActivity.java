/*
 * Entry screen for registration that sends a logged-in user on to booking. The first submit button
 * leads to the department list and the second to the sequence number list, and both pass through
 * the login and profile check first. A third control expands or collapses an extra notes panel and
 * swaps its icon to match. The static flags are process-wide switches that other screens also
 * read.
 */
package com.lanrelor.rubik.registration;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.pelvofen.utils.ViewUtils;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Utils;

public class RegisterNoteActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Here showSecondSubmit decides whether the second submit button appears, and
     * UserRegisterDetailActivity reads enableCancel to offer cancelling.
     */
    public static boolean enableDeptRegister = false, enableSequenceRegister = false, enableCancel = false, showSecondSubmit = false, showNoteBody = true;

    View moreView;
    ImageView openIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_register_note);
        if (RegisterNoteActivity.showSecondSubmit) {
            findViewById(R.id.register_note_submit_2).setVisibility(View.VISIBLE);
        }
        moreView = ButterKnife.findById(this, R.id.register_note_more);
        openIcon = ButterKnife.findById(this, R.id.register_note_open);

        //重新定义绑定监听点,并绑定button监听点
        ButterKnife.findById(this, R.id.register_note_submit_1).setOnClickListener(this);
        // The listener is attached even when the second button stays hidden, so revealing it needs
        // nothing further.
        ButterKnife.findById(this, R.id.register_note_submit_2).setOnClickListener(this);
        ButterKnife.findById(this, R.id.register_note_open).setOnClickListener(this);

        //自定义标题栏布局
        HeaderView title = new HeaderView(RegisterNoteActivity.this);
        title.hideBack().setTitle(Utils.resolveAttr(this, R.attr.register_title));
    }

    // Returns false only when the user is not logged in; an incomplete profile still continues.
    private boolean checkLoginAndProfile() {
        if (AppContext.isLogin) {
            // A logged-in user without profile data is sent to the profile screen with from=1, yet
            // the method still returns true, so the caller also opens its next screen.
            if (!AppConfig.getInstance(RegisterNoteActivity.this).hasUserInfo()) {
                Intent it = new Intent();
                it.setComponent(new ComponentName(this, "com.lanrelor.rubik.user.UpdateUserInfoActivity"));
                it.putExtra("from", 1);
                startActivity(it);
            }
        } else {
            Intent it = new Intent();
            // The login screen's class is looked up by name from AppConfig and gets the same
            // from=1 extra.
            it.setComponent(new ComponentName(this, AppConfig.loginClassName));
            it.putExtra("from", 1);
            startActivity(it);
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.register_note_submit_1) {
            if (this.checkLoginAndProfile()) {
                Intent it = new Intent(RegisterNoteActivity.this, RegisterDepartListActivity.class);
                startActivity(it);
            }
        } else if (v.getId() == R.id.register_note_submit_2) {
            if (this.checkLoginAndProfile()) {
                Intent it = new Intent(RegisterNoteActivity.this, SequenceNumListActivity.class);
                startActivity(it);
            }
        } else if (v.getId() == R.id.register_note_open) {
            // A visible panel is collapsed and shows the "open" icon; otherwise it is expanded and
            // shows the "close" icon.
            if (moreView.getVisibility() == View.VISIBLE) {
                ViewUtils.setGone(moreView, true);
                openIcon.setImageResource(R.drawable.btn_register_note_open_selector);
            } else {
                ViewUtils.setGone(moreView, false);
                openIcon.setImageResource(R.drawable.btn_register_note_close_selector);
            }
        }
    }
}
