/*
 * Checks CustomSearchView's button and callback rules on a doctor list screen. The search button
 * is enabled only while there is text, and the clear button shows only with text. The search
 * listener hears a search click, or every text change once enableCallback has been called. A
 * recording Filter counts filtering passes, which run asynchronously, so the test waits on that
 * count.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Filter;

import com.lanrelor.rubik.registration.RegisterDoctorListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import testing.AppTest;

public class CustomSearchViewTest extends AppTest {

    @Test
    public void buttonsFollowTheTextAndTheListenerHearsSearches() {
        RegisterDoctorListActivity activity = start(RegisterDoctorListActivity.class,
                new Intent(app, RegisterDoctorListActivity.class).putExtra("dept_code", "D01").putExtra("dept_name", "内科"));
        List<String> searched = new ArrayList<>();
        List<String> filtered = new ArrayList<>();
        CustomSearchView search = new CustomSearchView(activity).setOnSearchListener(searched::add).setFilter(new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                filtered.add(constraint.toString());
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        });
        assertEquals(View.VISIBLE, search.searchButton.getVisibility());
        assertFalse(search.searchButton.isEnabled());
        search.setText("赵");
        waitFor(() -> filtered.size() == 1);
        assertTrue(search.searchButton.isEnabled());
        assertEquals(View.VISIBLE, search.quitButton.getVisibility());
        // Before enableCallback, typing only filters; the listener stays silent until the search
        // button is clicked.
        assertTrue(searched.isEmpty());
        search.searchButton.performClick();
        assertEquals("赵", searched.get(0));

        search.enableCallback();
        search.setText("赵敏");
        waitFor(() -> filtered.size() == 2);
        assertEquals("赵敏", searched.get(1));
        search.quitButton.performClick();
        assertEquals("", search.editText.getText().toString());
        // With the callback enabled, clearing through the quit button reports the empty string as
        // a search. It also disables the search button, hides the quit button and starts a third
        // filtering pass.
        assertEquals("", searched.get(2));
        assertFalse(search.searchButton.isEnabled());
        assertEquals(View.GONE, search.quitButton.getVisibility());
        waitFor(() -> filtered.size() == 3);
    }
}
