/*
 * Checks the order in TitlePopup's item click handling: the popup must already be dismissed when
 * its item listener runs.
 */
package com.pelvofen.widget.titlepup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import testing.AppTest;

public class TitlePopupTest extends AppTest {

    @Test
    public void itemClickClosesThePopupThenTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitlePopup popup = new TitlePopup(activity);
        popup.items.add("全部");
        popup.items.add("我的");
        List<String> clicks = new ArrayList<>();
        // The listener records the popup's showing state at the moment it is called, so the
        // recorded "1 closed" proves dismissal happens before the callback.
        popup.onItemOnClickListener = position -> clicks.add(position + (popup.isShowing() ? " open" : " closed"));
        popup.showAsDropDown(activity.getWindow().getDecorView());
        assertTrue(popup.isShowing());
        ((ListView) popup.getContentView()).performItemClick(null, 1, 1);
        assertFalse(popup.isShowing());
        assertEquals("[1 closed]", clicks.toString());
    }
}
