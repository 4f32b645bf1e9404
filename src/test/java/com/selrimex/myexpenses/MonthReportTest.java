/*
 * Checks the month report screen: the month picker, the month total and count, and the per-day
 * rows with their inner item lists and dialogs.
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
public class MonthReportTest {
    @Test
    public void monthReportShowsEachDayWithItsItemsAndTheRowDialogs() {
        // Three March items, two of them on the 5th, and one April item, so the picker shows two
        // months.
        store("2025-03-05 09:00:00", "Bread", 2.5, "", 6);
        store("2025-03-05 18:00:00", "Cinema", 9, "", 14);
        store("2025-03-16 12:00:00", "Fuel", 40, "", 7);
        store("2025-04-01 08:00:00", "Rent", 500, "", 1);
        Main3Activity screen = Robolectric.buildActivity(Main3Activity.class).setup().get();
        TextView pick = screen.findViewById(R.id.textView2);
        pick.performClick();
        ListView months = dialog().findViewById(R.id.lst_month);
        assertEquals(2, months.getAdapter().getCount());
        // The month is picked by its "MM/yyyy" text.
        pick(months, "03/2025");

        assertEquals("03/2025", pick.getText().toString());
        // 2.5 + 9 + 40 = 51.5 across 3 items in March; April's 500 stays out.
        assertEquals("51.5", ((TextView) screen.findViewById(R.id.tv_sum_day)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_count_day)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView9).getVisibility());
        ListView days = screen.findViewById(R.id.list_view_data_main3);
        // One row per day with items: the 5th and the 16th.
        assertEquals(2, days.getAdapter().getCount());
        View day = days.getAdapter().getView(0, null, days);
        assertEquals("2025 March 05 Wednesday", words(day).substring(0, 23));
        // The 5th totals 2.5 + 9 = 11.5.
        assertEquals("11.5", ((TextView) day.findViewById(R.id.tv_item6)).getText().toString());
        ListView items = day.findViewById(R.id.lstinlst);
        assertEquals(2, items.getAdapter().getCount());
        // The inner list runs in time order, so Cinema at 18:00 follows Bread at 09:00.
        assertEquals("Cinema 9", words(items.getAdapter().getView(1, null, items)));

        day.findViewById(R.id.imageView4).performClick();
        assertEquals("2025 March 05 Wednesday", words(dialog().getWindow().getDecorView()));
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        assertEquals(2, ((ListView) dialog().findViewById(R.id.listview_listinlistnew)).getAdapter().getCount());
        // The icon and the total text both open the same total dialog. Each dialog is dismissed
        // before the next view is tapped.
        for (int id : new int[] {R.id.imageView5, R.id.tv_item6}) {
            day.findViewById(id).performClick();
            Dialog total = dialog();
            assertEquals("11.5", ((TextView) total.findViewById(R.id.textView7)).getText().toString());
            total.dismiss();
        }
    }
}
