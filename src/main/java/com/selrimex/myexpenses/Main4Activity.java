/*
 * Shows spending grouped by year and lets the user add an expense on an earlier day. Tapping the
 * year text opens a list of distinct years from DBProject. A pick stores the year in the static
 * year_m4, and populateyear then loads that year's rows, turning each month number into a
 * localized name that each row's adapter turns back into a two-digit month to query that month's
 * entries. A separate drawer path runs from a category icon to a date picker capped at yesterday,
 * then a scan for a free time of day, then an input dialog that inserts the record. Static fields
 * carry the chosen year, category, day and time between these dialogs, and interstitial ads are
 * tried on screen changes and on every sixth tap of the year text.
 */
package com.selrimex.myexpenses;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The activity is its own drawer item listener: onCreate registers this instance with the
 * NavigationView, so every drawer tap arrives at onNavigationItemSelected below.
 */
public class Main4Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built during field initialization, before onCreate runs, with this activity as its argument;
     * every query and insert on this screen goes through this one instance.
     */
    DBProject database = new DBProject(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String title=getResources().getString(R.string.title_activity_main4);
        setTitle(title);

        // The banner is loaded once per onCreate, and MobileAds is initialized just before the
        // first request is built.
        adView= (AdView) findViewById(R.id.adView4);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial is loaded once here and reused by the drawer handlers and the sixth-tap
        // rule; show is only called after isLoaded returns true, otherwise a debug line is logged
        // and nothing else happens.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The toggle ties the toolbar's home button to the drawer, and syncState then sets the
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        lst_years = (ListView) findViewById(R.id.list_view_data_main4);
        TEXT= (TextView) findViewById(R.id.textView2_main4);
        tv_countyear = (TextView) findViewById(R.id.tv_count_year);
        tv_sumyear = (TextView) findViewById(R.id.tv_sum_year);
        count_label = (TextView) findViewById(R.id.textView4);
        sum_label = (TextView) findViewById(R.id.textView21);
        // The count and sum labels stay hidden until populateyear finds at least one record for a
        // chosen year.
        count_label.setVisibility(View.INVISIBLE);
        sum_label.setVisibility(View.INVISIBLE);



        calendar= Calendar.getInstance();
        // This pattern is only a starting value: DatePicker_previous assigns date its own
        // yyyy-MM-dd pattern before it formats anything.
        date=new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());


        //------------------------------------------------------------------------------------------
        //  store the year after pick :
        //------------------------------------------------------------------------------------------
        TEXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the year text, including the setText in the year picker's item
                // handler, copies the text into the static year_m4, so that field tracks what the
                // view shows.
                year_m4 = TEXT.getText().toString();
            }
        });

        TEXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap opens the year picker and advances the static tap counter. Because
                // counter_ad_m4 is static it survives this activity being recreated in the same
                // process. Taps one to five do nothing more; the sixth tries the interstitial and
                // resets the count to zero, so the next attempt comes on the twelfth tap.
                YearPicker();
                counter_ad_m4++;
                if(counter_ad_m4==6) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    counter_ad_m4=0;
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer shut does it fall through to the
        // default behaviour, which leaves the screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main4, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        // The language checks are separate if statements, not an else chain. setLocale restarts
        // this screen, and after a language item the method still falls through to the super call
        // at the end.
        if(id == R.id.lang_arabic) {
            setLocale("ar");
        }

        if(id == R.id.lang_bulgarian) {
            setLocale("bg");
        }

        if(id == R.id.lang_chinese) {
            setLocale("zh");
        }

        if(id == R.id.lang_english) {
            setLocale("en");
        }

        if(id == R.id.lang_french) {
            setLocale("fr");
        }

        if(id == R.id.lang_german) {
            setLocale("de");
        }

        if(id == R.id.lang_hindi) {
            setLocale("hi");
        }

        if(id == R.id.lang_italian) {
            setLocale("it");
        }

        if(id == R.id.lang_japanese) {
            setLocale("ja");
        }

        if(id == R.id.lang_russian) {
            setLocale("ru");
        }

        if(id == R.id.lang_spanish) {
            setLocale("es");
        }

        if(id == R.id.lang_turkish) {
            setLocale("tr");
        }

        // Shows a plain about dialog built from its layout; nothing inside it is wired up here.
        if(id == R.id.action_settings2) {
            Dialog dialog_about = new Dialog(this);
            dialog_about.setContentView(R.layout.dialog_about);
            dialog_about.show();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Each branch to another screen follows the same order: start the target activity, try the
        // interstitial, then finish this activity so it leaves the back stack. If the ad is not
        // loaded yet it is skipped and only a debug line is logged.
        if (id == R.id.input_screen) {
            Intent in1 = new Intent(this, MainActivity.class);
            startActivity(in1);
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }else{
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        } else if (id == R.id.by_day) {
            Intent in2 = new Intent(this, Main2Activity.class);
            startActivity(in2);
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }else{
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        } else if (id == R.id.by_month) {
            Intent in3 = new Intent(this, Main3Activity.class);
            startActivity(in3);
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }else{
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

            finish();
        }  else if (id == R.id.by_year) {

        } else if (id == R.id.by_category) {
            Intent in5 = new Intent(this, Main5Activity.class);
            startActivity(in5);
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }else{
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

            finish();
        } else if (id == R.id.close_app) {
            // finish is followed by System.exit, so the drawer-closing lines at the end are not
            // reached for this item.
            finish();
            System.exit(0);
        }else if (id == R.id.previos_date) {
            // Starts the add-for-an-earlier-day flow; the interstitial is tried right after the
            // category dialog is shown, and this activity stays open.
            show_all_logo();
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }else{
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        }

        // Every item other than close_app ends here, with the drawer closed and the selection
        // reported as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    //-----------------------------------------------------------------------------------------------
    //  for previous Date:
    //-----------------------------------------------------------------------------------------------

    public void show_all_logo() {
        // Opens the first step of the earlier-day flow, a dialog with twenty-one category icons.
        // Each icon's listener stores its own number, 1 to 21, in the static cat_num_m4 and then
        // opens the date picker. That number later selects the icon in the input dialog and is
        // passed to the insert. A pick does not dismiss this dialog, so the date dialog opens over
        // it.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.logo_item_previous);
        ImageView img_p1 = (ImageView) dialog.findViewById(R.id.img_p1);
        ImageView img_p2 = (ImageView) dialog.findViewById(R.id.img_p2);
        ImageView img_p3 = (ImageView) dialog.findViewById(R.id.img_p3);
        ImageView img_p4 = (ImageView) dialog.findViewById(R.id.img_p4);
        ImageView img_p5 = (ImageView) dialog.findViewById(R.id.img_p5);
        ImageView img_p6 = (ImageView) dialog.findViewById(R.id.img_p6);
        ImageView img_p7 = (ImageView) dialog.findViewById(R.id.img_p7);
        ImageView img_p8 = (ImageView) dialog.findViewById(R.id.img_p8);
        ImageView img_p9 = (ImageView) dialog.findViewById(R.id.img_p9);
        ImageView img_p10 = (ImageView) dialog.findViewById(R.id.img_p10);
        ImageView img_p11 = (ImageView) dialog.findViewById(R.id.img_p11);
        ImageView img_p12 = (ImageView) dialog.findViewById(R.id.img_p12);
        ImageView img_p13 = (ImageView) dialog.findViewById(R.id.img_p13);
        ImageView img_p14 = (ImageView) dialog.findViewById(R.id.img_p14);
        ImageView img_p15 = (ImageView) dialog.findViewById(R.id.img_p15);
        ImageView img_p16 = (ImageView) dialog.findViewById(R.id.img_p16);
        ImageView img_p17 = (ImageView) dialog.findViewById(R.id.img_p17);
        ImageView img_p18 = (ImageView) dialog.findViewById(R.id.img_p18);
        ImageView img_p19 = (ImageView) dialog.findViewById(R.id.img_p19);
        ImageView img_p20 = (ImageView) dialog.findViewById(R.id.img_p20);
        ImageView img_p21 = (ImageView) dialog.findViewById(R.id.img_p21);
        img_p1.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=1;
                        DatePicker_previous();
                    }
                });
        img_p2.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=2;
                        DatePicker_previous();
                    }
                });
        img_p3.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=3;
                        DatePicker_previous();
                    }
                });
        img_p4.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=4;
                        DatePicker_previous();
                    }
                });
        img_p5.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=5;
                        DatePicker_previous();
                    }
                });
        img_p6.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=6;
                        DatePicker_previous();
                    }
                });
        img_p7.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=7;
                        DatePicker_previous();
                    }
                });
        img_p8.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=8;
                        DatePicker_previous();
                    }
                });
        img_p9.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=9;
                        DatePicker_previous();
                    }
                });
        img_p10.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=10;
                        DatePicker_previous();
                    }
                });
        img_p11.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=11;
                        DatePicker_previous();
                    }
                });
        img_p12.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=12;
                        DatePicker_previous();
                    }
                });
        img_p13.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=13;
                        DatePicker_previous();
                    }
                });
        img_p14.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=14;
                        DatePicker_previous();
                    }
                });
        img_p15.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=15;
                        DatePicker_previous();
                    }
                });
        img_p16.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=16;
                        DatePicker_previous();
                    }
                });
        img_p17.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=17;
                        DatePicker_previous();
                    }
                });
        img_p18.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=18;
                        DatePicker_previous();
                    }
                });
        img_p19.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=19;
                        DatePicker_previous();
                    }
                });
        img_p20.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=20;
                        DatePicker_previous();
                    }
                });
        img_p21.setOnClickListener(
                new View.OnClickListener(){
                    public void onClick(View v) {
                        cat_num_m4=21;
                        DatePicker_previous();
                    }
                });
        dialog.show();
    }

    public void DatePicker_previous() {
        // Both the calendar field and the date format are replaced on each call; the yyyy-MM-dd
        // pattern set here is the one that builds day_previous_m4.
        calendar = Calendar.getInstance();
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // The dialog is kept in the D_DatePicker field so the button listeners below can dismiss
        // it.
        D_DatePicker = new Dialog(Main4Activity.this);
        D_DatePicker.setContentView(R.layout.dialog_date);
        final DatePicker datePicker = (DatePicker) D_DatePicker.findViewById(R.id.date_picker);
        Button BTN_GetDate = (Button) D_DatePicker.findViewById(R.id.BTN_GetDate);
        Button BTN_Close = (Button) D_DatePicker.findViewById(R.id.BTN_Close);
        // The latest pickable day is yesterday: the current time minus one calendar day becomes
        // the picker's maximum, so today and later days cannot be chosen. If today is the 10th,
        // the 9th is the last enabled day.
        Calendar cal2 = Calendar.getInstance();
        cal2.add(Calendar.DATE, -1);
        long latestDateMillis = cal2.getTimeInMillis();
        datePicker.setMaxDate(latestDateMillis);
        BTN_GetDate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // DatePicker months are zero-based, as Calendar's are, so they pass straight
                // through. The current hour, minute and second stay in cal, but the pattern drops
                // them. Day 5 at picker month index 2 formats with 03-05 at the end, and
                // replaceNonstandardDigits turns any locale-specific digits into 0-9.
                Calendar cal = Calendar.getInstance();
                cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                day_previous_m4 = replaceNonstandardDigits(date.format(cal.getTime()));

                // find the first free time of the picked day
                for (int hour = 0; hour < 24; hour++) {
                    for (int min = 0; min < 60; min++) {
                        for (int sec = 0; sec < 60; sec++) {
                            // The three loops walk every second of the day in order, making at
                            // most 24 x 60 x 60 = 86,400 database calls. Each part is padded to
                            // two digits, so hour 7, minute 5, second 9 gives 07:05:09.
                            String minutes = Integer.toString(min);
                            String seconds = Integer.toString(sec);
                            String hours = Integer.toString(hour);

                            if (hours.length() == 1) {
                                hours = "0" + hours;
                            }
                            if (minutes.length() == 1) {
                                minutes = "0" + minutes;

                            }
                            if (seconds.length() == 1) {
                                seconds = "0" + seconds;
                            }
                            // The candidate time is written to the static time_previous_m4 before
                            // the check, so whichever slot ends the search is the one the save
                            // handler uses.
                            time_previous_m4 = hours + ":" + minutes + ":" + seconds;
                            String found_time = database.check_previous_day(day_previous_m4, time_previous_m4);
                            // On the first slot whose check result passes this test, the date
                            // dialog closes, the input dialog opens, and the return stops the
                            // search.
                            if (found_time == "") {
                                D_DatePicker.dismiss();
                                show_input_dialog_for_previous();
                                return;
                            }
                        }
                    }
                }
                // Reached only if no slot passed the test; time_previous_m4 then holds the last
                // candidate, 23:59:59, and the input dialog opens anyway.
                D_DatePicker.dismiss();
                show_input_dialog_for_previous();
            }

        });
        BTN_Close.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Closing here ends the flow; the category dialog, which was never dismissed,
                // remains on screen.
                D_DatePicker.dismiss();
            }

        });
        D_DatePicker.show();
    }

    public void show_input_dialog_for_previous() {
        /** Custom Dialog */
        final Dialog dialog_input = new Dialog(this);
        // Third step of the earlier-day flow: a form for name, price and note, headed by the icon
        // of the category chosen in show_all_logo.
        dialog_input.setContentView(R.layout.input_layout);
        EditText tv1 = (EditText) dialog_input.findViewById(R.id.editText1);
        EditText tv2 = (EditText) dialog_input.findViewById(R.id.editText2);
        EditText tv3 = (EditText) dialog_input.findViewById(R.id.editText3);
        Button btnSave = (Button) dialog_input.findViewById(R.id.button1);
        Button btnCancel = (Button) dialog_input.findViewById(R.id.button2);
        ImageView img = (ImageView) dialog_input.findViewById(R.id.img_logo);
        // cat_num_m4 picks drawable imgN for N from 1 to 21; any other value, such as the initial
        // 0, leaves the layout's own image.
        if (cat_num_m4 == 1) {
            img.setImageResource(R.drawable.img1);
        }
        if (cat_num_m4 == 2) {
            img.setImageResource(R.drawable.img2);
        }
        if (cat_num_m4 == 3) {
            img.setImageResource(R.drawable.img3);
        }
        if (cat_num_m4 == 4) {
            img.setImageResource(R.drawable.img4);
        }
        if (cat_num_m4 == 5) {
            img.setImageResource(R.drawable.img5);
        }
        if (cat_num_m4 == 6) {
            img.setImageResource(R.drawable.img6);
        }
        if (cat_num_m4 == 7) {
            img.setImageResource(R.drawable.img7);
        }
        if (cat_num_m4 == 8) {
            img.setImageResource(R.drawable.img8);
        }
        if (cat_num_m4 == 9) {
            img.setImageResource(R.drawable.img9);
        }
        if (cat_num_m4 == 10) {
            img.setImageResource(R.drawable.img10);
        }
        if (cat_num_m4 == 11) {
            img.setImageResource(R.drawable.img11);
        }
        if (cat_num_m4 == 12) {
            img.setImageResource(R.drawable.img12);
        }
        if (cat_num_m4 == 13) {
            img.setImageResource(R.drawable.img13);
        }
        if (cat_num_m4 == 14) {
            img.setImageResource(R.drawable.img14);
        }
        if (cat_num_m4 == 15) {
            img.setImageResource(R.drawable.img15);
        }
        if (cat_num_m4 == 16) {
            img.setImageResource(R.drawable.img16);
        }
        if (cat_num_m4 == 17) {
            img.setImageResource(R.drawable.img17);
        }
        if (cat_num_m4 == 18) {
            img.setImageResource(R.drawable.img18);
        }
        if (cat_num_m4 == 19) {
            img.setImageResource(R.drawable.img19);
        }
        if (cat_num_m4 == 20) {
            img.setImageResource(R.drawable.img20);
        }
        if (cat_num_m4 == 21) {
            img.setImageResource(R.drawable.img21);
        }


        /** When click save */
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same three fields found above, looked up again by id inside the
                // listener.
                TextView name = (TextView) dialog_input.findViewById(R.id.editText1);
                TextView price = (TextView) dialog_input.findViewById(R.id.editText2);
                TextView note = (TextView) dialog_input.findViewById(R.id.editText3);
                String item_name = name.getText().toString();
                String item_price = price.getText().toString();
                int name_length = item_name.length();
                int price_length = item_price.length();
                // Name and price must both be non-empty, while the note may be empty. A price that
                // Double.valueOf rejects, such as 12,5 or abc, shows the same check toast and
                // returns with the dialog still open.
                if (name_length != 0 && price_length != 0) {
                    double price_value;
                    try {
                        price_value = Double.valueOf(item_price);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Main4Activity.this, getResources().getString(R.string.mainactivity_toast_check), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String item_note = note.getText().toString();
                    // The stored timestamp joins the picked day and the free time with a space, in
                    // the form yyyy-MM-dd HH:mm:ss.
                    String date_time = day_previous_m4 + " " + time_previous_m4;
                    // The static category number goes into the insert together with the parsed
                    // price and the note.
                    Boolean isInserted = database.insertData_previous(date_time, item_name, price_value, item_note, cat_num_m4);
                    // On success the fields are cleared and the form closes; on failure the form
                    // stays open with its input so the user can try again.
                    if (isInserted) {
                        String text = getResources().getString(R.string.mainactivity_toast_ok);
                        Toast.makeText(Main4Activity.this, text, Toast.LENGTH_SHORT).show();
                        name.setText("");
                        price.setText("");
                        note.setText("");
                        dialog_input.dismiss();

                    } else {
                        String text = getResources().getString(R.string.mainactivity_toast_no);
                        Toast.makeText(Main4Activity.this, text, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    String text = getResources().getString(R.string.mainactivity_toast_check);
                    Toast.makeText(Main4Activity.this, text, Toast.LENGTH_SHORT).show();
                }

            }
        });
        /** When click cancel button */
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_input.dismiss();
            }
        });
        dialog_input.show();

    }

    /**
     * Rewrites Unicode decimal digits outside 0-9 as their ASCII values and copies every other
     * character unchanged. SimpleDateFormat with the default locale can emit native digits, as
     * under Arabic, and this makes the date string use 0-9 before it is stored or compared. Null
     * and empty input are returned as they are.
     */
    static String replaceNonstandardDigits(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < input.length(); ++i) {
            char ch = input.charAt(i);
            if (isNonstandardDigit(ch)) {
                // getNumericValue gives the digit's value, so the Arabic-Indic three becomes 3;
                // only a non-negative value is appended.
                int numericValue = Character.getNumericValue(ch);
                if (numericValue >= 0) {
                    builder.append(numericValue);
                }
            } else {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    private static boolean isNonstandardDigit(char ch) {
        // True only for characters Java classes as digits that are not ASCII 0 to 9, such as
        // Arabic-Indic or Devanagari digits.
        return Character.isDigit(ch) && (ch < '0' || ch > '9');
    }

    //------------------------------------------------------------------
    //+++ Code for changing Language:
    //------------------------------------------------------------------

    public void setLocale(String lang) {

        // Changes the language of the app's resources and restarts this screen so its layout and
        // strings reload. The code is lower-cased first, so ar and AR give the same Locale.
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // API 17 and above use setLocale, which also sets the layout direction from the locale, as
        // for Arabic; older versions only have the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(lang.toLowerCase()));
        }else {
            conf.locale = new Locale(lang.toLowerCase());
        }

        // Changes the app's Resources configuration for this process. The new Main4Activity
        // started below loads its strings in the new language. This instance is finished, so it
        // leaves the back stack.
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(this, Main4Activity.class);
        startActivity(refresh);
        finish();

    }

    //------------------------------------------------------------------
    //+++ Code for YearPicker:
    //------------------------------------------------------------------

    public void YearPicker()
    {
        // Builds the year list fresh on each open from the distinct-year cursor, taking column 0
        // of each row in cursor order. With no years in the database the list is simply empty.
        final Dialog Dialogyear = new Dialog(this);
        Dialogyear.setContentView(R.layout.year_picker_dialog);
        ListView lst_year = (ListView) Dialogyear.findViewById(R.id.lst_year);

        ArrayList<String> ArrayListYear =new ArrayList<>();

        Cursor c=database.getAllrecord_yeardistinct();
        // Walks the cursor by position: moveToFirst, then read until isAfterLast. On an empty
        // cursor isAfterLast is already true, so the loop body never runs.
        c.moveToFirst();
        while (!c.isAfterLast()){

            String s1=c.getString(0);
            ArrayListYear.add(s1);
            c.moveToNext();
        }
        // The strings are already in ArrayListYear, so the cursor is closed before the adapter is
        // built.
        c.close();
        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_1, ArrayListYear);
        lst_year.setAdapter(arrayAdapter);

        lst_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                // year_m4 is set first, and the setText fires the text watcher, which writes the
                // same value again. populateyear then reads year_m4, so both must stay ahead of
                // that call.
                year_m4= "" + parent.getItemAtPosition(position);
                TEXT.setText(year_m4);

                populateyear();
                Dialogyear.dismiss();

            }

        });
        Dialogyear.show();
    }

    //------------------------------------------------------------------
    //+++ show_sum_year:
    //------------------------------------------------------------------

    public void show_sum_year() {
        // Shows the year total exactly as the database returns it, with no formatting.
        String sresult=database.getsumprice_year(year_m4);
        tv_sumyear.setText(sresult);
    }

    public void show_count_year() {
        // The count must be an integer string, since parseInt throws on anything else; a count of
        // zero is shown as empty text instead of 0.
        String sresult=database.getcountitems_year(year_m4);

        int ssr=Integer.parseInt(sresult);
        if (ssr==0){
            sresult="";
        }
        tv_countyear.setText(sresult);
    }

    //-----------------------------------------------------------------------------------------------
    //  populate items:
    //-----------------------------------------------------------------------------------------------

    public void populateyear() {

        // Rebuilds the main list for year_m4, then refreshes the total and count. Each cursor row
        // supplies column 0, a month number in column 1 that is turned into a localized name, and
        // column 2.
        ArrayList<listitemyear> items =new ArrayList<>();
        Cursor c1=database.getAllrecord_year(year_m4);
        c1.moveToFirst();

        // An empty result shows the no-record toast and hides the labels. The list is still
        // replaced with an empty adapter, and the sum and count are still queried below.
        if (c1.isAfterLast()){
            String text = getResources().getString(R.string.main4activity_norecord);
            Toast.makeText(this,text, Toast.LENGTH_SHORT).show();
            sum_label.setVisibility(View.INVISIBLE);
            count_label.setVisibility(View.INVISIBLE);
        }else{sum_label.setVisibility(View.VISIBLE);
            count_label.setVisibility(View.VISIBLE);
        }
        while (!c1.isAfterLast()){

            String t1=c1.getString(0);
            String t2=c1.getString(1);
            String t3=c1.getString(2);

            // Holds column 0 of the row being read, so after the loop it keeps the last row's
            // value.
            date_to_listinlist_m4 = t1;

            // Column 1 must parse as an integer, so 03 and 3 both give March. A number outside 1
            // to 12 matches no branch, and the row reuses the name left in the static tt2_m4 by
            // the previous row.
            int num2 =  Integer.parseInt(t2);

            if (num2==1){
                tt2_m4 = getResources().getString(R.string.january);
            }

            if (num2==1){
                tt2_m4 = getResources().getString(R.string.january);
            }

            if (num2==2){
                tt2_m4 = getResources().getString(R.string.february);
            }

            if (num2==3){
                tt2_m4 = getResources().getString(R.string.march);
            }

            if (num2==4){
                tt2_m4 = getResources().getString(R.string.april);
            }

            if (num2==5){
                tt2_m4 = getResources().getString(R.string.may);
            }

            if (num2==6){
                tt2_m4 = getResources().getString(R.string.june);
            }

            if (num2==7){

                tt2_m4 = getResources().getString(R.string.july);
            }

            if (num2==8){

                tt2_m4 = getResources().getString(R.string.august);
            }

            if (num2==9){

                tt2_m4 = getResources().getString(R.string.september);
            }

            if (num2==10){

                tt2_m4 = getResources().getString(R.string.october);
            }

            if (num2==11){

                tt2_m4 = getResources().getString(R.string.november);
            }

            if (num2==12){

                tt2_m4 = getResources().getString(R.string.december);
            }

            // The month goes in as display text; the row adapter later maps that text back to a
            // two-digit number, so both sides must read the same string resources.
            items.add(new listitemyear(t1,tt2_m4,t3));
            c1.moveToNext();

        }
        c1.close();
        ListAdapter itemsAdapter =  new ListAdapter(items);
        lst_years.setAdapter(itemsAdapter);
        show_sum_year();
        show_count_year();
    }

    //------------------------------------------------------------------
    //+++ adapter for listitemyear:
    //------------------------------------------------------------------

    class ListAdapter extends BaseAdapter {
        /**
         * Backs the main list with one entry per loaded row; getItem returns the entry's item_yyyy
         * value, not the entry itself. Each row builds its own nested list of entries for its
         * month, plus tap targets that open dialogs.
         */
        ArrayList<listitemyear> listitemyear= new ArrayList<>();
        ListAdapter(ArrayList<listitemyear> par){
            listitemyear= par;
        }

        @Override
        public int getCount() {
            return listitemyear.size();
        }

        @Override
        public Object getItem(int position) {
            return listitemyear.get(position).item_yyyy;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a new row; convertView is not reused, and the nested query below
            // runs again on every call.
            View view = getLayoutInflater().inflate(R.layout.row_item_year, null);
            TextView item_year = (TextView) view.findViewById(R.id.textView12);
            TextView item_month = (TextView) view.findViewById(R.id.textView13);
            ListView listinlist = (ListView)view.findViewById(R.id.riy_listinlist);
            TextView item_totalprice = (TextView) view.findViewById(R.id.textView14);
            ImageView img_calendar_inlist = (ImageView) view.findViewById(R.id.imageView9);
            // Same id as listinlist, so this is the same inner ListView, and the item click
            // listener below is set on it.
            ListView listinlist_click = (ListView)view.findViewById(R.id.riy_listinlist);
            ImageView img_sumprice_year = (ImageView) view.findViewById(R.id.imageView10);


            item_year.setText(listitemyear.get(position).item_yyyy);
            item_month.setText(listitemyear.get(position).item_month);
            item_totalprice.setText(listitemyear.get(position).item_totalprice);


            // Copied into final locals so the click listeners, which run later, see this row's
            // year and month text.
            final String yyyy_new = item_year.getText().toString();
            final String month_new = item_month.getText().toString();

            img_calendar_inlist.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            showdata_inlogocalendar_m4 (yyyy_new,month_new);
                        }
                    });


            //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
            // for click inner listview :
            //+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++


            String TVN_year=item_year.getText().toString();
            String TVN_month=item_month.getText().toString();


            // Read from the same resources populateyear used, so a shown name can be matched back
            // in the active language.
            String january = getResources().getString(R.string.january);
            String february = getResources().getString(R.string.february);
            String march = getResources().getString(R.string.march);
            String april = getResources().getString(R.string.april);
            String may = getResources().getString(R.string.may);
            String june = getResources().getString(R.string.june);
            String july = getResources().getString(R.string.july);
            String august = getResources().getString(R.string.august);
            String september = getResources().getString(R.string.september);
            String october = getResources().getString(R.string.october);
            String november = getResources().getString(R.string.november);
            String december = getResources().getString(R.string.december);



            // Maps the name to a zero-padded month, so March gives 03. Text that matches none of
            // the twelve names leaves b_new_main4 at whatever an earlier row set.
            if(TVN_month.equals(january)){
                b_new_main4="01";
            }

            if(TVN_month.equals(february)){
                b_new_main4="02";
            }

            if(TVN_month.equals(march)){
                b_new_main4="03";
            }

            if(TVN_month.equals(april)){
                b_new_main4="04";
            }

            if(TVN_month.equals(may)){
                b_new_main4="05";
            }

            if(TVN_month.equals(june)){
                b_new_main4="06";
            }

            if(TVN_month.equals(july)){
                b_new_main4="07";
            }

            if(TVN_month.equals(august)){
                b_new_main4="08";
            }

            if(TVN_month.equals(september)){
                b_new_main4="09";
            }

            if(TVN_month.equals(october)){
                b_new_main4="10";
            }

            if(TVN_month.equals(november)){
                b_new_main4="11";
            }

            if(TVN_month.equals(december)){
                b_new_main4="12";
            }

            // The inner query key is month, slash, year, so March in a year row yyyy gives
            // 03/yyyy.
            String month_year=b_new_main4+"/"+TVN_year;

            ArrayList<listinlist_year> items2 =new ArrayList<>();

            // Column 0 and column 1 of each row become the nested entry's two texts; the cursor is
            // fully read and closed before the adapter is set.
            Cursor c1=database.getAllrecord_listinlist_year(month_year);
            c1.moveToFirst();
            while (!c1.isAfterLast()){

                String a1=c1.getString(0);
                String a3=c1.getString(1);
                items2.add(new listinlist_year(a1,a3));
                c1.moveToNext();
            }
            c1.close();

            // The same adapter instance feeds both this row's inner list and, after a tap, the
            // dialog list in showdata_dialoglistinlist_year.
            final ListAdapter_listinlist_year dp =  new ListAdapter_listinlist_year(items2);
            listinlist.setAdapter(dp);

            final String total_price=item_totalprice.getText().toString();

            // Any tap on the inner list opens the dialog with all of its entries; the tapped
            // position is not used.
            listinlist_click.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v,
                                        int position, long id) {

                    showdata_dialoglistinlist_year(dp);

                }

            });


            // The icon and the total text both open the sum dialog with the total text as it was
            // set on this row.
            img_sumprice_year.setOnClickListener(
                    new View.OnClickListener(){
                        public void onClick(View v1) {
                            showdata_dialogsumprice (total_price);
                        }
                    });



            item_totalprice.setOnClickListener(
                    new View.OnClickListener(){
                        public void onClick(View v1) {
                            showdata_dialogsumprice (total_price);
                        }
                    });




            return view;
        }
    }

//    ***********************************************************************************************
//    Code for Dialog :
//    ***********************************************************************************************


    public void showdata_inlogocalendar_m4 (String yy,String mm) {
        // Only displays the year and month texts it is given in a dialog; it reads nothing from
        // the database.
        final Dialog logo_table_listinlist = new Dialog(this);
        logo_table_listinlist.setContentView(R.layout.show_logocalendar_main4);
        TextView tv_year =(TextView)logo_table_listinlist.findViewById(R.id.textView8);
        TextView tv_month = (TextView)logo_table_listinlist.findViewById(R.id.textView10);
        tv_year.setText(yy);
        tv_month.setText(mm);
        logo_table_listinlist.show();




    }

    class ListAdapter_listinlist_year extends BaseAdapter {
        /**
         * Backs the nested per-month list: each row shows the entry's month and sumprice texts,
         * and getItem returns the month text.
         */
        ArrayList<listinlist_year> listinlist_year = new ArrayList<>();

        ListAdapter_listinlist_year(ArrayList<listinlist_year> par) {
            listinlist_year= par;
        }

        @Override
        public int getCount() {
            return listinlist_year.size();
        }

        @Override
        public Object getItem(int position) {
            return listinlist_year.get(position).month;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = getLayoutInflater().inflate(R.layout.row_item_year_listinlist, null);
            TextView item_date = (TextView) view.findViewById(R.id.textView15);
            TextView item_price = (TextView) view.findViewById(R.id.textView11);


            item_date.setText(listinlist_year.get(position).month);
            item_price.setText(listinlist_year.get(position).sumprice);
            return view;
        }
    }



    //    ***********************************************************************************************
//    Code for Dialog :
//    ***********************************************************************************************

    public void showdata_dialoglistinlist_year(ListAdapter_listinlist_year dp1) {
        // Reuses the adapter already built for the tapped row, so the dialog shows the same
        // entries without another query.
        final Dialog dialog_listinlist = new Dialog(this);
        dialog_listinlist.setContentView(R.layout.showdialog_listinlist_main4);
        ListView listviewdialog = (ListView) dialog_listinlist.findViewById(R.id.listview_listinlistnew_main4);
        listviewdialog.setAdapter(dp1);
        dialog_listinlist.show();
    }


    //    ***********************************************************************************************
//    Code for Dialog :
//    ***********************************************************************************************


    public void showdata_dialogsumprice(String ab) {
        // Shows the given text unchanged in a small dialog.
        final Dialog dialog_sumprice = new Dialog(this);
        dialog_sumprice.setContentView(R.layout.showdialog_price_main4);
        TextView tv_sumprice =(TextView)dialog_sumprice.findViewById(R.id.textView16);
        tv_sumprice.setText(ab);
        dialog_sumprice.show();

    }

    /**
     * Its single View parameter is the form Android requires for a layout onClick handler; the
     * argument is not used.
     */
    public void showlogo (View view) {

        final Dialog dialog_showlogo = new Dialog(this);
        dialog_showlogo.setContentView(R.layout.show_logo);
        dialog_showlogo.show();
    }


    /**
     * The tappable year text; its watcher mirrors its content into year_m4.
     */
    private TextView TEXT;
    /**
     * The selected year, shared by the picker, the text watcher and the queries in populateyear,
     * show_sum_year and show_count_year; null until a year is chosen.
     */
    public static String year_m4=null;
    private TextView tv_countyear=null;
    private TextView tv_sumyear=null;
    private TextView count_label;
    private TextView sum_label;
    ListView lst_years=null;
    public static String date_to_listinlist_m4=null;
    private SimpleDateFormat date;
    private Calendar calendar;
    /**
     * Kept as a field so the date dialog's button listeners can dismiss it.
     */
    private Dialog D_DatePicker;
    /**
     * Category for the earlier-day flow, 1 to 21 once an icon is tapped. Because it is static, a
     * value set in one pass persists into the next until another icon sets it.
     */
    public static int cat_num_m4=0;
    /**
     * Day and time chosen by the date step; the save handler joins them into the inserted
     * timestamp.
     */
    public static String day_previous_m4;
    public static String time_previous_m4;
    /**
     * Two-digit month from the most recent getView call.
     */
    public static String b_new_main4=null;
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    /**
     * Localized month name from the most recent row populateyear read.
     */
    public static String tt2_m4=null;
    /**
     * Counts year-text taps toward the sixth-tap interstitial; because it is static, it outlives a
     * single activity instance.
     */
    public static int counter_ad_m4=0;
    public static Integer ascii1_m4;

}
