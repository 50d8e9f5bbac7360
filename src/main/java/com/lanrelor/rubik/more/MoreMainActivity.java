/*
 * Shows the app's "more" screen. onCreate inflates the layout, fills the version label from
 * AppContext.versionName and routes four clickable rows to this activity's onClick, which
 * dispatches on the view id. In demo builds (AppConfig.isDemo) the terms row opens a local
 * disclaimer screen and the update row only shows a toast. Otherwise the terms row opens
 * WebClientActivity and the update row calls UpdateUitl.checkUpdate. The feedback row opens
 * FeedBackActivity, and the article row hands a fixed address to whatever app handles ACTION_VIEW.
 */
package com.lanrelor.rubik.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.umed.rubik.more.R;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.UpdateUitl;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 更多页面
 *
 */
public class MoreMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound in onCreate and only written there, to show the version string.
     */
    TextView versionNameView;

    /**
     * Opened by the btn_weixin row through an ACTION_VIEW intent, so the system chooses the app
     * that shows it.
     */
    private final String weixinUrl = "http://mp.weixin.qq.com/s?__biz=YOUR_BIZ_ID&mid=YOUR_MSG_ID&idx=5&sn=YOUR_SIGNATURE&scene=4#wechat_redirect";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more);
        // These lookups must run after setContentView, because before it the views are not in the
        // activity's hierarchy.
        versionNameView = ButterKnife.findById(this, R.id.more_version_name);
        ButterKnife.findById(this, R.id.more_service_role).setOnClickListener(this);
        ButterKnife.findById(this, R.id.more_update).setOnClickListener(this);
        ButterKnife.findById(this, R.id.more_feedback).setOnClickListener(this);
        ButterKnife.findById(this, R.id.btn_weixin).setOnClickListener(this);

        HeaderView headerview = new HeaderView(this);
        headerview.enableBackButton().setTitle(R.string.more_title);

        // version_info is a format string; AppContext.versionName is filled into its placeholder.
        versionNameView.setText(this.getString(R.string.version_info, AppContext.versionName));
    }

    @Override
    public void onClick(View view) {
        // One listener serves all four rows; the id picks the branch, and an id matching none of
        // them does nothing.
        int id = view.getId();
        // 服务条款
        if (id == R.id.more_service_role) {
            if (AppConfig.isDemo) {
                startActivity(new Intent(this, MoreDisclaimerActivity.class));
            } else {
                startActivity(new Intent(this, WebClientActivity.class));
            }
            // 检查更新
        } else if (id == R.id.more_update) {
            // 演示版不检查更新
            if (AppConfig.isDemo) {
                Toast.makeText(this, "当前版本是Demo演示版", Toast.LENGTH_LONG).show();
            } else {
                UpdateUitl.checkUpdate(this);
            }
            // 意见反馈
        } else if (id == R.id.more_feedback) {
            startActivity(new Intent(this, FeedBackActivity.class));
            // 微信文章
        } else if (id == R.id.btn_weixin) {
            // If no installed app handles ACTION_VIEW for this address, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(weixinUrl)));
        }
    }
}
