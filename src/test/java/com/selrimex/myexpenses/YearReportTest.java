/*
 * Checks the yearly report screen under Robolectric, from stored expenses across two years to the
 * screen's totals, month rows and row dialogs. 2025 is picked from the year dialog first, since
 * the totals and month rows asserted after it hold only that year's data. Each month row carries a
 * nested list of per-day totals.
 */
package com.selrimex.myexpenses;

import static com.selrimex.myexpenses.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YearReportTest {
    @Test
    public void yearReportShowsARowPerMonthWithPerDayTotalsAndTheRowDialogs() {
        // This 2024 item makes the picker show two years, and it must stay out of every 2025
        // figure below.
        store("2024-12-31 20:00:00", "Party", 30, "", 14);
        store("2025-04-11 08:00:00", "Taxi", 20, "", 9);
        store("2025-04-28 13:00:00", "Lunch", 9.5, "", 6);
        store("2025-06-02 09:00:00", "Bread", 2.5, "", 6);
        store("2025-06-02 19:00:00", "Pizza", 12, "", 6);
        store("2025-06-20 10:00:00", "Doctor", 50, "", 16);
        Main4Activity screen = Robolectric.buildActivity(Main4Activity.class).setup().get();
        TextView pick = screen.findViewById(R.id.textView2_main4);
        pick.performClick();
        ListView years = dialog().findViewById(R.id.lst_year);
        assertEquals(2, years.getAdapter().getCount());
        pick(years, "2025");

        assertEquals("2025", pick.getText().toString());
        // 94 is 20 + 9.5 + 2.5 + 12 + 50, the five 2025 items, which also give the count of 5.
        assertEquals("94", ((TextView) screen.findViewById(R.id.tv_sum_year)).getText().toString());
        assertEquals("5", ((TextView) screen.findViewById(R.id.tv_count_year)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView21).getVisibility());
        ListView rows = screen.findViewById(R.id.list_view_data_main4);
        assertEquals(2, rows.getAdapter().getCount());
        View april = rows.getAdapter().getView(0, null, rows);
        // Only the first 15 characters are compared, which leaves out any text that follows the
        // header. April is 20 + 9.5.
        assertEquals("2025 April 29.5", words(april).substring(0, 15));
        ListView aprilDays = april.findViewById(R.id.riy_listinlist);
        assertEquals(2, aprilDays.getAdapter().getCount());
        // Day row 1 is the 28th, so row 0 holds the 11th.
        assertEquals("28 9.5", words(aprilDays.getAdapter().getView(1, null, aprilDays)));
        View year = rows.getAdapter().getView(1, null, rows);
        assertEquals("2025", ((TextView) year.findViewById(R.id.textView12)).getText().toString());
        assertEquals("June", ((TextView) year.findViewById(R.id.textView13)).getText().toString());
        // June is 2.5 + 12 + 50.
        assertEquals("64.5", ((TextView) year.findViewById(R.id.textView14)).getText().toString());
        ListView days = year.findViewById(R.id.riy_listinlist);
        assertEquals(2, days.getAdapter().getCount());
        // Both June 2 items add up to 2.5 + 12.
        assertEquals("02 14.5", words(days.getAdapter().getView(0, null, days)));

        year.findViewById(R.id.imageView9).performClick();
        assertEquals("2025 June", words(dialog().getWindow().getDecorView()));
        days.performItemClick(days.getAdapter().getView(1, null, days), 1, 1);
        assertEquals(2, ((ListView) dialog().findViewById(R.id.listview_listinlistnew_main4)).getAdapter().getCount());
        // The icon and the total text each open a dialog showing June's 64.5. It is dismissed
        // before the next click.
        for (int id : new int[] {R.id.imageView10, R.id.textView14}) {
            year.findViewById(id).performClick();
            Dialog total = dialog();
            assertEquals("64.5", ((TextView) total.findViewById(R.id.textView16)).getText().toString());
            total.dismiss();
        }
    }
}
