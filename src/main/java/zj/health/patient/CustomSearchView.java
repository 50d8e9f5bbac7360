/*
 * Wraps three views from an activity's layout (a text field, a clear button and a search button)
 * into a search box. The object registers itself as the field's TextWatcher, so every edit runs
 * afterTextChanged. That method shows or hides the clear button, enables or disables search, and
 * passes the text to an optional Filter. Once enableCallback has been called, it also reports the
 * text to the listener. The search button reports the current text only when clicked, and the
 * setters return this so they can be chained.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanrelor.resource.R;
import com.pelvofen.utils.ViewUtils;

public class CustomSearchView implements TextWatcher {
    public interface OnSearchListener {
        void onSearch(String text);
    }

    EditText editText;
    ImageView quitButton;
    Button searchButton;
    public OnSearchListener searchListener;
    int type;
    private Filter filter;
    /**
     * Starts false, so typing only filters until enableCallback turns live onSearch calls on;
     * nothing in this class turns them off again.
     */
    private boolean callbackEnabled = false;

    public CustomSearchView(Activity act) {
        editText = ButterKnife.findById(act, R.id.search_edit);
        searchButton = ButterKnife.findById(act, R.id.search_button);
        quitButton = ButterKnife.findById(act, R.id.search_quit);
        editText.addTextChangedListener(this);
        // Stays disabled until afterTextChanged sees non-empty text.
        searchButton.setEnabled(false);
        quitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field goes through afterTextChanged, so the buttons reset and the
                // filter reruns with an empty string.
                editText.setText("");
            }
        });
        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here, so setOnSearchListener must be called before a user can type
                // text and press search.
                searchListener.onSearch(editText.getText().toString());
            }
        });

    }

    public final CustomSearchView setFilter(Filter filter) {
        this.filter = filter;
        return this;
    }

    public final CustomSearchView setHint(int resId) {
        editText.setHint(resId);
        return this;
    }

    public final CustomSearchView setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
        return this;
    }

    public final CustomSearchView setType(int type) {
        this.type = type;
        return this;
    }

    public final CustomSearchView setButtonVisible(boolean v) {
        ViewUtils.setGone(searchButton, !v);
        return this;
    }

    public final CustomSearchView setText(String text) {
        editText.setText(text);
        // Puts the cursor after the new text, for example at 3 for "abc"; null text places it at
        // 0.
        editText.setSelection(text == null ? 0 : text.length());
        return this;
    }

    public final void enableCallback() {
        this.callbackEnabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty or null text hides the clear button and disables search; any other text shows the
        // button and enables search.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            ViewUtils.setGone(quitButton, false);
            searchButton.setEnabled(true);
        } else {
            ViewUtils.setGone(quitButton, true);
            searchButton.setEnabled(false);
        }
        // Runs on every change, including the clear done by the quit button.
        if (filter != null)
            filter.filter(s.toString());
        if (callbackEnabled && searchListener != null)
            searchListener.onSearch(s.toString());
    }
}
