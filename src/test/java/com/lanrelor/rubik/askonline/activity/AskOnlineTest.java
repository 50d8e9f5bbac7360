/*
 * Robolectric tests for the online question screens, run after login() against the server held in
 * the server field. The list activity and the fragment fetch the questions, show them newest
 * first, and pass the chosen dialogue_id to AskOnlineDetailsActivity. The detail screen pages
 * older messages in when the list comes to rest at the top, and appends the messages that are
 * sent. Results arrive asynchronously, so each check on loaded data first waits with waitFor.
 */
package com.lanrelor.rubik.askonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.askonline.R;
import com.lanrelor.rubik.askonline.model.AskDetailModel;
import com.lanrelor.rubik.askonline.model.ListItemAskOnlineMode;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.HospitalServer;
import testing.AppTest;

public class AskOnlineTest extends AppTest {

    /**
     * Casts the adapter item, so calling it on a header or footer row fails with
     * ClassCastException.
     */
    private static String topic(ListAdapter adapter, int position) {
        return ((ListItemAskOnlineMode) adapter.getItem(position)).topic;
    }

    @Test
    public void listShowsTheQuestionsNewestFirstAndOpensThem() throws Exception {
        login();
        AskOnlineListActivity list = start(AskOnlineListActivity.class, null);
        waitFor(() -> list.listView.getAdapter() != null);
        assertEquals(3, list.listView.getAdapter().getCount());
        assertEquals("体检发现血压偏高怎么办？", topic(list.listView.getAdapter(), 0));
        assertEquals(View.VISIBLE, list.listView.getVisibility());

        // The top row is the newest question, whose dialogue id is 3 in the default data.
        list.listView.performItemClick(null, 0, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(3, details.getIntExtra("dialogue_id", 0));
        click(list, R.id.submit);
        follow(list, MyAskOnlineActivity.class);
    }

    @Test
    public void emptyListShowsTheNoDataText() throws Exception {
        // The seed holds only a user record, so the restarted server has no questions. The API url
        // is pointed at the new server because that server gets its own url.
        Path seed = Files.createTempFile("seed", ".txt");
        Files.write(seed, "user|1|zhangsan|123456|张三|||||\n".getBytes("UTF-8"));
        server.stop();
        server = HospitalServer.start(seed);
        com.lanrelor.resource.AppConfig.getInstance(app).setApiUrl(server.url());
        login();
        AskOnlineListActivity list = start(AskOnlineListActivity.class, null);
        waitFor(() -> list.emptyView.isShown());
        assertEquals(app.getString(R.string.tip_no_data), list.emptyView.getText().toString());
    }

    @Test
    public void askingAQuestionClosesTheFormAndListsIt() throws Exception {
        login();
        // A controller is kept so the list can be paused and resumed after the form closes.
        ActivityController<AskOnlineListActivity> controller = Robolectric.buildActivity(AskOnlineListActivity.class).setup();
        AskOnlineListActivity list = controller.get();
        waitFor(() -> list.listView.getAdapter() != null);
        click(list, R.id.submit);
        MyAskOnlineActivity form = follow(list, MyAskOnlineActivity.class);
        assertFalse(form.submitButton.isEnabled());
        // Whitespace alone counts as empty and keeps submit disabled.
        form.contentEdit.setText("   ");
        assertFalse(form.submitButton.isEnabled());
        form.contentEdit.setText("胸口疼");
        assertTrue(form.submitButton.isEnabled());
        click(form, R.id.submit);
        waitFor(form::isFinishing);

        // Resuming fetches the list again; it now holds 4 questions, with the new one first.
        controller.pause().resume();
        waitFor(() -> list.listView.getAdapter().getCount() == 4);
        assertEquals("胸口疼", topic(list.listView.getAdapter(), 0));
    }

    @Test
    public void dialogueShowsNewestPageLoadsOlderAboveAndSends() {
        login();
        AskOnlineDetailsActivity details = start(AskOnlineDetailsActivity.class,
                new Intent(app, AskOnlineDetailsActivity.class).putExtra("dialogue_id", 1));
        // The first page is the newest 10 messages, with the oldest of them at index 0 and the
        // latest reply at index 9.
        waitFor(() -> details.messages != null);
        assertEquals(10, details.messages.size());
        ListView list = details.listView;
        assertEquals("不客气，注意休息。", ((AskDetailModel) details.messages.get(9)).content);
        // The reply row gets the doctor icon, and the question before it gets the patient icon.
        View doctor = list.getAdapter().getView(9, null, list);
        assertTrue(shows((ImageView) doctor.findViewById(R.id.online_ask_ico), R.drawable.ico_online_ask_doctor));
        View patient = list.getAdapter().getView(8, null, list);
        assertTrue(shows((ImageView) patient.findViewById(R.id.online_ask_ico), R.drawable.ico_online_ask_patient));

        // The scroll listener is called directly, because coming to rest at the top is what loads
        // the next older page.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        list.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals(0, list.getFirstVisiblePosition());
        int top = list.getChildAt(0).getTop();
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The 4 older messages are put in front, giving 14: the oldest is now first and the latest
        // is still last.
        waitFor(() -> details.messages.size() == 14);
        assertEquals("最近经常头痛，需要做什么检查？", ((AskDetailModel) details.messages.get(0)).content);
        assertEquals("不客气，注意休息。", ((AskDetailModel) details.messages.get(13)).content);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // After the insert, the first visible position moves from 0 to 4 with the same top offset,
        // so the row that was on screen stays in place.
        assertEquals(4, list.getFirstVisiblePosition());
        assertEquals(top, list.getChildAt(0).getTop());
        // A second rest at the top loads nothing more, so the 14 messages are the whole dialogue.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(14, details.messages.size());

        // Blank input is refused with a toast. A real message is appended at index 14 and the edit
        // box is cleared.
        details.talkEdit.setText("  ");
        click(details, R.id.talk_send);
        assertEquals(app.getString(R.string.ask_online_empty), ShadowToast.getTextOfLatestToast());
        details.talkEdit.setText("血压145/95");
        click(details, R.id.talk_send);
        waitFor(() -> details.messages.size() == 15);
        assertEquals("血压145/95", ((AskDetailModel) details.messages.get(14)).content);
        assertEquals("", details.talkEdit.getText().toString());
    }

    /**
     * The fragment wraps its rows in a HeaderViewListAdapter, and the wrapped adapter counts only
     * the data rows.
     */
    private static ListAdapter rows(AskOnlineFragement fragment) {
        return ((android.widget.HeaderViewListAdapter) fragment.getListAdapter()).getWrappedAdapter();
    }

    /**
     * Controller from the latest host() call, kept so that a test can recreate that activity.
     */
    private ActivityController<FragmentActivity> host;

    /**
     * Hosts a new fragment in its own activity, with "type" as its argument: 0 lists all questions
     * and 1 lists only the logged-in user's. The main looper is idled so the commit has run before
     * the method returns.
     */
    private AskOnlineFragement host(int type) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        AskOnlineFragement fragment = new AskOnlineFragement();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void fragmentPagesAllOrOwnQuestionsAndOpensOne() {
        login();
        AskOnlineFragement all = host(0);
        waitFor(() -> rows(all).getCount() == 3);
        host(1);
        // Recreating rebuilds the fragment from saved state, so it is looked up again from the
        // fragment manager instead of reusing the old reference.
        host.recreate();
        AskOnlineFragement own = (AskOnlineFragement) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> own.getListAdapter() != null && rows(own).getCount() == 2);
        assertEquals("体检发现血压偏高怎么办？", topic(rows(own), 0));
        own.getListView().performItemClick(null, 1, 1);
        Intent details = shadowOf(own.getActivity()).getNextStartedActivity();
        assertEquals(AskOnlineDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("dialogue_id", 0));

        // With user_id switched to a user who has no questions, the fragment shows the no-data
        // toast and its empty view.
        com.lanrelor.resource.AppConfig.getInstance(app).putString("user_id", "3");
        AskOnlineFragement none = host(1);
        waitForToast(app.getString(R.string.tip_no_data));
        assertTrue(((TextView) none.getView().findViewById(R.id.emptyview)).isShown());
    }
}
