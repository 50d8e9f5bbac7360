/*
 * Lets the user type a new question and submit it with AskSubmitTask, closing the screen when the
 * result comes back as "success". The submit button starts disabled, and the watcher turns it on
 * only while the trimmed text is non-empty.
 */
package com.lanrelor.rubik.askonline.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanrelor.rubik.askonline.R;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;

public class MyAskOnlineActivity extends BaseLoadingActivity {

    Button submitButton;

    EditText contentEdit;
    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_ask);
        ButterKnife.inject(this);
        new HeaderView(this).enableBackButton().setTitle(R.string.tab_my_ask);

        contentEdit = ButterKnife.findById(this, R.id.my_ask_content);
        submitButton = ButterKnife.findById(this, R.id.submit);
        // The watcher fires only on text changes, so without this an empty field would start with
        // an enabled button.
        submitButton.setEnabled(false);
        contentEdit.addTextChangedListener(watcher);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is built for each click, so every submission gets its own request and
                // params; the untrimmed text is sent.
                new AskSubmitTask(MyAskOnlineActivity.this, MyAskOnlineActivity.this)
                        .addParam("content", contentEdit.getText().toString())
                        .request.send();
            }
        });


    }

    /**
     * Any string other than "success" leaves the screen open; both AskSubmitTask.deliverResult and
     * onDataLoaded lead here.
     */
    public final void onSubmitResult(String string) {
        if (string.equals("success")) {
            finish();
        }
    }

    /**
     * Instance field initializers run before onCreate, so this watcher is already non-null when
     * onCreate registers it, even though it is declared further down.
     */
    private TextWatcher watcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Trimming means a field holding only "  " keeps the button disabled.
            submitButton.setEnabled(!TextUtils.isEmpty(contentEdit.getText().toString().trim()));
        }
    };

    @Override
    public final void onDataLoaded(Object data) {
        onSubmitResult((String) data);
    }
}
