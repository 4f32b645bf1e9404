/*
 * Checks the category report screen against six stored expenses, five of them in category 20,
 * which the menu titles "Pet". Each test builds the screen after the data is stored. It then uses
 * the popup on the category text to choose a category and a day, month or year report, and answers
 * the date or list dialog that follows. The tests compare the list rows, the icons, the total and
 * the count, and the dialogs opened from a row, with sums worked out from the stored prices.
 */
package com.selrimex.myexpenses;

import static com.selrimex.myexpenses.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryReportTest {
    /**
     * Built in the setup method after the rows are stored, so it starts with those rows in the
     * database.
     */
    private Main5Activity screen;
    /**
     * The main report list; what an adapter item and a row view hold depends on the chosen report.
     */
    private ListView list;

    @Before
    public void storeTwoCategories() {
        // Category 20 has 60 in 2024 and 8 + 4 + 15 + 11 = 38 in 2025. The Bread row is category 6
        // and stays out of every category-20 total.
        store("2024-11-05 09:00:00", "Vet", 60, "", 20);
        store("2025-03-05 09:00:00", "Food", 8, "dog", 20);
        store("2025-03-05 10:00:00", "Bread", 2.5, "", 6);
        store("2025-03-05 21:30:00", "Toy", 4, "", 20);
        store("2025-03-16 12:00:00", "Leash", 15, "", 20);
        store("2025-07-09 18:00:00", "Collar", 11, "", 20);
        screen = Robolectric.buildActivity(Main5Activity.class).setup().get();
        list = screen.findViewById(R.id.list_view_data_main5);
    }

    /** Taps the category text, then the category and one of Day, Month and Year in its submenu. */
    private void choose(int category, int kind) {
        screen.findViewById(R.id.textView2_main5).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // Checks that the latest popup is the category menu before any item is clicked.
        assertEquals("Pet", menu.findItem(R.id.cat20).getTitle().toString());
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        // Clicks the category first, then the report kind. findItem also searches submenus, which
        // is how the kind item is found.
        listener.onMenuItemClick(menu.findItem(category));
        listener.onMenuItemClick(menu.findItem(kind));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dayReportShowsOnlyThatCategoryEvenAfterABackDatedEntry() {
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.previos_date, 0);
        tap(dialog(), R.id.img_p20);
        pickDay(2025, 3, 5);
        Dialog input = dialog();
        type(input, R.id.editText1, "Brush");
        type(input, R.id.editText2, "3");
        tap(input, R.id.button1);
        // Nothing is stored at 2025-03-05 00:00:00 yet, so the back-dated Brush row takes that
        // first free second.
        assertTrue(rows().contains("2025-03-05 00:00:00|Brush|3||20"));

        // The day report for category 20 on 5 March now holds Food, Toy and Brush.
        choose(R.id.cat20, R.id.cat20_day);
        pickDay(2025, 3, 5);
        assertEquals("05/03/2025", text(R.id.textView2_main5));
        // Food, Toy and Brush: Bread is on the same day but belongs to category 6.
        assertEquals(3, list.getAdapter().getCount());
        View toy = null;
        for (int i = 0; i < 3; i++) {
            // Adapter items are the row times in 12-hour form, so the 21:30 Toy row matches
            // "09:30:00 pm". The loop keeps the last match, and toy stays null if nothing matches.
            toy = "09:30:00 pm".equals(list.getAdapter().getItem(i)) ? list.getAdapter().getView(i, null, list) : toy;
        }
        assertEquals("09:30:00 pm Toy 4", words(toy));
        assertEquals(R.drawable.img20, shadowOf(((ImageView) toy.findViewById(R.id.imageview_logo_m5)).getDrawable()).getCreatedFromResId());
        // 8 + 4 + 3 = 15.
        assertEquals("15", text(R.id.tv_sum_category));
        assertEquals("3", text(R.id.tv_count_category));

        choose(R.id.cat3, R.id.cat3_day);
        pickDay(2025, 3, 5);
        // Category 3 has nothing on that day, so the screen shows a toast and hides its labels
        // instead of showing a list.
        assertEquals("No records for this day", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.textView24).getVisibility());
    }

    @Test
    public void monthReportShowsThatCategorysDaysAndRowDialogs() {
        choose(R.id.cat20, R.id.cat20_month);
        // The month picker lists months as "MM/yyyy".
        pick((ListView) dialog().findViewById(R.id.lst_month), "03/2025");
        // March in category 20: 8 + 4 on the 5th and 15 on the 16th give 27 across 3 items.
        assertEquals("27", text(R.id.tv_sum_category));
        assertEquals("3", text(R.id.tv_count_category));
        // One row per day that has items: the 5th and the 16th.
        assertEquals(2, list.getAdapter().getCount());
        View day = list.getAdapter().getView(0, null, list);
        // Only the first 23 characters are compared, because the row's words go on with its total
        // and its items.
        assertEquals("2025 March 05 Wednesday", words(day).substring(0, 23));
        // The day total for the 5th is 8 + 4 = 12.
        assertEquals("12", ((TextView) day.findViewById(R.id.tv_item6_month_m5)).getText().toString());
        ListView items = day.findViewById(R.id.lstinlst_month_m5);
        assertEquals(2, items.getAdapter().getCount());
        // The inner list runs in time order, so Food at 09:00 comes before Toy at 21:30.
        assertEquals("Toy 4", words(items.getAdapter().getView(1, null, items)));

        // The day row's icon opens a dialog headed with that day.
        day.findViewById(R.id.imageView4_month_m5).performClick();
        assertEquals("2025 March 05 Wednesday", words(dialog().getWindow().getDecorView()));
        // Tapping an item in the inner list opens a dialog that lists both items of that day.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        assertEquals(2, ((ListView) dialog().findViewById(R.id.listview_listinlistnew)).getAdapter().getCount());
        // The other row icon opens a dialog with the day total.
        day.findViewById(R.id.imageView5_month_m5).performClick();
        assertEquals("12", ((TextView) dialog().findViewById(R.id.textView7)).getText().toString());
    }

    @Test
    public void yearReportShowsThatCategorysRowPerMonthWithPerDayTotals() {
        choose(R.id.cat20, R.id.cat20_year);
        // The year picker lists years; 2025 leaves out the 2024 Vet row.
        pick((ListView) dialog().findViewById(R.id.lst_year), "2025");
        // 8 + 4 + 15 + 11 = 38 across 4 items.
        assertEquals("38", text(R.id.tv_sum_category));
        assertEquals("4", text(R.id.tv_count_category));
        // One row per month that has items: March and July.
        assertEquals(2, list.getAdapter().getCount());
        View july = list.getAdapter().getView(1, null, list);
        // The July row shows its total of 11 from the single Collar item.
        assertEquals("2025 July 11", words(july).substring(0, 12));
        ListView julyDays = july.findViewById(R.id.riy_listinlist_year);
        assertEquals(1, julyDays.getAdapter().getCount());
        // Each inner row is a day of the month with its day total: the 9th, 11.
        assertEquals("09 11", words(julyDays.getAdapter().getView(0, null, julyDays)));
        View year = list.getAdapter().getView(0, null, list);
        assertEquals("2025 March", words(year).substring(0, 10));
        ListView days = year.findViewById(R.id.riy_listinlist_year);
        assertEquals(2, days.getAdapter().getCount());
        View first = days.getAdapter().getView(0, null, days);
        // The 5th totals 8 + 4 = 12; the 16th with 15 is the second inner row.
        assertEquals("05 12", words(first));
        assertEquals(R.drawable.img20, shadowOf(((ImageView) first.findViewById(R.id.imageView14_cat)).getDrawable()).getCreatedFromResId());

        // The month row's icon opens a dialog headed with that month.
        year.findViewById(R.id.imageView9_year).performClick();
        assertEquals("2025 March", words(dialog().getWindow().getDecorView()));
        // Tapping a day in the inner list opens a dialog listing that day's two items.
        days.performItemClick(first, 0, 0);
        assertEquals(2, ((ListView) dialog().findViewById(R.id.listview_listinlistnew_main4)).getAdapter().getCount());
        // Tapping the month text shows the month total, 8 + 4 + 15 = 27.
        year.findViewById(R.id.textView14_year).performClick();
        assertEquals("27", ((TextView) dialog().findViewById(R.id.textView7)).getText().toString());
    }
}
