/*
 * Covers the launcher's input screen and the navigation shared by all five screens. It checks the
 * 21 category icons, saving an expense for now, and the rule that a name and a numeric price are
 * both needed, on every back-dated dialog too. It also checks how back-dated saves pick a time.
 * Drawer and toolbar items are fired by id, and the started Intent is read from the Robolectric
 * shadow. Stored rows are read back from the database.
 */
package com.selrimex.myexpenses;

import static com.selrimex.myexpenses.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class InputScreenTest {
    /**
     * Resolves the MAIN/LAUNCHER intent through the package manager, checks that it names
     * MainActivity, and starts that activity with the same intent.
     */
    private MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.selrimex.myexpenses");
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), name);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private void drawer(MainActivity activity, int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        // Lets work the item posted to the main looper run before the test reads any result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launcherShowsTitleAndTheCategoryIcons() {
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("My Expenses", toolbar.getTitle());
        // Each icon n, from 1 to 21, is looked up by name as img_mn and must show the drawable
        // named imgn.
        for (int n = 1; n <= 21; n++) {
            int id = activity.getResources().getIdentifier("img_m" + n, "id", activity.getPackageName());
            ImageView icon = activity.findViewById(id);
            assertEquals(View.VISIBLE, icon.getVisibility());
            assertEquals(activity.getResources().getIdentifier("img" + n, "drawable", activity.getPackageName()),
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void todaysExpenseIsSavedAndTheDialogStaysForTheNext() {
        MainActivity activity = launch();
        // The third icon opens the input dialog with category 3's logo.
        activity.findViewById(R.id.img_m3).performClick();
        Dialog input = dialog();
        assertEquals(R.drawable.img3, shadowOf(((ImageView) input.findViewById(R.id.img_logo)).getDrawable()).getCreatedFromResId());
        type(input, R.id.editText1, "Book");
        type(input, R.id.editText2, "12.5");
        type(input, R.id.editText3, "maths");
        // Timestamps taken before and after the save bracket the stored time. The fixed-width
        // "yyyy-MM-dd HH:mm:ss" form sorts as text in time order, so string comparison is enough.
        String before = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        tap(input, R.id.button1);
        String after = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());

        List<String> rows = rows();
        assertEquals(1, rows.size());
        // The first 19 characters are the date; substring(20) skips the date and the "|" after it.
        String stored = rows.get(0).substring(0, 19);
        assertTrue(stored + " between " + before + " and " + after, stored.compareTo(before) >= 0 && stored.compareTo(after) <= 0);
        assertEquals("Book|12.5|maths|3", rows.get(0).substring(20));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // After a save the name field is cleared and the dialog stays open for another entry.
        assertEquals("", ((EditText) input.findViewById(R.id.editText1)).getText().toString());
        assertTrue(input.isShowing());
    }

    @Test
    public void nameAndPriceAreRequired() {
        MainActivity activity = launch();
        activity.findViewById(R.id.img_m1).performClick();
        Dialog input = dialog();
        type(input, R.id.editText1, "Bread");
        // A name with no price is refused.
        tap(input, R.id.button1);
        assertEquals("Please enter a name and a price", ShadowToast.getTextOfLatestToast());
        type(input, R.id.editText1, "");
        type(input, R.id.editText2, "3");
        // A price with no name is refused too; the next attempt then tries "." as the price.
        tap(input, R.id.button1);
        type(input, R.id.editText1, "Bread");
        type(input, R.id.editText2, ".");
        tap(input, R.id.button1);
        // Three refusals, three toasts, and nothing stored.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Please enter a name and a price", ShadowToast.getTextOfLatestToast());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void everyBackDatedDialogRefusesAPriceThatIsNoNumber() {
        // The same back-dated flow is reachable from the drawer of all five screens, and each must
        // refuse "-" as a price and keep its dialog open.
        Class<?>[] screens = {MainActivity.class, Main2Activity.class, Main3Activity.class, Main4Activity.class, Main5Activity.class};
        for (Class<?> screen : screens) {
            android.app.Activity shown = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class)).setup().get();
            ((NavigationView) shown.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.previos_date, 0);
            tap(dialog(), R.id.img_p1);
            pickDay(2025, 3, 5);
            Dialog input = dialog();
            type(input, R.id.editText1, "Rent");
            type(input, R.id.editText2, "-");
            tap(input, R.id.button1);
            // The screen class leads the failure message, so a failure names the screen.
            assertEquals(screen + "", "Please enter a name and a price", ShadowToast.getTextOfLatestToast());
            assertTrue(input.isShowing());
        }
        assertTrue(rows().isEmpty());
    }

    @Test
    public void backDatedExpensesTakeTheDaysFirstFreeSeconds() {
        MainActivity activity = launch();
        // Two back-dated saves on the same day and category.
        for (String name : new String[] {"Taxi", "Bus"}) {
            drawer(activity, R.id.previos_date);
            tap(dialog(), R.id.img_p17);
            // The latest day the picker allows is more than 12 hours before now.
            assertTrue(((android.widget.DatePicker) dialog().findViewById(R.id.date_picker)).getMaxDate()
                    < System.currentTimeMillis() - 12 * 3600 * 1000L);
            pickDay(2025, 3, 5);
            Dialog input = dialog();
            assertEquals(R.drawable.img17, shadowOf(((ImageView) input.findViewById(R.id.img_logo)).getDrawable()).getCreatedFromResId());
            type(input, R.id.editText1, name);
            type(input, R.id.editText2, "4");
            tap(input, R.id.button1);
            // Unlike the dialog for today, the back-dated dialog closes after a save.
            assertFalse(input.isShowing());
        }
        // The first save takes 00:00:00; the second finds that second taken and takes 00:00:01.
        assertEquals(List.of("2025-03-05 00:00:00|Taxi|4||17", "2025-03-05 00:00:01|Bus|4||17"), rows());
    }

    @Test
    public void drawerOpensTheReportScreensAndBackClosesTheDrawerFirst() {
        int[] items = {R.id.by_day, R.id.by_month, R.id.by_year, R.id.by_category};
        Class<?>[] screens = {Main2Activity.class, Main3Activity.class, Main4Activity.class, Main5Activity.class};
        // A fresh launcher for each item; each item starts its matching report screen and finishes
        // the launcher.
        for (int i = 0; i < items.length; i++) {
            MainActivity activity = launch();
            drawer(activity, items[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
        MainActivity activity = launch();
        DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
        layout.openDrawer(GravityCompat.START);
        // The drawer slides a step at each frame, so it has to be settled before its state is
        // read.
        settle(activity);
        assertTrue(layout.isDrawerOpen(GravityCompat.START));
        // Choosing the input screen from the input screen starts nothing and just closes the
        // drawer.
        drawer(activity, R.id.input_screen);
        settle(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        layout.openDrawer(GravityCompat.START);
        settle(activity);
        // With the drawer open, Back closes the drawer and leaves the activity running.
        activity.onBackPressed();
        settle(activity);
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyReportScreensDrawerLeadsToTheOtherScreens() {
        int[] items = {R.id.input_screen, R.id.by_day, R.id.by_month, R.id.by_year, R.id.by_category};
        Class<?>[] screens = {MainActivity.class, Main2Activity.class, Main3Activity.class, Main4Activity.class, Main5Activity.class};
        // from starts at 1, so only the report screens are sources; to covers all five, including
        // the screen itself.
        for (int from = 1; from < screens.length; from++) {
            for (int to = 0; to < screens.length; to++) {
                android.app.Activity shown = Robolectric.buildActivity(screens[from].asSubclass(android.app.Activity.class)).setup().get();
                ((NavigationView) shown.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(items[to], 0);
                Intent next = shadowOf(shown).getNextStartedActivity();
                // Compares class names, using null when nothing was started; choosing the screen
                // already shown must start nothing.
                assertEquals(from == to ? null : screens[to].getName(), next == null ? null : next.getComponent().getClassName());
                assertEquals(from != to, shown.isFinishing());
            }
        }
    }

    @Test
    public void aboutOpensFromTheMenuAndTheLegendFromTheDrawerLogoOnEveryScreen() {
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar item fired by id opens the about dialog.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings2, 0);
        assertTrue(words(dialog().getWindow().getDecorView()).contains(activity.getString(R.string.about_text)));
        Class<?>[] screens = {MainActivity.class, Main2Activity.class, Main3Activity.class, Main4Activity.class, Main5Activity.class};
        for (Class<?> screen : screens) {
            android.app.Activity shown = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class)).setup().get();
            NavigationView nav = shown.findViewById(R.id.nav_view);
            ((ViewGroup) nav.getHeaderView(0)).getChildAt(0).performClick();
            String legend = words(dialog().getWindow().getDecorView());
            assertTrue(screen + ": " + legend, legend.contains("Home") && legend.contains("Pet") && legend.contains("Other"));
        }
    }
}
