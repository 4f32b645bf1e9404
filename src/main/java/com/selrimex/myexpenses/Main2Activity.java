/*
 * Lists the expenses recorded for one chosen day and lets the user edit, delete or back-date
 * entries. Tapping the date field opens a date picker, which writes the dd/MM/yyyy date into TEXT
 * and into the static da, then calls populate() to load that day's rows from DBProject into the
 * list, with 12-hour times, and to show the day's sum and count. Tapping a row turns its time back
 * into 24-hour form in re_date, and updaterow() then finds the record by date plus time and
 * updates or deletes it. The drawer switches to the other screens or starts a back-dating flow:
 * pick a category logo, pick a past day, take the first free second of that day, then enter the
 * item. These steps pass data through static fields, so each step relies on the previous one
 * having set them.
 */
package com.selrimex.myexpenses;

import android.app.DatePickerDialog;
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Main2Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * re_date holds the tapped row's time as HH:mm:ss, da the picked day as dd/MM/yyyy, and day1
     * the first two characters of da. Being static, they are shared with any other code that reads
     * them.
     */
    public static String re_date, da, day1;
    /**
     * Of these, only fulldate is assigned here: populate() sets it to column 4 of each row, so
     * after the loop it holds the last row's value.
     */
    public static String fulldate, bg, fullname, fullprice, fullnote;
    /**
     * calendar, date and D_DatePicker are reassigned each time DatePicker() or
     * DatePicker_previous() runs. The OK listeners read date when the button is pressed, so it
     * uses the pattern of whichever method ran last.
     */
    private Calendar calendar;
    private SimpleDateFormat date;
    private Dialog D_DatePicker;
    /**
     * Shows the picked day and opens the picker when tapped. Its text watcher copies every change
     * into day_d.
     */
    private TextView TEXT;
    public Button BTN;
    DatePickerDialog dpd;
    ListView lst;
    /**
     * The back-dated entry's day as yyyy-MM-dd and the free time found for it as HH:mm:ss. Both
     * are joined into the stored date-time string.
     */
    public static String day_previous_m2, time_previous_m2;
    /**
     * counter_ad_m2 counts taps on the date field between interstitial showings. cat_num_m2 is the
     * category 1 to 21 picked in the logo dialog.
     */
    public static int counter_ad_m2, cat_num_m2;
    /**
     * Mirror of TEXT's text, read by show_sum() and show_count() as the day key.
     */
    public static String day_d;
    private TextView tv_sumday;  //sum all day
    private TextView tv_countitems; //items on choosed day
    public static TextView te;
    public static TextView show_val;
    private InterstitialAd mInterstitialAd;
    private AdView adView;

    /**
     * Built during field initialisation with this activity as its context, before onCreate runs.
     */
    DBProject database = new DBProject(this);

    public Button bbb, m2_button1;
    /**
     * Category n maps to logos1[n - 1]. With 21 entries, category numbers from 1 to 21 are the
     * only ones that index into it.
     */
    int logos1[] = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6,
            R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10, R.drawable.img11, R.drawable.img12,
            R.drawable.img13, R.drawable.img14, R.drawable.img15, R.drawable.img16, R.drawable.img17, R.drawable.img18,
            R.drawable.img19, R.drawable.img20, R.drawable.img21};
    /**
     * The count and sum captions. They stay hidden until populate() finds at least one record for
     * the picked day.
     */
    private TextView count_label;
    private TextView sum_label;
    ArrayList<listitem> arrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order here: layout and toolbar, banner ad, drawer toggle, interstitial, then view
        // lookups and listeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.setTitle(getResources().getString(R.string.title_activity_main2));//set Toolbar title
        adView = (AdView) findViewById(R.id.adView2);
        // First SDK initialisation, passing an app id string. A second call with a completion
        // listener follows below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        //Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The interstitial is loaded once here. Every later show() call checks isLoaded() and only
        // logs when it is not ready.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest2 = new AdRequest.Builder().build(); // real ad
        mInterstitialAd.loadAd(adRequest2);


        TEXT = (TextView) findViewById(R.id.textView2);
        lst = (ListView) findViewById(R.id.list_view_data_main2);
        tv_sumday = (TextView) findViewById(R.id.textView_sum);
        tv_countitems = (TextView) findViewById(R.id.textView_count);
        count_label = (TextView) findViewById(R.id.textView5);
        sum_label = (TextView) findViewById(R.id.textView3);
        // Hidden at start because no day has been picked yet.
        count_label.setVisibility(View.INVISIBLE);
        sum_label.setVisibility(View.INVISIBLE);


        // A row click recovers the record's 24-hour time from the row's display text and opens the
        // edit dialog for it.
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // getItemAtPosition returns ListAdapter.getItem, which is the item_date text built
                // in populate(), for example "03:04:09 pm".
                String row_text = a.getItemAtPosition(position) + "";

                String first_letter = row_text.substring(9, 10); // 'a' or 'p'
                String second_letter = row_text.substring(10, 11); // 'm'
                char first_char = first_letter.charAt(0);
                char second_char = second_letter.charAt(0);
                int marker_sum = first_char + second_char;
                // The row text has the form "hh:mm:ss am" or "hh:mm:ss pm", so characters 9 and 10
                // are the marker. Their char codes add up to 'p'+'m' = 112+109 = 221, while "am"
                // gives 97+109 = 206. A pm hour below 12 gets 12 added back, so "03:04:09 pm"
                // becomes "15:04:09" and "12:30:00 pm" stays "12:30:00". This parse must stay in
                // step with the display format built in populate().
                if (marker_sum == 221) { // 'p' + 'm': pm time, back to 24-hour format
                    String minutes_seconds = row_text.substring(2, 8);
                    String hour_text = row_text.substring(0, 2);
                    int hour = Integer.valueOf(hour_text);
                    int hour_24 = hour % 12 + 12;
                    re_date = String.valueOf(hour_24) + minutes_seconds;
                } else {
                    // An "am" row keeps its hour as shown, 00 to 11, which matches the stored time.
                    re_date = row_text.substring(0, 8);
                }

                // updaterow() looks the record up by da and re_date. da is already set, because
                // rows exist only after the picker has called populate().
                updaterow();
            }

        });
        // afterTextChanged runs synchronously inside TEXT.setText in DatePicker(), so day_d
        // already holds the new date when populate() calls show_sum() and show_count().
        TEXT.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            day_d = TEXT.getText().toString();
                                        }
                                    }

        );

        // Each tap opens the picker and counts toward the interstitial. Taps 1 to 5 show nothing,
        // and tap 6 shows the ad if it is loaded and resets the counter to 0 either way.
        TEXT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePicker();
                //--------------------------------Adv-------------------
                counter_ad_m2++;
                if (counter_ad_m2 == 6) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    counter_ad_m2 = 0;
                }
                //---------------------------------------------------------
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. The activity itself is left only when the drawer is
        // already closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumed with no action.
            return true;
        }

        // Each language item calls setLocale(), which restarts this screen. These branches do not
        // return, so control still reaches the super call at the end.
        if (id == R.id.lang_arabic) {
            setLocale("ar");
        }
        if (id == R.id.lang_bulgarian) {
            setLocale("bg");
        }
        if (id == R.id.lang_chinese) {
            setLocale("zh");
        }
        if (id == R.id.lang_english) {
            setLocale("en");
        }
        if (id == R.id.lang_french) {
            setLocale("fr");
        }
        if (id == R.id.lang_german) {
            setLocale("de");
        }
        if (id == R.id.lang_hindi) {
            setLocale("hi");
        }
        if (id == R.id.lang_italian) {
            setLocale("it");
        }
        if (id == R.id.lang_japanese) {
            setLocale("ja");
        }
        if (id == R.id.lang_russian) {
            setLocale("ru");
        }
        if (id == R.id.lang_spanish) {
            setLocale("es");
        }
        if (id == R.id.lang_turkish) {
            setLocale("tr");
        }

        if (id == R.id.action_settings2) {
            // A plain dialog with the about layout. Its lifetime is left to the user dismissing
            // it.
            final Dialog di = new Dialog(Main2Activity.this);
            di.setContentView(R.layout.dialog_about);
            di.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each screen switch starts the target, shows the interstitial if loaded, then finishes
        // this activity so it does not stay on the back stack. by_day does nothing because this is
        // that screen.
        int id = item.getItemId();

        if (id == R.id.input_screen) {
            startActivity(new Intent(Main2Activity.this, MainActivity.class));
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();

        } else if (id == R.id.by_day) {


        } else if (id == R.id.by_month) {
            startActivity(new Intent(Main2Activity.this, Main3Activity.class));
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();

        } else if (id == R.id.by_year) {
            startActivity(new Intent(Main2Activity.this, Main4Activity.class));
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();

        } else if (id == R.id.by_category) {
            startActivity(new Intent(Main2Activity.this, Main5Activity.class));
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();

        } else if (id == R.id.close_app) {
            finish();
            // Ends the whole process right after finishing, so the drawer-closing lines below are
            // not reached for this item.
            System.exit(0);


        } else if (id == R.id.previos_date) {
            // Starts the back-dating flow: category dialog, then a past-day picker, then the input
            // dialog.
            show_all_logo();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        }//if
        // Reached for every item except close_app.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows the 21 category logos. Each click stores its category number in cat_num_m2 and opens
     * the past-day picker, and the logo dialog itself stays open.
     */
    public void show_all_logo() {
        final Dialog dialog1 = new Dialog(Main2Activity.this);
        dialog1.setContentView(R.layout.logo_item_previous);
        // Views img_p1 to img_p21 correspond to categories 1 to 21, matching logos1 indices 0 to
        // 20.
        ImageView id1 = (ImageView) dialog1.findViewById(R.id.img_p1);
        ImageView id2 = (ImageView) dialog1.findViewById(R.id.img_p2);
        ImageView id3 = (ImageView) dialog1.findViewById(R.id.img_p3);
        ImageView id4 = (ImageView) dialog1.findViewById(R.id.img_p4);
        ImageView id5 = (ImageView) dialog1.findViewById(R.id.img_p5);

        ImageView id6 = (ImageView) dialog1.findViewById(R.id.img_p6);
        ImageView id7 = (ImageView) dialog1.findViewById(R.id.img_p7);
        ImageView id8 = (ImageView) dialog1.findViewById(R.id.img_p8);
        ImageView id9 = (ImageView) dialog1.findViewById(R.id.img_p9);
        ImageView id10 = (ImageView) dialog1.findViewById(R.id.img_p10);

        ImageView id11 = (ImageView) dialog1.findViewById(R.id.img_p11);
        ImageView id12 = (ImageView) dialog1.findViewById(R.id.img_p12);
        ImageView id13 = (ImageView) dialog1.findViewById(R.id.img_p13);
        ImageView id14 = (ImageView) dialog1.findViewById(R.id.img_p14);
        ImageView id15 = (ImageView) dialog1.findViewById(R.id.img_p15);

        ImageView id16 = (ImageView) dialog1.findViewById(R.id.img_p16);
        ImageView id17 = (ImageView) dialog1.findViewById(R.id.img_p17);
        ImageView id18 = (ImageView) dialog1.findViewById(R.id.img_p18);
        ImageView id19 = (ImageView) dialog1.findViewById(R.id.img_p19);
        ImageView id20 = (ImageView) dialog1.findViewById(R.id.img_p20);

        ImageView id21 = (ImageView) dialog1.findViewById(R.id.img_p21);


        id1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                cat_num_m2 = 1;
                DatePicker_previous();

            }
        });
        id2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                cat_num_m2 = 2;
                DatePicker_previous();

            }
        });
        id3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                cat_num_m2 = 3;
                DatePicker_previous();

            }
        });
        id4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                cat_num_m2 = 4;
                DatePicker_previous();

            }
        });
        id5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                cat_num_m2 = 5;
                DatePicker_previous();

            }
        });
        id6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                cat_num_m2 = 6;
                DatePicker_previous();

            }
        });

        id7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 7;
                DatePicker_previous();
            }
        });

        id8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 8;
                DatePicker_previous();
            }
        });

        id9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 9;
                DatePicker_previous();
            }
        });

        id10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 10;
                DatePicker_previous();
            }
        });

        id11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 11;
                DatePicker_previous();
            }
        });

        id12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 12;
                DatePicker_previous();
            }
        });

        id13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cat_num_m2 = 13;
                DatePicker_previous();
            }
        });
        id14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cat_num_m2 = 14;
                DatePicker_previous();
            }
        });
        id15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cat_num_m2 = 15;
                DatePicker_previous();
            }
        });
        id16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cat_num_m2 = 16;
                DatePicker_previous();
            }
        });

        id17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 17;
                DatePicker_previous();
            }
        });

        id18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 18;
                DatePicker_previous();
            }
        });

        id19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 19;
                DatePicker_previous();
            }
        });

        id20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 20;
                DatePicker_previous();
            }
        });
        id21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m2 = 21;
                DatePicker_previous();
            }
        });

        dialog1.show();
    }

    /**
     * Date picker for back-dated entries. It formats the day as yyyy-MM-dd and limits the choice
     * to yesterday or earlier.
     */
    public void DatePicker_previous() {

        calendar = Calendar.getInstance();
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()); // for Database
        D_DatePicker = new Dialog(this);
        D_DatePicker.setContentView(R.layout.dialog_date);
        final DatePicker datePicker = (DatePicker) D_DatePicker.findViewById(R.id.date_picker);
        Button BTN_GetDate = (Button) D_DatePicker.findViewById(R.id.BTN_GetDate);
        Button BTN_Close = (Button) D_DatePicker.findViewById(R.id.BTN_Close);
        Calendar c = Calendar.getInstance(); //today
        // One day back from now, so today and future days cannot be picked.
        c.add(Calendar.DATE, -1);
        datePicker.setMaxDate(c.getTimeInMillis());



        BTN_GetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar c = Calendar.getInstance();
                // Only year, month and day are replaced. The time of day left in c is dropped by
                // the date-only pattern.
                c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // Formatting under the default locale can yield non-ASCII digits. They are
                // converted to '0' to '9' so the string matches what the database lookups expect.
                day_previous_m2 = replaceNonstandardDigits(date.format(c.getTime())); //for Arabic numbers

             /* find free time and day */
                for (int hour = 0; hour <= 23; hour++) {

                    for (int min = 0; min <= 59; min++) {

                        for (int sec = 0; sec <= 59; sec++) {

                            String hours = Integer.toString(hour);
                            String minutes = Integer.toString(min);
                            String seconds = Integer.toString(sec);


                            // Zero padding makes the HH:mm:ss form, for example hour 7, minute 5,
                            // second 0 becomes "07:05:00". The row-click parser relies on fixed
                            // character positions in this form.
                            if (hours.length() == 1) {
                                hours = "0" + hours;
                            }
                            if (minutes.length() == 1) {
                                minutes = "0" + minutes;
                            }
                            if (seconds.length() == 1) {
                                seconds = "0" + seconds;
                            }

                            time_previous_m2 = hours + ":" + minutes + ":" + seconds;

                            String found_time = database.check_previous_day(day_previous_m2, time_previous_m2);
                            if (found_time == "") {

                                // The picker is closed before the input dialog opens. return ends
                                // all three loops at once.
                                D_DatePicker.dismiss();

                                show_input_dialog_for_previous();

                                return;

                            }

                        }//s
                    }//m
                }//h

             /* no free time found: show the input dialog with the last time tried */
                D_DatePicker.dismiss();
                show_input_dialog_for_previous();


            }
        });

        BTN_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                D_DatePicker.dismiss();

            }
        });

        D_DatePicker.show();


    }

    /**
     * Input dialog for a back-dated item. It shows the chosen category's logo and inserts name,
     * price, note and category under the date and time found by DatePicker_previous().
     */
    public void show_input_dialog_for_previous() {
        final Dialog dialog_input = new Dialog(Main2Activity.this);
        dialog_input.setContentView(R.layout.input_layout);
        final EditText ET1 = (EditText) dialog_input.findViewById(R.id.editText1);
        final EditText ET2 = (EditText) dialog_input.findViewById(R.id.editText2);
        final EditText ET3 = (EditText) dialog_input.findViewById(R.id.editText3);
        Button button_save = (Button) dialog_input.findViewById(R.id.button1);
        Button button_cancel = (Button) dialog_input.findViewById(R.id.button2);
        ImageView im = (ImageView) dialog_input.findViewById(R.id.img_logo);


        // Same mapping as logos1[cat_num_m2 - 1]. A value outside 1 to 21 leaves the layout's own
        // image.
        if (cat_num_m2 == 1) {
            im.setImageResource(R.drawable.img1);
        }
        if (cat_num_m2 == 2) {
            im.setImageResource(R.drawable.img2);
        }
        if (cat_num_m2 == 3) {
            im.setImageResource(R.drawable.img3);
        }
        if (cat_num_m2 == 4) {
            im.setImageResource(R.drawable.img4);
        }
        if (cat_num_m2 == 5) {
            im.setImageResource(R.drawable.img5);
        }
        if (cat_num_m2 == 6) {
            im.setImageResource(R.drawable.img6);
        }
        if (cat_num_m2 == 7) {
            im.setImageResource(R.drawable.img7);
        }
        if (cat_num_m2 == 8) {
            im.setImageResource(R.drawable.img8);
        }
        if (cat_num_m2 == 9) {
            im.setImageResource(R.drawable.img9);
        }
        if (cat_num_m2 == 10) {
            im.setImageResource(R.drawable.img10);
        }
        if (cat_num_m2 == 11) {
            im.setImageResource(R.drawable.img11);
        }
        if (cat_num_m2 == 12) {
            im.setImageResource(R.drawable.img12);
        }
        if (cat_num_m2 == 13) {
            im.setImageResource(R.drawable.img13);
        }
        if (cat_num_m2 == 14) {
            im.setImageResource(R.drawable.img14);
        }
        if (cat_num_m2 == 15) {
            im.setImageResource(R.drawable.img15);
        }
        if (cat_num_m2 == 16) {
            im.setImageResource(R.drawable.img16);
        }
        if (cat_num_m2 == 17) {
            im.setImageResource(R.drawable.img17);
        }
        if (cat_num_m2 == 18) {
            im.setImageResource(R.drawable.img18);
        }
        if (cat_num_m2 == 19) {
            im.setImageResource(R.drawable.img19);
        }
        if (cat_num_m2 == 20) {
            im.setImageResource(R.drawable.img20);
        }
        if (cat_num_m2 == 21) {
            im.setImageResource(R.drawable.img21);
        }


        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same views as ET1, ET2 and ET3, looked up again by id.
                TextView textView1 = (TextView) dialog_input.findViewById(R.id.editText1);
                TextView textView2 = (TextView) dialog_input.findViewById(R.id.editText2);
                TextView textView3 = (TextView) dialog_input.findViewById(R.id.editText3);
                String name = textView1.getText().toString();
                String price = textView2.getText().toString();
                int name_length = name.length();
                int price_length = price.length();
                double price_value = 0;
                // Name and price are required, and the note may be empty. A price text that does
                // not parse as a double gets the same check toast.
                if (name_length == 0 || price_length == 0) {
                    String text1 = getResources().getString(R.string.mainactivity_toast_check);
                    Toast.makeText(Main2Activity.this, text1, Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        // Double.valueOf accepts text such as "12.5". Text such as "12,5" throws,
                        // so the toast appears and return keeps the dialog open for correction.
                        price_value = Double.valueOf(price);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Main2Activity.this, getResources().getString(R.string.mainactivity_toast_check), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String note = textView3.getText().toString();
                    // Builds "yyyy-MM-dd HH:mm:ss", the same shape that updaterow() builds for its
                    // update and delete keys.
                    String date_time = day_previous_m2 + " " + time_previous_m2;
                    Boolean isInserted = database.insertData_previous(date_time, name, price_value, note, cat_num_m2);

                    if (isInserted == true) {
                        String text1 = getResources().getString(R.string.mainactivity_toast_ok);
                        Toast.makeText(Main2Activity.this, text1, Toast.LENGTH_SHORT).show();

                        // Fields are cleared and the dialog closed only on a successful insert. On
                        // failure the typed values stay for another try.
                        textView1.setText("");
                        textView2.setText("");
                        textView3.setText("");
                        dialog_input.dismiss();
                    } else {
                        String text1 = getResources().getString(R.string.mainactivity_toast_no);
                        Toast.makeText(Main2Activity.this, text1, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_input.dismiss();

            }
        });

        dialog_input.show();
    }


    /**
     * Changes the app resources' locale in place, using the lower-cased language code, then
     * restarts this screen.
     */
    public void setLocale(String lang) {

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Configuration.setLocale exists from API 17. Older versions set the public locale field
        // directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(lang.toLowerCase())); // API 17+ only.
        } else {
            conf.locale = new Locale(lang.toLowerCase()); // API 16 and lower.
        }
        res.updateConfiguration(conf, dm);

        // A fresh instance is started so its layouts and strings load in the new language. This
        // instance is finished.
        Intent refresh = new Intent(Main2Activity.this, Main2Activity.class);

        startActivity(refresh);
        finish();

    }


    /**
     * Date picker for viewing a day. It allows dates up to today and formats them as dd/MM/yyyy.
     */
    public void DatePicker() {

        calendar = Calendar.getInstance();
        date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        D_DatePicker = new Dialog(this);
        D_DatePicker.setContentView(R.layout.dialog_date);
        final DatePicker datePicker = (DatePicker) D_DatePicker.findViewById(R.id.date_picker);
        Button BTN_GetDate = (Button) D_DatePicker.findViewById(R.id.BTN_GetDate);
        Button BTN_Close = (Button) D_DatePicker.findViewById(R.id.BTN_Close);

        final Calendar c = Calendar.getInstance(); //today
        datePicker.setMaxDate(c.getTimeInMillis());



        BTN_GetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar c = Calendar.getInstance();
                // Only the date part is replaced. The current time in c is ignored by the
                // date-only pattern.
                c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                String s = date.format(c.getTime());
                String s2 = replaceNonstandardDigits(s);
                // Setting TEXT fires its watcher, which updates day_d before populate() runs.
                TEXT.setText(s2);

                D_DatePicker.dismiss();
                // da is read back from TEXT, so it equals s2. day1 becomes the day of month, for
                // example "07" from a date starting with 07.
                da = TEXT.getText().toString();

                day1 = da.substring(0, 2);
                populate();

            }
        });

        BTN_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                D_DatePicker.dismiss();

            }
        });

        D_DatePicker.show();


    }

    /**
     * Shows the database's sum for day_d exactly as the returned string.
     */
    public void show_sum() {

        String sum = database.getsumprice(day_d);
        tv_sumday.setText(sum);

    }

    public void show_count() {

        // The count arrives as text. A zero count shows as an empty label instead of "0", and
        // Integer.parseInt throws if the text is not an integer.
        String t2 = database.getcountitems(day_d);
        String t3 = "";
        int r = Integer.parseInt(t2);
        if (r == 0) {
            t2 = t3;
        }
        tv_countitems.setText(t2);

    }

    /**
     * Returns {@code true} if the given character is a digit outside {@code '0'-'9'}.
     */
    private static boolean isNonstandardDigit(char input) {
        // Character.isDigit is true for decimal digits of any script. Excluding the ASCII range
        // leaves only digits from other scripts.
        return Character.isDigit(input) && (input < '0' || input > '9');
    }

    /**
     * Replaces any non-standard digits in a given string with the equivalent {@code '0'-'9'}
     * digits . If the input string is blank, returns it unchanged
     *
     * @param input A string with possibly non-standard digits, in Bengali or Arabic forms.
     * @return A string with all the digits in their Arabic representation,
     * or an unchanged input if blank.
     */
    static String replaceNonstandardDigits(String input) {
        // null and "" are returned as given, with no builder work.
        if (input == null || input.isEmpty()) {
            return input;
        }

        StringBuilder output = new StringBuilder();

        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);
            if (isNonstandardDigit(currentChar)) {
                // getNumericValue gives the digit's value 0 to 9, and append(int) writes it as
                // ASCII text, so each foreign digit becomes one ASCII digit.
                int numericValue = Character.getNumericValue(currentChar);
                if (numericValue >= 0) {
                    output.append(numericValue);
                }
            } else {
                output.append(currentChar);
            }
        }

        return output.toString();
    }


    /**
     * Adapter over the day's rows. getItem returns the row's time text, which the row-click
     * listener parses back into re_date.
     */
    class ListAdapter extends BaseAdapter {

        /**
         * The constructor replaces this empty list with the caller's list, and the adapter keeps a
         * reference to that list.
         */
        ArrayList<listitem> items = new ArrayList<listitem>();

        ListAdapter(ArrayList<listitem> items) {

            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {

            return items.get(i).item_date;
        }

        @Override
        public long getItemId(int i) {
            // The id is just the row position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = getLayoutInflater().inflate(R.layout.row_item, null);
            TextView t1 = (TextView) view.findViewById(R.id.tv_rowitem4);
            TextView t2 = (TextView) view.findViewById(R.id.tv_rowitem5);
            TextView t3 = (TextView) view.findViewById(R.id.tv_rowitem7);
            TextView t4 = (TextView) view.findViewById(R.id.tv_rowitem6);
            ImageView im = (ImageView) view.findViewById(R.id.imageview_logo);

            // Right-aligns the time when the localised screen title starts with a character from
            // U+0600 to U+06E0, within the Arabic block. Other scripts keep the layout's
            // alignment.
            String title = getResources().getString(R.string.title_activity_main2);
            String first_letter = title.substring(0, 1);
            int first_code_point = first_letter.codePointAt(0);
            if (first_code_point >= 0x600 && first_code_point <= 0x6E0) {
                t1.setGravity(Gravity.RIGHT); // arabic
            }

            t1.setText(items.get(i).item_date);
            t2.setText(items.get(i).item_name);
            t3.setText(items.get(i).item_price);
            t4.setText(items.get(i).item_note);
            im.setImageResource(items.get(i).item_category_image);

            return view;
        }
    }

    /**
     * Reloads the list for the day in da. Cursor columns used: 0 is a time starting HH:mm:ss, 1
     * name, 2 price, 3 note, 4 stored in fulldate, and 5 the category number.
     */
    public void populate() {

        String t1 = "";
        String t2 = "";
        String t4 = "";
        String t5 = "";
        String t6 = "";
        String t7 = "";


        ArrayList<listitem> users = new ArrayList<>();


        // Queried with the dd/MM/yyyy text from the picker.
        Cursor c = database.getAllrecord(da);
        c.moveToFirst();

        // An empty cursor gives a toast and hides the captions. The loop then adds nothing, so an
        // empty adapter replaces the previous day's rows, and sum and count still refresh.
        if (c.isAfterLast()) {
            Toast.makeText(Main2Activity.this, getResources().getString(R.string.main2activity_norecord), Toast.LENGTH_SHORT).show();
            sum_label.setVisibility(View.INVISIBLE);
            count_label.setVisibility(View.INVISIBLE);


        } else {


            sum_label.setVisibility(View.VISIBLE);
            count_label.setVisibility(View.VISIBLE);
        }


        while (!c.isAfterLast()) {

            t1 = c.getString(0);
            t2 = c.getString(1);
            t4 = c.getString(2);
            t5 = c.getString(3);

            t6 = c.getString(4);
            t7 = c.getString(5);

            fulldate = t6;

            // 24-hour to 12-hour examples: 15 becomes 03, 12 stays 12, 00 stays 00, 09 stays 09.
            Integer hour = Integer.valueOf(t1.substring(0, 2));
            Integer hour_12 = 0;

            // 24-hour to 12-hour display
            if (hour > 12) {
                hour_12 = hour - 12;
            } else {
                hour_12 = hour;
            }
            String hour_text = String.valueOf(hour_12);

            if (hour_text.length() == 1) {
                hour_text = "0" + hour_text;
            }
            // substring(2, 4) plus substring(4, 8) is ":mm:ss", appended to the padded hour.
            String time_text = hour_text + t1.substring(2, 4) + t1.substring(4, 8);


            // The marker uses the original hour, so 12 gets "pm" and 00 to 11 get "am". The
            // row-click parser reverses exactly this.
            if (hour >= 12) {
                time_text = time_text + " pm";
            } else {
                time_text = time_text + " am";
            }


            // Category n selects logos1[n - 1]. A stored value outside 1 to 21 throws
            // ArrayIndexOutOfBoundsException.
            int logo_index = Integer.parseInt(t7) - 1;
            users.add(new listitem(time_text, t2, t4, t5, logos1[logo_index]));


            c.moveToNext();
        }
        c.close();


        // A new adapter is set on each call, so the list always shows the latest query.
        ListAdapter adapter = new ListAdapter(users);
        lst.setAdapter(adapter);
        // show_sum() and show_count() key on day_d, which the watcher set to the same text as da.
        show_sum();
        show_count();
    }

    /**
     * Opens the edit dialog for the record at day da and time re_date, and fills it from the
     * cursor. With several matches the last one's values remain; with none, the fields keep the
     * layout's content.
     */
    public void updaterow() {

        final Dialog Dialogrow = new Dialog(Main2Activity.this);
        Dialogrow.setContentView(R.layout.showrecord);
        Button Bupdate = (Button) Dialogrow.findViewById(R.id.BTN_Update);
        Button Bdelete = (Button) Dialogrow.findViewById(R.id.BTN_Delete);
        Button Bcan = (Button) Dialogrow.findViewById(R.id.BTN_Cancle);

        ImageView Update_im = (ImageView) Dialogrow.findViewById(R.id.imageview_update);
        TextView T_date = (TextView) Dialogrow.findViewById(R.id.TV_date);
        TextView T_name = (TextView) Dialogrow.findViewById(R.id.EV_Name);
        TextView T_price = (TextView) Dialogrow.findViewById(R.id.ET_Price);
        TextView T_memo = (TextView) Dialogrow.findViewById(R.id.ET_Note);

        Cursor cursor2 = database.showrecordindialog(da, re_date);

        cursor2.moveToFirst();


        String cat_num_u = "";
        int img_cat_num;
        while (!cursor2.isAfterLast()) {

            String showdate = cursor2.getString(0);
            String showname = cursor2.getString(1);
            String showprice = cursor2.getString(2);
            String showmemo = cursor2.getString(3);
            cat_num_u = cursor2.getString(4);
            // Same category-to-logo rule as in populate(): n maps to logos1[n - 1].
            img_cat_num = Integer.parseInt(cat_num_u) - 1;

            T_date.setText(showdate);
            T_name.setText(showname);
            T_price.setText(showprice);
            T_memo.setText(showmemo);
            Update_im.setImageResource(logos1[img_cat_num]);

            cursor2.moveToNext();
        }
        cursor2.close();
        // dd/MM/yyyy to yyyy-MM-dd
        String day_ymd = da.substring(6, 10) + "-" + da.substring(3, 5) + "-" + da.substring(0, 2);

        // Final so both button listeners below capture the same "yyyy-MM-dd HH:mm:ss" key.
        final String dateandtime = day_ymd + " " + re_date;

        Bupdate.setOnClickListener(new View.OnClickListener() { //update
            @Override
            public void onClick(View v) {

                TextView textView1 = (TextView) Dialogrow.findViewById(R.id.EV_Name);
                TextView textView2 = (TextView) Dialogrow.findViewById(R.id.ET_Price);
                TextView textView3 = (TextView) Dialogrow.findViewById(R.id.ET_Note);



                String name = textView1.getText().toString();
                String price = textView2.getText().toString();
                int name_length = name.length();
                int price_length = price.length();
                double price_value = 0;
                // Same rules as the insert dialog: name and price required, price must parse as a
                // double, note optional.
                if (name_length == 0 || price_length == 0) {
                    String text1 = getResources().getString(R.string.main2activity_toast_check);
                    Toast.makeText(Main2Activity.this, text1, Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        price_value = Double.valueOf(price);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Main2Activity.this, getResources().getString(R.string.main2activity_toast_check), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String note = textView3.getText().toString();
                    // Only name, price and note are sent. The record's category and date-time are
                    // left as they are.
                    Boolean isupdate = database.updaterowintheitemstable(dateandtime, name, price_value, note);

                    if (isupdate == true) {
                        String text1 = getResources().getString(R.string.main2activity_updated);
                        Toast.makeText(Main2Activity.this, text1, Toast.LENGTH_SHORT).show();

                        Dialogrow.dismiss();
                    }//if updated
                    else {
                        String text1 = getResources().getString(R.string.main2activity_notupdate);
                        Toast.makeText(Main2Activity.this, text1, Toast.LENGTH_SHORT).show();
                    }//else not updated

                }//else insert update
                // The list is refreshed even when the fields were empty or the update failed, so
                // sum and count always reflect the database.
                populate(); //Update List and sum
            }//onclick
        });


        ////////////////////////////////delete

        Bdelete.setOnClickListener(new View.OnClickListener() { //delete
            @Override
            public void onClick(View v) {

                // The returned count is treated as success when above zero. The dialog closes and
                // the list reloads in both cases.
                Integer deletedrow = database.deleterowfromitemstable(dateandtime);
                if (deletedrow > 0) {
                    String text1 = getResources().getString(R.string.main2activity_deleted);
                    Toast.makeText(Main2Activity.this, text1, Toast.LENGTH_SHORT).show();

                } else {
                    String text1 = getResources().getString(R.string.main2activity_notdeleted);
                    Toast.makeText(Main2Activity.this, text1, Toast.LENGTH_SHORT).show();
                }
                Dialogrow.dismiss();
                populate(); //Update List and sum
            }////onclick
        });
        /////////////////////////////cancle

        Bcan.setOnClickListener(new View.OnClickListener() { //cancle
            @Override
            public void onClick(View v) {
                // Closes without touching the database or the list.
                Dialogrow.dismiss();
            }
        });

        Dialogrow.show();


    }//updaterow

    /**
     * The View argument is not read. The method only shows the show_logo layout in a new dialog.
     */
    public void showlogo(View v) {

        final Dialog dialog1 = new Dialog(Main2Activity.this);


        dialog1.setContentView(R.layout.show_logo);

        dialog1.show();
    }



}
