/*
 * Robolectric tests for booking an appointment: the note screen, the paged department list with
 * local search, the doctor and schedule lists, the booking form with its id card and phone checks,
 * and the booking detail with cancel. Screens pass data forward in Intent extras such as
 * dept_code, dept_name and a parcelable schedule. Several tests call login() first so the form and
 * the user center have a profile. Static switches on RegisterNoteActivity change what the screens
 * show; they are reset in finally blocks because they outlive a single test.
 */
package com.lanrelor.rubik.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.user.UpdateUserInfoActivity;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.pelvofen.valid.ValidUtils;
import com.pelvofen.widget.LinearListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testing.AppTest;
import zj.health.patient.activitys.HomeActivity;

public class RegistrationTest extends AppTest {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses setText, so the screen's text watchers run as they would for typing, and search filters
     * and submit checks are applied again.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The schedule extra is a ListItemRegisterDoctorSchedule parsed from the JSON, which uses the
     * pre_date and am_pm_flag keys.
     */
    private Intent slot(String deptName, String json) throws Exception {
        return new Intent(app, RegisterActivity.class).putExtra("deptName", deptName)
                .putExtra("schedule", new ListItemRegisterDoctorSchedule(new org.json.JSONObject(json)));
    }

    @Test
    public void noteScreenTogglesNotesAndSendsUserOn() throws Exception {
        RegisterNoteActivity note = start(RegisterNoteActivity.class, null);
        assertEquals("预约挂号", text(note, R.id.header_title));
        View more = note.findViewById(R.id.register_note_more);
        assertEquals(View.GONE, more.getVisibility());
        // The open button toggles the extra notes and swaps its icon between the open and the
        // close selector.
        click(note, R.id.register_note_open);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertTrue(shows((ImageView) note.findViewById(R.id.register_note_open), R.drawable.btn_register_note_close_selector));
        click(note, R.id.register_note_open);
        assertEquals(View.GONE, more.getVisibility());
        assertTrue(shows((ImageView) note.findViewById(R.id.register_note_open), R.drawable.btn_register_note_open_selector));
        assertEquals(View.GONE, note.findViewById(R.id.register_note_submit_2).getVisibility());

        // Without a login, the first submit starts only the login class named in AppConfig, so the
        // next queued start is null.
        click(note, R.id.register_note_submit_1);
        assertEquals(AppConfig.loginClassName, shadowOf(note).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(note).getNextStartedActivity());

        login();
        click(note, R.id.register_note_submit_1);
        follow(note, RegisterDepartListActivity.class);
        // With an empty phone, the department list still opens, and the profile editor is started
        // after it.
        AppConfig.getInstance(app).putString("phone", "");
        click(note, R.id.register_note_submit_1);
        follow(note, RegisterDepartListActivity.class);
        follow(note, UpdateUserInfoActivity.class);

        // The flag is read when a note screen is created, so a new instance is started here, and
        // the finally block clears the flag.
        RegisterNoteActivity.showSecondSubmit = true;
        try {
            RegisterNoteActivity second = start(RegisterNoteActivity.class, null);
            click(second, R.id.register_note_submit_2);
            SequenceNumListActivity sequence = follow(second, SequenceNumListActivity.class);
            assertEquals(View.VISIBLE, sequence.findViewById(R.id.header_right_small).getVisibility());
            TextView empty = (TextView) ((ListView) sequence.findViewById(android.R.id.list)).getEmptyView();
            assertEquals(app.getString(R.string.list_no_sequence), empty.getText().toString());
        } finally {
            RegisterNoteActivity.showSecondSubmit = false;
        }
    }

    /** Opens the department list and waits for its first page. */
    private DepartListFragment departments() {
        // Waits for a non-empty adapter, so callers begin with the first page loaded.
        RegisterDepartListActivity activity = start(RegisterDepartListActivity.class, null);
        DepartListFragment fragment = (DepartListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.list_container);
        waitFor(() -> !fragment.getListView().getAdapter().isEmpty());
        return fragment;
    }

    /**
     * Counts only data rows, leaving out the header or footer that the fragment adds around them.
     */
    private static int loaded(DepartListFragment fragment) {
        return ((HeaderViewListAdapter) fragment.getListAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void departmentsPageUntilTotalPageFilterByNameAndOpenTheSchedule() throws Exception {
        login();
        DepartListFragment fragment = departments();
        RegisterDepartListActivity activity = (RegisterDepartListActivity) fragment.getActivity();
        ListView list = fragment.getListView();
        assertEquals(10, loaded(fragment));
        assertEquals(0, list.getFirstVisiblePosition());
        // Scrolling past the first 10 rows loads the next page, for 14 in all.
        list.scrollListBy(list.getHeight());
        waitFor(() -> loaded(fragment) == 14);
        // Reaching the end again after the last page requests nothing. The sleep and idle give any
        // stray response time to land before the count is checked again.
        fragment.onScroll(list, 0, 15, 15);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, loaded(fragment));

        // Search filters the loaded rows by name: "外科" matches 2 departments, and clearing the box
        // brings back all 14.
        type(activity, R.id.search_edit, "外科");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("普外科", ((ListItemRegisterDepartModel) list.getAdapter().getItem(1)).deptName);
        type(activity, R.id.search_edit, "");
        assertEquals(14, list.getAdapter().getCount());

        type(activity, R.id.search_edit, "儿");
        // Position 0 of the filtered list is the matching department, and its code and name go to
        // the schedule screen as extras.
        list.performItemClick(null, 0, 0);
        Intent schedule = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterDoctorScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("D09", schedule.getStringExtra("dept_code"));
        assertEquals("儿科", schedule.getStringExtra("dept_name"));
    }

    @Test
    public void aSearchWithNoMatchKeepsItsTextWhilePagesAreLeft() throws Exception {
        login();
        DepartListFragment idle = departments();
        // With only the first page loaded and no match, the count stays at 10 and the empty view
        // shows the no-result text.
        type(idle.getActivity(), R.id.search_edit, "不存在的科");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, loaded(idle));
        assertTrue(idle.getView().findViewById(R.id.emptyview).isShown());
        assertEquals(app.getString(R.string.tip_no_searh_result), text(idle.getActivity(), R.id.emptyview));

        DepartListFragment loading = departments();
        // Here the second page is requested before the search is typed. Once its rows land, the
        // search still matches nothing, so the empty view stays shown.
        loading.onScroll(loading.getListView(), 0, 11, 11);
        type(loading.getActivity(), R.id.search_edit, "不存在的科");
        waitFor(() -> loaded(loading) == 14);
        assertTrue(loading.getView().findViewById(R.id.emptyview).isShown());
    }

    @Test
    public void scheduleListsTheSlotsOrTheEmptyViewAndOpensTheForm() {
        // D04 has no slots, so the empty view is shown.
        RegisterDoctorScheduleActivity empty = start(RegisterDoctorScheduleActivity.class,
                new Intent(app, RegisterDoctorScheduleActivity.class).putExtra("dept_code", "D04").putExtra("dept_name", "心内科"));
        waitFor(() -> empty.emptyView.isShown());

        ActivityController<RegisterDoctorScheduleActivity> controller = Robolectric.buildActivity(RegisterDoctorScheduleActivity.class,
                new Intent(app, RegisterDoctorScheduleActivity.class).putExtra("dept_code", "D01").putExtra("dept_name", "内科")).setup();
        waitFor(() -> controller.get().listView.getAdapter() != null);
        // After recreation the screen still has its dept_code and reloads its 4 slots.
        controller.recreate();
        RegisterDoctorScheduleActivity slots = controller.get();
        assertEquals("D01", slots.deptCode);
        waitFor(() -> slots.listView.getAdapter() != null && slots.listView.getAdapter().getCount() == 4);
        assertFalse(slots.emptyView.isShown());
        // The chosen slot travels to the form as a parcelable, together with the department name;
        // the assertions read both back from the intent.
        slots.listView.performItemClick(null, 1, 1);
        Intent form = shadowOf(slots).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("内科", form.getStringExtra("deptName"));
        ListItemRegisterDoctorSchedule slot = form.getParcelableExtra("schedule");
        assertEquals("2027-01-04", slot.preDate);
        assertEquals("2", slot.amPmFlag);
    }

    @Test
    public void formChecksIdCardThenPhoneAndBooks() throws Exception {
        login();
        // The activity is recreated at once, so the form is checked after restoring state. It
        // shows the slot's department, its time with flag "1" as 上午, and the logged-in profile
        // filled in.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class,
                slot("内科", "{\"pre_date\":\"2027-01-05\",\"am_pm_flag\":\"1\"}")).setup();
        controller.recreate();
        RegisterActivity form = controller.get();
        assertEquals("内科", text(form, R.id.register_submit_doctor_depart));
        assertEquals("2027-01-05   上午", text(form, R.id.register_submit_doctor_time));
        assertEquals("张三", form.nameInput.getText().toString());
        assertTrue(form.maleCheck.isChecked());
        assertFalse(form.femaleCheck.isChecked());
        assertTrue(form.submitButton.isEnabled());

        // The id card is checked before the phone: with both wrong, only the id card toast
        // appears. The first number differs from a valid one only in its last check digit, and the
        // phone fails because it starts with 2.
        type(form, R.id.register_submit_idcard, "110105199003071238");
        type(form, R.id.register_submit_phone, "2380013800");
        click(form, R.id.submit);
        assertEquals(app.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());
        type(form, R.id.register_submit_idcard, "110105199003071239");
        click(form, R.id.submit);
        assertEquals(app.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        type(form, R.id.register_submit_phone, "13700137000");
        // Checking female clears male. Booking then opens the detail with type 1 and the values
        // that were submitted.
        form.femaleCheck.setChecked(true);
        click(form, R.id.submit);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("type", 0));
        assertEquals("内科", detail.getStringExtra("dept_name"));
        assertEquals("2027-01-05", detail.getStringExtra("pre_date"));
        assertEquals("1", detail.getStringExtra("am_pm_flag"));
        assertEquals("张三", detail.getStringExtra("name"));
        assertEquals("13700137000", detail.getStringExtra("phone"));
        // Booking 3 is the one just made. Its fourth row reads "0" after female was checked, the
        // same value that user_sex uses below to preselect female.
        UserRegisterDetailActivity saved = start(UserRegisterDetailActivity.class, new Intent(app, UserRegisterDetailActivity.class).putExtra("id", 3));
        waitFor(() -> saved.listView.getChildCount() == 6);
        assertEquals("0", ((TextView) saved.listView.getChildAt(3).findViewById(R.id.item_text)).getText().toString());

        // Leaving asks for confirmation. The negative button keeps the form; the positive button,
        // reached through the header back button, finishes it.
        form.onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        click(form, R.id.header_left_small);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());

        // The form preselects the sex from the user_sex setting when it opens.
        AppConfig.getInstance(app).putString("user_sex", "0");
        RegisterActivity female = start(RegisterActivity.class, form.getIntent());
        assertTrue(female.femaleCheck.isChecked());
        assertFalse(female.maleCheck.isChecked());
    }

    @Test
    public void submitIsEnabledOnlyWithTheRequiredFields() throws Exception {
        login();
        RegisterActivity form = start(RegisterActivity.class, slot("内科", "{\"pre_date\":\"2027-01-05\",\"am_pm_flag\":\"1\"}"));
        // Clearing any one required field disables submit, and restoring its old value enables it
        // again.
        int[] required = {R.id.register_submit_name, R.id.register_submit_idcard, R.id.register_submit_phone, R.id.register_address};
        for (int id : required) {
            String value = text(form, id);
            type(form, id, "");
            assertFalse(form.submitButton.isEnabled());
            type(form, id, value);
            assertTrue(form.submitButton.isEnabled());
        }
        // With department registration on, the treatment card becomes a required field too.
        RegisterNoteActivity.enableDeptRegister = true;
        try {
            type(form, R.id.register_submit_treat_card, "");
            assertFalse(form.submitButton.isEnabled());
            type(form, R.id.register_submit_treat_card, "T1");
            assertTrue(form.submitButton.isEnabled());
        } finally {
            RegisterNoteActivity.enableDeptRegister = false;
        }
    }

    @Test
    public void detailShowsTheNewBookingAndGoesHome() {
        // Type 1 builds the detail from extras alone. Flag "2" shows as 下午 after the date, with
        // two spaces here against three on the form.
        UserRegisterDetailActivity detail = start(UserRegisterDetailActivity.class, new Intent(app, UserRegisterDetailActivity.class)
                .putExtra("type", 1).putExtra("dept_name", "内科").putExtra("pre_date", "2027-01-04").putExtra("am_pm_flag", "2")
                .putExtra("name", "张三").putExtra("idcard", "110105199003071239").putExtra("phone", "13800138000"));
        LinearListView rows = detail.listView;
        assertEquals(6, rows.getChildCount());
        assertEquals("2027-01-04  下午", ((TextView) rows.getChildAt(1).findViewById(R.id.item_text)).getText().toString());
        // The header back button is hidden. Both submit and the system back go to HomeActivity,
        // and submit also finishes the detail.
        assertEquals(View.GONE, detail.findViewById(R.id.header_left_small).getVisibility());
        click(detail, R.id.submit);
        follow(detail, HomeActivity.class);
        assertTrue(detail.isFinishing());
        UserRegisterDetailActivity again = start(UserRegisterDetailActivity.class, detail.getIntent());
        again.onBackPressed();
        follow(again, HomeActivity.class);
    }

    @Test
    public void savedBookingLoadsByIdAndCancelsWhenEnabled() throws Exception {
        login();
        UserCenterActivity center = start(UserCenterActivity.class, null);
        ListView bookings = center.findViewById(android.R.id.list);
        waitFor(() -> !bookings.getAdapter().isEmpty());
        // Opening a saved booking passes its id, and the detail fetches the booking by that id.
        bookings.performItemClick(null, 0, 0);
        ActivityController<UserRegisterDetailActivity> controller = Robolectric.buildActivity(UserRegisterDetailActivity.class,
                shadowOf(center).getNextStartedActivity()).setup();
        // The cancel button stays hidden until RegisterNoteActivity.enableCancel is set, and the
        // recreate below applies the flag.
        assertEquals(View.GONE, controller.get().findViewById(R.id.header_right_small).getVisibility());
        RegisterNoteActivity.enableCancel = true;
        try {
            controller.recreate();
            UserRegisterDetailActivity detail = controller.get();
            waitFor(() -> detail.listView.getChildCount() == 6);
            assertEquals("内科", ((TextView) detail.listView.getChildAt(0).findViewById(R.id.item_text)).getText().toString());
            assertEquals("1", detail.registerId);
            View cancel = detail.findViewById(R.id.header_right_small);
            assertEquals(app.getString(R.string.register_cancel), cancel.getContentDescription());

            // Declining the dialog leaves the detail open; the sleep and idle let any request
            // finish before that is checked. Confirming cancels the booking, shows the success
            // toast and finishes the screen.
            cancel.performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(detail.isFinishing());
            cancel.performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForToast(app.getString(R.string.register_cancel_success));
            assertTrue(detail.isFinishing());
        } finally {
            RegisterNoteActivity.enableCancel = false;
        }
        // A new user center lists only the booking that remains.
        ListView list = start(UserCenterActivity.class, null).findViewById(android.R.id.list);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        waitFor(() -> !rows.isEmpty());
        assertEquals(1, rows.getWrappedAdapter().getCount());
        assertEquals("外科", ((ListItemRegisterBookHistoryModel) rows.getItem(0)).deptName);
    }

    @Test
    public void doctorListSearchesNamesAndOpensTheDepartmentSchedule() {
        ActivityController<RegisterDoctorListActivity> controller = Robolectric.buildActivity(RegisterDoctorListActivity.class,
                new Intent(app, RegisterDoctorListActivity.class).putExtra("dept_code", "D01").putExtra("dept_name", "内科")).setup();
        controller.recreate();
        RegisterDoctorListActivity doctors = controller.get();
        waitFor(() -> doctors.listView.getAdapter() != null && doctors.listView.getAdapter().getCount() == 4);
        assertEquals("内科", text(doctors, R.id.header_title));
        // The name filter matches both the lowercase term and the uppercase full-name term, and
        // the longer term narrows 3 doctors to 2.
        type(doctors, R.id.search_edit, "li");
        assertEquals(3, doctors.listView.getAdapter().getCount());
        type(doctors, R.id.search_edit, "LI MING");
        assertEquals(2, doctors.listView.getAdapter().getCount());
        // A doctor row opens the schedule for the whole department, carrying this screen's own
        // dept code and name.
        doctors.listView.performItemClick(null, 1, 1);
        Intent schedule = shadowOf(doctors).getNextStartedActivity();
        assertEquals(RegisterDoctorScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("D01", schedule.getStringExtra("dept_code"));
        assertEquals("内科", schedule.getStringExtra("dept_name"));
        type(doctors, R.id.search_edit, "xyz");
        assertTrue(doctors.emptyView.isShown());
    }

    @Test
    public void idCardAndPhoneRules() {
        EditText id = new EditText(app);
        // 18-digit numbers must end in the correct check digit, and x is accepted in either case;
        // a 15-digit number is accepted too.
        for (String valid : new String[] {"110105199003071239", "11010519491231002x", "11010519491231002X", "110105900307123"}) {
            id.setText(valid);
            assertTrue(valid, ValidUtils.isValidIdCard(id));
        }
        // A wrong check digit, 17 or 19 characters, a letter other than x, and empty input are all
        // rejected.
        for (String invalid : new String[] {"110105199003071238", "11010519900307123", "1101051990030712390", "11010519900307123A", ""}) {
            id.setText(invalid);
            assertFalse(invalid, ValidUtils.isValidIdCard(id));
        }
        // A phone number needs exactly 11 digits and must start with 1.
        assertTrue(ValidUtils.isValidPhone("13800138000"));
        assertFalse(ValidUtils.isValidPhone("23800138000"));
        assertFalse(ValidUtils.isValidPhone("1380013800"));
        assertFalse(ValidUtils.isValidPhone("138001380001"));
        assertFalse(ValidUtils.isValidPhone("1380013800a"));
    }
}
