/*
 * Shows one booking as a list of label and value rows, built in one of two ways chosen by
 * registerType. Type 0 loads a stored booking by id through UserBookHistoryDetailTask, whose
 * result arrives in onDataLoaded; type 1 shows a booking just made, built from intent extras
 * without a request. Type and id come from the intent on a fresh start or from saved state after
 * recreation. With cancelling enabled, the header button opens a confirm dialog, and confirming
 * sends CancelRegisterTask for the same id. Back and submit both go to the home activity and
 * finish this one.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.adapter.RegisterDetailKeyValueAdapter;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.lanrelor.rubik.registration.task.CancelRegisterTask;
import com.lanrelor.rubik.registration.task.UserBookHistoryDetailTask;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.KeyValueModel;

/**
 * 预约信息页
 */
public class UserRegisterDetailActivity extends BaseLoadViewActivity
        implements DialogInterface.OnClickListener, View.OnClickListener {
    /**
     * 0 means a stored booking is loaded by id, and 1 means a booking passed in through extras;
     * any other value builds no header and shows no rows.
     */
    int registerType;
    /**
     * Sent as the "id" parameter of both the detail request and the cancel request.
     */
    int detailId;
    public String orderId;
    public String phone;
    public String configValue;
    public String registerId;

    Button submitButton;
    LinearListView listView;

    private final String defaultStatus = "0";
    private final String confirmedFlag = "Y";

    TextView tipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        submitButton = ButterKnife.findById(this, R.id.submit);
        tipView = ButterKnife.findById(this, R.id.register_tip);
        listView = ButterKnife.findById(this, R.id.list_view);
        submitButton.setOnClickListener(this);

        if (savedInstanceState == null) {
            // A missing "type" extra defaults to 0, so the stored booking is loaded by id, which
            // itself defaults to 0.
            registerType = getIntent().getIntExtra("type", 0);
            detailId = getIntent().getIntExtra("id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        HeaderView title;
        switch (registerType) {
            case 0:
                title = new HeaderView(this);
                title.setTitle(R.string.register_info);
                // With cancelling enabled, the header's right button asks before cancelling.
                if (RegisterNoteActivity.enableCancel) {
                    title.showRight();
                    View cancelButton = ButterKnife.findById(this, R.id.header_right_small);
                    cancelButton.setContentDescription(getString(R.string.register_cancel));
                    cancelButton.setOnClickListener(this);
                }
                submitButton.setText(R.string.back_home);
                tipView.setText(R.string.register_detail_tag);
                UserBookHistoryDetailTask detailTask = new UserBookHistoryDetailTask(this, this);
                detailTask.request.addParam("id", detailId);
                detailTask.request.send();
                break;
            case 1:
                title = new HeaderView(this);
                title.hideBack().setTitle(R.string.register_info);
                submitButton.setText(R.string.back_home);
                // No extra supplies sex, so the gender row shows whatever value the model holds by
                // default.
                UserRegisterDetailModel detail = new UserRegisterDetailModel(null);
                detail.deptName = getIntent().getStringExtra("dept_name");
                detail.preDate = getIntent().getStringExtra("pre_date");
                detail.name = getIntent().getStringExtra("name");
                detail.idCard = getIntent().getStringExtra("idcard");
                detail.phone = getIntent().getStringExtra("phone");
                detail.amPmFlag = getIntent().getStringExtra("am_pm_flag");
                showDetail(detail);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen: it opens the home activity and finishes this
        // one.
        goHome();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_detail_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.register_detail_content;
    }

    @Override
    public final void onDataLoaded(Object data) {
        // The detail task is expected to deliver a UserRegisterDetailModel; any other type fails
        // this cast.
        showDetail((UserRegisterDetailModel) data);
    }

    public final void showDetail(UserRegisterDetailModel detail) {
        // Only the flag "2" becomes the afternoon label; any other value, null included, becomes
        // the morning label, and the field is overwritten with the label.
        if ("2".equals(detail.amPmFlag)) {
            detail.amPmFlag = "下午";
        } else {
            detail.amPmFlag = "上午";
        }
        ArrayList<KeyValueModel> list = new ArrayList<KeyValueModel>();

        KeyValueModel.add(list, getString(R.string.register_doctor_dept), detail.deptName);
        // The visit date and the half-day label are joined by two spaces into one value.
        KeyValueModel.add(list, getString(R.string.treate_time), detail.preDate + "  " + detail.amPmFlag);
        KeyValueModel.add(list, getString(R.string.register_patient_name) + "  ", detail.name);
        KeyValueModel.add(list, getString(R.string.register_patient_gender) + "  ", detail.sex);
        KeyValueModel.add(list, getString(R.string.register_patient_idcard), detail.idCard);
        KeyValueModel.add(list, getString(R.string.register_patient_phone), detail.phone);

        // The list is rebuilt in full on each call and replaces any earlier adapter.
        RegisterDetailKeyValueAdapter adapter = new RegisterDetailKeyValueAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (registerType) {
            case 0:
                // Only the positive button sends the cancel request; the negative button does
                // nothing here.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    CancelRegisterTask cancelTask = new CancelRegisterTask(this, this);
                    cancelTask.request.addParam("id", detailId);
                    cancelTask.request.send();
                }
                break;
        }
    }

    private void goHome() {
        ActivityUtils.startActivity(this, AppContext.getInstance().getHomeActivity());
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Both known types go home, and other types ignore the button.
            switch (registerType) {
                case 0:
                    goHome();
                    break;
                case 1:
                    goHome();
                    break;
            }
        } else if (v.getId() == R.id.header_right_small) {
            // This activity listens to both dialog buttons, so the answer is handled in
            // onClick(DialogInterface, int).
            new AlertDialog.Builder(this).setTitle(R.string.register_cancel).setMessage(R.string.register_cancel_confirm)
                .setNegativeButton(R.string.tip_cancel, this).setPositiveButton(R.string.tip_ok, this).show();
        }
    }
}
