/*
 * Collects the patient's details for one chosen schedule slot and submits a registration. On first
 * start onCreate takes the schedule and the doctor and department fields from intent extras; after
 * recreation it takes them from the saved bundle. It then prefills the inputs from stored user
 * settings. A shared TextWatcher enables submit only while the required fields are non-empty.
 * Submit validates the ID card and the phone, builds a parameter map and sends a RegisterTask.
 * onDataLoaded then passes the booking details to UserRegisterDetailActivity. Both the back key
 * and the header's left button ask for confirmation before finishing.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.task.RegisterTask;
import com.pelvofen.valid.ValidUtils;
import com.pelvofen.widget.fonts.FontCheckbox;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

/**
 * 填写个人信息
 */
public class RegisterActivity extends BaseLoadingActivity implements View.OnClickListener {

    /**
     * onCreate reads its amPmFlag and preDate, and submit does nothing while this is null.
     */
    ListItemRegisterDoctorSchedule schedule;

    String doctorName;

    String deptName;

    String doctorPosition;

    private TextView deptNameView, doctorNameView, timeView, serialView;
    private Button admitDateButton;

    EditText nameInput;

    EditText addressInput;

    FontCheckbox maleCheck;

    FontCheckbox femaleCheck;

    EditText treatCardInput;

    EditText idCardInput;

    EditText phoneInput;

    private LinearLayout genderArea;

    Button submitButton;

    private AppConfig appConfig;

    /**
     * Shared by the name, ID card, phone, address and treat card inputs, so it reruns after an
     * edit to any of them.
     */
    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // The treat card is required only when RegisterNoteActivity.enableDeptRegister is
            // true. Example: name, ID card, phone and address filled, treat card empty and the
            // flag false gives an enabled button; with the flag true the same input gives a
            // disabled one.
            submitButton.setEnabled(
                !TextUtils.isEmpty(nameInput.getText()) &&
                    !TextUtils.isEmpty(idCardInput.getText()) &&
                    !TextUtils.isEmpty(phoneInput.getText()) &&
                    !TextUtils.isEmpty(addressInput.getText()) &&
                    (!RegisterNoteActivity.enableDeptRegister || !TextUtils.isEmpty(treatCardInput.getText())));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register);

        HeaderView headerview = new HeaderView(this);
        headerview.setTitle(R.string.register_top_title2);

        // Extras are read only on first creation; they must be present and must include
        // "schedule", or the later reads of schedule fail.
        if (savedInstanceState == null) {
            schedule = getIntent().getExtras().getParcelable("schedule");
            doctorName = getIntent().getExtras().getString("doctorName");
            doctorPosition = getIntent().getExtras().getString("doctorPosition");
            deptName = getIntent().getExtras().getString("deptName");
        } else {
            // Reads back the fields written in onSaveInstanceState through
            // RegisterActivity$$Icicle.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        appConfig = AppConfig.getInstance(this);
        findViewById(R.id.header_left_small).setOnClickListener(this);
        deptNameView =
            ButterKnife.findById(this, R.id.register_submit_doctor_depart);
        doctorNameView =
            ButterKnife.findById(this, R.id.register_submit_doctor_name);

        timeView = ButterKnife.findById(this, R.id.register_submit_doctor_time);
        admitDateButton = ButterKnife.findById(this, R.id.register_submit_doctor_admit_date);
        addressInput = ButterKnife.findById(this, R.id.register_address);
        nameInput = ButterKnife.findById(this, R.id.register_submit_name);
        maleCheck = ButterKnife.findById(this, R.id.check_male);
        femaleCheck = ButterKnife.findById(this, R.id.check_femal);
        genderArea = ButterKnife.findById(this, R.id.gender_area);
        // The same visibility later decides, on submit, whether sex comes from these checkboxes or
        // from the stored user_sex value.
        if (RegisterNoteActivity.showNoteBody) {
            genderArea.setVisibility(View.VISIBLE);
        } else {
            genderArea.setVisibility(View.GONE);
        }
        // The two listeners keep exactly one box checked. Checking male unchecks female; female's
        // listener then sets male to true, which it already is, so no further callback fires and
        // the chain stops.
        maleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    femaleCheck.setChecked(false);
                } else {
                    femaleCheck.setChecked(true);
                }

            }
        });
        femaleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    maleCheck.setChecked(false);
                } else {
                    maleCheck.setChecked(true);
                }

            }
        });
        treatCardInput =
            ButterKnife.findById(this, R.id.register_submit_treat_card);
        idCardInput = ButterKnife.findById(this, R.id.register_submit_idcard);
        phoneInput = ButterKnife.findById(this, R.id.register_submit_phone);
        serialView = ButterKnife.findById(this, R.id.register_serial);
        submitButton = ButterKnife.findById(this, R.id.submit);

        ButterKnife.findById(this, R.id.register_submit_doctor_admit_date).setOnClickListener(this);
        ButterKnife.findById(this, R.id.submit).setOnClickListener(this);

        deptNameView.setText(deptName);

        // A flag of "1" gives the morning label, "2" gives the afternoon label, and anything else
        // leaves it blank; a flag of " 2 " still matches because it is trimmed.
        String time = "";
        if ("1".equals(schedule.amPmFlag.trim())) {
            time = "上午";
        }
        if ("2".equals(schedule.amPmFlag.trim())) {
            time = "下午";
        }
        timeView.setText(schedule.preDate + "   " + time);
        // Each prefill runs the watcher once its listener is attached; the address is filled last
        // with its watcher in place, so the button's state reflects all the prefilled values.
        nameInput.addTextChangedListener(textWatcher);
        nameInput.setText(appConfig.getString("real_name"));
        treatCardInput.setText(appConfig.getString("treate_card"));
        treatCardInput.addTextChangedListener(textWatcher);
        idCardInput.addTextChangedListener(textWatcher);
        idCardInput.setText(appConfig.getString("id_card"));
        phoneInput.addTextChangedListener(textWatcher);
        phoneInput.setText(appConfig.getPhone());
        addressInput.addTextChangedListener(textWatcher);
        addressInput.setText(appConfig.getString("addresss"));
        // "1" checks male, which unchecks female through the listener; any other value sets male
        // unchecked, and if that changes male, female gets checked.
        if ("1".equals(AppConfig.getSharedString("user_sex"))) {
            maleCheck.setChecked(true);
        } else {
            maleCheck.setChecked(false);
        }

        // Shown only in the mode where the watcher also requires the treat card; nothing here
        // hides it again.
        if (RegisterNoteActivity.enableDeptRegister) {
            findViewById(R.id.treate_card_note).setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the Bundles restore call in onCreate.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onDataLoaded(Object result) {
        gotoRegisterDetail();
    }

    public final void gotoRegisterDetail() {
        Intent intent =
            new Intent(this, UserRegisterDetailActivity.class);
        intent.putExtra("type", 1);
        // Taken from the label, which onCreate set to deptName.
        intent.putExtra("dept_name", deptNameView.getText().toString());
        intent.putExtra("pre_date", schedule.preDate);
        intent.putExtra("am_pm_flag", schedule.amPmFlag);
        intent.putExtra("name", nameInput.getText().toString());
        intent.putExtra("idcard", idCardInput.getText().toString());
        intent.putExtra("phone", phoneInput.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int res = v.getId();
        if (res == R.id.register_submit_doctor_admit_date) {

        } else if (res == R.id.submit) {
            if (schedule == null) {
                return;
            }
            // The ID card is checked first; when it fails, only its toast shows and the phone is
            // not checked.
            if (!ValidUtils.isValidIdCard(idCardInput)) {
                Toaster.show(this, R.string.valid_idcard);
            } else if (!ValidUtils.isValidPhone(phoneInput.getText().toString())) {
                Toaster.show(this, R.string.valid_phone);
            } else {
                RegisterTask task = new RegisterTask(this, this);
                Map<String, String> map = new HashMap<String, String>();
                // Read from the AppConfig instance, while the prefilled sex value in onCreate came
                // from the static getSharedString.
                map.put("user_id", appConfig.getString("user_id"));
                map.put("name", nameInput.getText().toString());
                map.put("phone", phoneInput.getText().toString());
                map.put("id_card", idCardInput.getText().toString());
                map.put("dept_name", deptNameView.getText().toString());
                map.put("address", addressInput.getText().toString());
                // Sex is taken from the checkboxes while the gender row shows, else from the stored
                // user_sex value.
                map.put("sex", genderArea.getVisibility() == View.VISIBLE ? (maleCheck.isChecked() ? "1" : "0") : appConfig.getString("user_sex"));
                // Always sent, and may be empty when the treat card is not required.
                map.put("treate_card", treatCardInput.getText().toString());
                map.put("pre_date", schedule.preDate);
                map.put("am_pm_flag", schedule.amPmFlag);
                task.putParams(map);
                // A successful result arrives in RegisterTask.deliverResult, which opens the detail
                // screen.
                task.request.send();
            }
        } else if (res == R.id.header_left_small) {
            // The header's left button and the back key share this confirmation.
            showQuitDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never finishes directly; dismissing the dialog keeps the screen open.
        showQuitDialog();
    }

    private void showQuitDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.tip);
        dialog.setMessage(R.string.register_quit);
        // The cancel button only closes the dialog.
        dialog.setNegativeButton(R.string.tip_cancel,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            });
        dialog.setPositiveButton(R.string.tip_ok,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the confirm button ends the activity.
                    finish();
                }
            });
        dialog.create().show();
    }

}
