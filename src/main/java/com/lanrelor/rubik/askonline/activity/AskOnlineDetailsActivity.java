/*
 * Shows one question dialogue as a chat-style list, loading pages of AskDetailModel messages from
 * the server and sending typed replies through AskSendTask. onCreate binds the views, builds the
 * pager and the send task, and starts the first load. Loaded pages arrive in onDataLoaded.
 * AskSendTask calls ensureMessageList and updateList after a reply is returned. The messages list
 * is shared by both paths and by the adapter, which is built once over that same list, so later
 * changes show after notifyDataSetChanged.
 */
package com.lanrelor.rubik.askonline.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.askonline.R;
import com.lanrelor.rubik.askonline.adapter.AskOnlineDetailsAdapter;
import com.lanrelor.rubik.askonline.model.AskDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.HeaderFooterListAdapter;
import zj.health.patient.ui.ListViewScrollHeader;
import zj.health.patient.ui.RequestPagerBuilder;
import zj.health.patient.ui.ResourceLoadingIndicator;
import zj.health.patient.utils.Toaster;

public class AskOnlineDetailsActivity extends BaseLoadingActivity {
    private ResourceLoadingIndicator loadingIndicator;

    /**
     * The dialogue sent with every page request and every reply; onCreate overwrites it from the
     * "dialogue_id" extra.
     */
    long dialogueId;
    int position;
    int type = 0;
    String name;

    EditText talkEdit;

    Button sendButton;

    RelativeLayout mediaLayout;

    ImageView volumeImage;

    LinearLayout recordLayout;

    ImageView cancelImage;

    ImageView shortImage;

    TextView recordTip;

    ProgressBar recordProgress;

    Button talkButton;

    LinearLayout sendToolLayout;

    ListView listView;

    Button addToolButton;

    ImageButton cameraButton;

    Button addVideoButton;

    ImageButton pictureButton;

    /**
     * Earlier pages sit in front and sent replies at the end; it stays null until the first load
     * or send, so callers go through ensureMessageList first.
     */
    ArrayList messages;
    private HeaderFooterListAdapter adapter;
    private RequestPagerBuilder requestBuilder;
    AskSendTask sendTask;
    /**
     * When true, the next loaded page replaces the list instead of being prepended; onDataLoaded
     * resets it after every load.
     */
    private boolean refreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ask_details);
        new HeaderView(this).enableBackButton().setTitle(R.string.tab_ask_title);
        ButterKnife.inject(this);
        // Read as an int extra, so the id must be put as an int under "dialogue_id"; a missing key
        // or another stored type yields 0.
        dialogueId = getIntent().getIntExtra("dialogue_id", 0);
        mediaLayout = ButterKnife.findById(this, R.id.layout_media);
        volumeImage = ButterKnife.findById(this, R.id.mvVolume);
        recordLayout = ButterKnife.findById(this, R.id.recode_layout);
        cancelImage = ButterKnife.findById(this, R.id.cancel_image);
        shortImage = ButterKnife.findById(this, R.id.short_image);
        recordTip = ButterKnife.findById(this, R.id.recode_tip);
        addToolButton = ButterKnife.findById(this, R.id.add_tool);
        talkEdit = ButterKnife.findById(this, R.id.talk_edit);
        sendButton = ButterKnife.findById(this, R.id.talk_send);
        sendToolLayout = ButterKnife.findById(this, R.id.send_tool);
        cameraButton = ButterKnife.findById(this, R.id.send_camera);
        pictureButton = ButterKnife.findById(this, R.id.send_picture);
        addVideoButton = ButterKnife.findById(this, R.id.add_video);
        talkButton = ButterKnife.findById(this, R.id.talk_button);
        recordProgress = ButterKnife.findById(this, R.id.recode_progress);
        listView = ButterKnife.findById(this, R.id.list_view);

        loadingIndicator = new ResourceLoadingIndicator(this, R.string.online_question_loading);
        // TRANSCRIPT_MODE_NORMAL scrolls to the bottom on a data change only when the last row is
        // already visible, so a new reply shows without moving a reader who has scrolled up.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

        // Pages are requested for this dialogue with its id sent as a string, and the response's
        // "list" array is parsed into AskDetailModel objects.
        requestBuilder = new RequestPagerBuilder(this, this)
                .api("ZX001003")
                .param("dialogue_id", dialogueId + "").parseList("list", AskDetailModel.class);
        sendTask = new AskSendTask(this, this);

        ListViewScrollHeader listViewHeader = new ListViewScrollHeader(requestBuilder, loadingIndicator);
        listView.setOnScrollListener(listViewHeader);
        requestBuilder.loadNextPage();
        talkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Send is disabled on every edit, and afterTextChanged turns it back on when text
                // remains, so the button follows the field's contents.
                sendButton.setEnabled(false);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(talkEdit.getText())) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text counts as empty here even though the watcher enables the
                // button for it; for example, "  " shows the empty toast instead of sending.
                if (talkEdit.getText().toString().trim().equals("")) {
                    Toaster.show(AskOnlineDetailsActivity.this, R.string.ask_online_empty);
                } else {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("dialogue_id", dialogueId + "");
                    params.put("content", talkEdit.getText().toString());
                    // The untrimmed text is sent, and the returned reply is handled in
                    // AskSendTask.deliverResult.
                    sendTask.setParams(params).request.send();
                }
            }
        });
    }

    @Override
    public final void onDataLoaded(Object data) {
        // Each call carries one page as an ArrayList; a null or empty page changes nothing except
        // resetting the refresh flag.
        ArrayList messageList = (ArrayList) data;
        if (refreshing && messages != null) {
            // 刷新完成，清空之前列表后，插入新数据。
            messages.clear();
        }

        refreshing = false;

        ensureMessageList();
        if (messageList != null && !messageList.isEmpty()) {
            // Each loaded page lands above the messages already shown; with 20 shown and a page of
            // 10, the old first message moves to index 10.
            messages.addAll(0, messageList);

            updateList(messageList.size());
        }

    }


    /**
     * Creates the shared list lazily, and must run before messages is touched, because a sent
     * reply may come back before any page has loaded.
     */
    final void ensureMessageList() {
        if (messages == null) {
            messages = new ArrayList();
        }
    }

    /**
     * On the first call it builds the adapter over messages and jumps to the newest row. On later
     * calls it refreshes the data and selects row newMessageCount at the old top offset. For
     * example, after a page of 10 is prepended, setSelectionFromTop(10, offset) keeps the former
     * top row at the same pixel position.
     */
    final void updateList(int newMessageCount) {
        if (adapter == null) {
            // The list adapter is wrapped in HeaderFooterListAdapter, so later refreshes reach it
            // through the wrapper's wrapped field cast back to AskOnlineDetailsAdapter.
            adapter = new HeaderFooterListAdapter(listView, new AskOnlineDetailsAdapter(this, messages));
            listView.setAdapter(adapter);
            // Size minus one selects the newest message; with a single message this is row 0.
            listView.setSelection(messages.size() - 1);
            loadingIndicator.bind(adapter, false, false);
        } else {
            loadingIndicator.setLoading(false);

            // keep the row that was on top in place after older messages were inserted above it
            int offset;
            // The first visible row; when no rows are laid out it is null and the offset falls
            // back to 0.
            View view = listView.getChildAt(0);
            if (view == null) {
                offset = 0;
            } else {
                offset = view.getTop();
            }

            ((AskOnlineDetailsAdapter) adapter.wrapped).notifyDataSetChanged();
            // newMessageCount is the count of prepended rows after a page load, or messages.size()
            // after AskSendTask appends a reply.
            listView.setSelectionFromTop(newMessageCount, offset);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logging happens only when AppConfig.DEBUG is set.
        if (AppConfig.DEBUG) {
            Log.d("GroupMessageActivity", "onDestroy");
        }
    }

}
