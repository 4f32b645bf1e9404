/*
 * Checks the day report screen against three stored expenses, two on 5 March 2025 and one on the
 * 6th. A helper taps the date label and answers the date dialog. Each test then reads the list,
 * the total and the count, or taps a row and edits it through the dialog. The dialog's update
 * refuses an empty or non-numeric price, and the list and totals refresh after an update or a
 * delete. The last test builds the screen with an Arabic default locale and checks the date lookup
 * and the row layout.
 */
package com.selrimex.myexpenses;

import static com.selrimex.myexpenses.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DayReportTest {
    /**
     * Rebuilt in the Arabic test, so helpers read this field rather than a local.
     */
    private Main2Activity screen;
    private ListView list;

    @Before
    public void storeTwoDays() {
        // Categories 6, 17 and 7. Only the first two fall on 5 March, which sets the sums checked
        // below.
        store("2025-03-05 09:15:30", "Bread", 2.5, "bakery", 6);
        store("2025-03-05 15:04:09", "Ticket", 10, "", 17);
        store("2025-03-06 10:00:00", "Fuel", 40, "", 7);
        screen = Robolectric.buildActivity(Main2Activity.class).setup().get();
        list = screen.findViewById(R.id.list_view_data_main2);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        // Builds a fresh row view from the adapter, so its fields show what the adapter holds
        // right now.
        return list.getAdapter().getView(position, null, list);
    }

    private void showDay(int day) {
        screen.findViewById(R.id.textView2).performClick();
        pickDay(2025, 3, day);
    }

    @Test
    public void dayReportListsTheDaysItemsWithTotalAndCount() {
        showDay(5);
        assertEquals("05/03/2025", text(R.id.textView2));
        assertEquals(2, list.getAdapter().getCount());
        View pm = row(1);
        // Row 1 is the 15:04:09 item, shown in 12-hour form; rows run in time order.
        assertEquals("03:04:09 pm Ticket 10", words(pm));
        assertEquals(R.drawable.img17, shadowOf(((ImageView) pm.findViewById(R.id.imageview_logo)).getDrawable()).getCreatedFromResId());
        assertEquals("09:15:30 am", ((TextView) row(0).findViewById(R.id.tv_rowitem4)).getText().toString());
        // 2.5 + 10 = 12.5.
        assertEquals("12.5", text(R.id.textView_sum));
        assertEquals("2", text(R.id.textView_count));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView3).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView5).getVisibility());

        // The 7th has no rows: the screen shows a toast, empties the list, hides the labels and
        // blanks the count.
        showDay(7);
        assertEquals("No records for this day", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.textView3).getVisibility());
        assertEquals("", text(R.id.textView_count));
    }

    @Test
    public void aTappedItemIsUpdatedOrDeleted() {
        showDay(5);
        // Adapter items are the 12-hour times, so the row is picked by its time text.
        pick(list, "03:04:09 pm");
        Dialog record = dialog();
        // The dialog shows the time in 24-hour form.
        assertEquals("15:04:09", ((TextView) record.findViewById(R.id.TV_date)).getText().toString());
        assertEquals("Ticket", ((TextView) record.findViewById(R.id.EV_Name)).getText().toString());
        // An empty price is refused with a toast, and the row stays as stored.
        type(record, R.id.ET_Price, "");
        tap(record, R.id.BTN_Update);
        assertEquals("Please enter a name and a price", ShadowToast.getTextOfLatestToast());
        // A lone "." is refused too, so two toasts in all and no change to the row.
        type(record, R.id.ET_Price, ".");
        tap(record, R.id.BTN_Update);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("2025-03-05 15:04:09|Ticket|10||17", rows().get(1));
        type(record, R.id.EV_Name, "Train");
        type(record, R.id.ET_Price, "12");
        type(record, R.id.ET_Note, "return");
        tap(record, R.id.BTN_Update);
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        // The update keeps the date and the category and replaces the name, price and note.
        assertEquals("2025-03-05 15:04:09|Train|12|return|17", rows().get(1));
        // 2.5 + 12 = 14.5 after the update.
        assertEquals("14.5", text(R.id.textView_sum));

        pick(list, "09:15:30 am");
        // The delete removes the 09:15:30 Bread row from the database; the 6 March row is
        // untouched.
        tap(dialog(), R.id.BTN_Delete);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("2025-03-05 15:04:09|Train|12|return|17", "2025-03-06 10:00:00|Fuel|40||7"), rows());
        assertEquals(1, list.getAdapter().getCount());
        // Only the Train row is left on the 5th, so the total is 12 and the count 1.
        assertEquals("12", text(R.id.textView_sum));
        assertEquals("1", text(R.id.textView_count));
    }

    @Test
    @Config(qualifiers = "ar")
    public void anArabicDeviceStillFindsTheDayAndRightAlignsTheTimes() {
        Locale device = Locale.getDefault();
        // Only the screen's build and the date lookup run under Arabic, and the finally block
        // restores the default so later tests see the old locale.
        Locale.setDefault(new Locale("ar"));
        try {
            screen = Robolectric.buildActivity(Main2Activity.class).setup().get();
            list = screen.findViewById(R.id.list_view_data_main2);
            showDay(5);
        } finally {
            Locale.setDefault(device);
        }
        // The label still reads "05/03/2025", and the lookup finds both rows, under the Arabic
        // default.
        assertEquals("05/03/2025", text(R.id.textView2));
        assertEquals(2, list.getAdapter().getCount());
        // getGravity also holds vertical bits, so only the horizontal part is compared.
        assertEquals(Gravity.RIGHT, ((TextView) row(0).findViewById(R.id.tv_rowitem4)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
}
