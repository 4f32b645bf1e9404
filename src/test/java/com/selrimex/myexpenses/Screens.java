package com.selrimex.myexpenses;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the screen tests do as a user would: tap, type, pick, and read the database back. */
class Screens {
    static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the drawer's slide run to its end: it moves a step each time the screen is drawn. */
    static void settle(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The words of every TextView under a view, in order, one space apart. */
    static String words(View view) {
        return text(view).trim().replaceAll(" +", " ");
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder words = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            words.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return words.toString();
    }

    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** Picks a day in the open date dialog and taps its OK button. */
    static void pickDay(int year, int month, int day) {
        Dialog dates = dialog();
        ((DatePicker) dates.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        tap(dates, R.id.BTN_GetDate);
    }

    /** Taps the row of a list that shows the given text, as a picker's user would. */
    static void pick(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(text + " is not listed");
    }

    static void store(String when, String name, double price, String note, int category) {
        DBProject db = new DBProject(RuntimeEnvironment.getApplication());
        db.insertData_previous(when, name, price, note, category);
        db.close();
    }

    /** Every stored item as "date|name|price|note|category", in date order. */
    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        DBProject db = new DBProject(RuntimeEnvironment.getApplication());
        try (Cursor c = db.getReadableDatabase().rawQuery(
                "select item_date, item_name, item_price, item_note, item_category from items order by item_date", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
            }
        }
        db.close();
        return rows;
    }
}
