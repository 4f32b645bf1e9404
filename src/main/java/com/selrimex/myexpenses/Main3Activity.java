/*
 * Shows the user's expenses for one chosen month and adds back-dated expenses, inside a
 * navigation-drawer screen with banner and interstitial ads. Tapping TEXT opens MonthPicker, which
 * lists month entries from DBProject; picking one stores m_y, writes it into TEXT (whose watcher
 * copies it into day_dd) and calls populatemonth. populatemonth builds one listitemmonth per
 * cursor row, and ListAdapter renders each row with a nested per-day item list from a second
 * query. The drawer's previos_date item runs a separate chain: show_all_logo sets cat_num_m3,
 * DatePicker_previous fills day_previous_m3 and time_previous_m3, and
 * show_input_dialog_for_previous inserts the record from those static fields.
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

public class Main3Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private Dialog D_DatePicker;
    private Calendar calendar;
    private SimpleDateFormat date;
    public Button BTN;
    private TextView TEXT;
    private TextView tv_summonth;
    private TextView tv_countmonth;
    private TextView sum_label;
    private TextView count_label;
    ListView lst;
    ListView lstinlst;
    DatePickerDialog dpd;
    public Button bbb;
    /**
     * Two-digit month text ("01" to "12") written by ListAdapter.getView; it is static and keeps
     * its last value when a row's month name matches none of the twelve strings.
     */
    public static String b_new;
    private AdView adView;
    public static Integer ascii1;
    public static Integer ascii2;

    /**
     * Month entry picked in MonthPicker, exactly as listed there; populatemonth passes it to
     * getAllrecord_month.
     */
    public static String m_y;
    /**
     * Kept equal to TEXT's text by the first TextWatcher; show_sum_month and show_count_month send
     * it to the database.
     */
    public static String day_dd;
    public static String da;
    /**
     * Scratch values for populatemonth: tt3 gets the localized month name and tt5 the weekday name
     * of the current row, and each keeps the previous row's value when its number matches no
     * branch.
     */
    public static String tt3;
    public static String tt5;
    /**
     * After populatemonth finishes this holds the full_date of the last row read; it is
     * overwritten once per row.
     */
    public static String date_to_listinlist;
    private InterstitialAd mInterstitialAd;
    //-------------previous--------------
    public static int counter_ad_m3=0;
    /**
     * Category number from 1 to 21, set by the logo dialog; the input dialog picks its image from
     * it and insertData_previous stores it.
     */
    public static int cat_num_m3;
    public static TextView show_val;
    /**
     * day_previous_m3 (yyyy-MM-dd) and time_previous_m3 (HH:mm:ss) are filled by
     * DatePicker_previous and joined with a space in the insert.
     */
    public static String day_previous_m3;
    public static String time_previous_m3;
    /**
     * Built during field initialization with this activity as argument, so it exists before
     * onCreate and is shared by every query in the class.
     */
    DBProject database =new DBProject(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main3);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.title_activity_main3));

        // Admob
       adView = (AdView) findViewById(R.id.adView3);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // prepare the Interstitial Ad
         mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Admob
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The toggle links the drawer to the toolbar's home button; syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        TEXT = (TextView)findViewById(R.id.textView2);
        lst=(ListView)findViewById(R.id.list_view_data_main3);
        tv_summonth=(TextView)findViewById(R.id.tv_sum_day);
        tv_countmonth=(TextView)findViewById(R.id.tv_count_day);
        count_label=(TextView)findViewById(R.id.textView6);
        sum_label=(TextView)findViewById(R.id.textView9);
        // Both labels stay hidden until populatemonth finds at least one row for the chosen month.
        count_label.setVisibility(View.INVISIBLE);
        sum_label.setVisibility(View.INVISIBLE);

        calendar = Calendar.getInstance();
        // This pattern holds only until DatePicker_previous runs, which replaces the field with a
        // yyyy-MM-dd formatter.
        date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());


        // afterTextChanged runs inside TEXT.setText, so day_dd already equals the new text when
        // MonthPicker's click handler goes on to call populatemonth.
        TEXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                day_dd=TEXT.getText().toString();

            }
        });

        TEXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month dialog opens on every tap; the ad counter below is counted separately.
                MonthPicker();
                counter_ad_m3 ++;
                // The counter goes 1, 2 … 6; on the sixth tap the interstitial is shown if loaded,
                // and the counter resets to 0 either way, so the next try comes six taps later.
                if(counter_ad_m3==6) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    counter_ad_m3=0;
                }



            }
        });





        TEXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                TEXT.getText().toString();

            }
        });
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer is closed first, so Back leaves the activity only when the drawer is
        // already shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main3, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }
        // Each language item calls setLocale, which restarts this activity in the new locale; the
        // chain then falls through to the super call at the end.
        if(id==R.id.lang_arabic){
            setLocale("ar");
        }
        if(id==R.id.lang_bulgarian){
            setLocale("bg");
        }
        if(id==R.id.lang_chinese){
            setLocale("zh");
        }
        if(id==R.id.lang_english){
            setLocale("en");
        }
        if(id==R.id.lang_french){
            setLocale("fr");
        }
        if(id==R.id.lang_german){
            setLocale("de");
        }
        if(id==R.id.lang_hindi){
            setLocale("hi");
        }
        if(id==R.id.lang_italian){
            setLocale("it");
        }
        if(id==R.id.lang_japanese){
            setLocale("ja");
        }
        if(id==R.id.lang_russian){
            setLocale("ru");
        }
        if(id==R.id.lang_spanish){
            setLocale("es");
        }
        if(id==R.id.lang_turkish){
            setLocale("tr");
        }
        // Shows the about layout in a plain dialog and consumes the click.
        if(id==R.id.action_settings2){
            Dialog about = new Dialog(this);
            about.setContentView(R.layout.dialog_about);
            about.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each screen item starts the target activity, tries the interstitial, then finishes this
        // one; the by_month item leaves this screen open, since it is this screen.
        if (id == R.id.input_screen) {
            startActivity(new Intent(this, MainActivity.class));
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        } else if (id == R.id.by_day) {
            startActivity(new Intent(this, Main2Activity.class));
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        } else if (id == R.id.by_month) {

        } else if (id == R.id.by_year) {
            startActivity(new Intent(this, Main4Activity.class));
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        } else if (id == R.id.by_category) {
            startActivity(new Intent(this, Main5Activity.class));
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        }
        else if (id == R.id.close_app) {
            // finish is followed by System.exit, so the process ends right after this activity is
            // closed.
            finish();
            System.exit(0);

        }
        else if (id == R.id.previos_date) {

            // Opens the category dialog that starts the back-dated entry chain, and tries the
            // interstitial at the same time.
            show_all_logo();

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        }
        // Runs for every item, including the ones that finished the activity, and the click always
        // counts as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Drawable per category, indexed by category number minus one: category 1 uses img1 at index 0
     * and category 21 uses img21 at index 20; getView relies on this order.
     */
    int []logos1={
            R.drawable.img1,
            R.drawable.img2,
            R.drawable.img3,
            R.drawable.img4,
            R.drawable.img5,
            R.drawable.img6,
            R.drawable.img7,
            R.drawable.img8,
            R.drawable.img9,
            R.drawable.img10,
            R.drawable.img11,
            R.drawable.img12,
            R.drawable.img13,
            R.drawable.img14,
            R.drawable.img15,
            R.drawable.img16,
            R.drawable.img17,
            R.drawable.img18,
            R.drawable.img19,
            R.drawable.img20,
            R.drawable.img21,

    };
//-----------previous--------------

    public void show_all_logo() {
        // Builds a dialog of 21 category images; each click stores that image's number in
        // cat_num_m3 and opens DatePicker_previous. The logo dialog is not dismissed here, so it
        // stays behind the date dialog.
        final Dialog dialogShowlogo = new Dialog(this);
        dialogShowlogo.setContentView(R.layout.logo_item_previous);
        ImageView img_p1 =(ImageView) dialogShowlogo.findViewById(R.id.img_p1);
        ImageView img_p2 =(ImageView) dialogShowlogo.findViewById(R.id.img_p2);
        ImageView img_p3 =(ImageView) dialogShowlogo.findViewById(R.id.img_p3);
        ImageView img_p4 =(ImageView) dialogShowlogo.findViewById(R.id.img_p4);
        ImageView img_p5 =(ImageView) dialogShowlogo.findViewById(R.id.img_p5);
        ImageView img_p6 =(ImageView) dialogShowlogo.findViewById(R.id.img_p6);
        ImageView img_p7 =(ImageView) dialogShowlogo.findViewById(R.id.img_p7);
        ImageView img_p8 =(ImageView) dialogShowlogo.findViewById(R.id.img_p8);
        ImageView img_p9 =(ImageView) dialogShowlogo.findViewById(R.id.img_p9);
        ImageView img_p10 =(ImageView) dialogShowlogo.findViewById(R.id.img_p10);
        ImageView img_p11 =(ImageView) dialogShowlogo.findViewById(R.id.img_p11);
        ImageView img_p12 =(ImageView) dialogShowlogo.findViewById(R.id.img_p12);
        ImageView img_p13 =(ImageView) dialogShowlogo.findViewById(R.id.img_p13);
        ImageView img_p14 =(ImageView) dialogShowlogo.findViewById(R.id.img_p14);
        ImageView img_p15 =(ImageView) dialogShowlogo.findViewById(R.id.img_p15);
        ImageView img_p16 =(ImageView) dialogShowlogo.findViewById(R.id.img_p16);
        ImageView img_p17 =(ImageView) dialogShowlogo.findViewById(R.id.img_p17);
        ImageView img_p18 =(ImageView) dialogShowlogo.findViewById(R.id.img_p18);
        ImageView img_p19 =(ImageView) dialogShowlogo.findViewById(R.id.img_p19);
        ImageView img_p20 =(ImageView) dialogShowlogo.findViewById(R.id.img_p20);
        ImageView img_p21 =(ImageView) dialogShowlogo.findViewById(R.id.img_p21);

        // The numbers 1 to 21 assigned here must line up with logos1 and with the image branches
        // in show_input_dialog_for_previous.
        img_p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =1;
                DatePicker_previous();

            }
        });
        img_p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =2;
                DatePicker_previous();
            }
        });
        img_p3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =3;
                DatePicker_previous();
            }
        });
        img_p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =4;
                DatePicker_previous();
            }
        });
        img_p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =5;
                DatePicker_previous();
            }
        });
        img_p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =6;
                DatePicker_previous();
            }
        });
        img_p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =7;
                DatePicker_previous();
            }
        });
        img_p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =8;
                DatePicker_previous();
            }
        });
        img_p9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =9;
                DatePicker_previous();
            }
        });
        img_p10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =10;
                DatePicker_previous();
            }
        });

        img_p11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =11;
                DatePicker_previous();
            }
        });
        img_p12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =12;
                DatePicker_previous();
            }
        });
        img_p13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =13;
                DatePicker_previous();
            }
        });
        img_p14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =14;
                DatePicker_previous();
            }
        });
        img_p15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =15;
                DatePicker_previous();
            }
        });
        img_p16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =16;
                DatePicker_previous();
            }
        });
        img_p17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =17;
                DatePicker_previous();
            }
        });
        img_p18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =18;
                DatePicker_previous();
            }
        });
        img_p19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =19;
                DatePicker_previous();
            }
        });
        img_p20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =20;
                DatePicker_previous();
            }
        });
        img_p21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num_m3 =21;
                DatePicker_previous();
            }
        });

        dialogShowlogo.show();
    }


    // Date picker - previous day

    public void DatePicker_previous(){
        // A new date dialog and Calendar are made on each call; the date field is replaced with
        // the yyyy-MM-dd pattern used for day_previous_m3.
        calendar = Calendar.getInstance();
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        D_DatePicker = new Dialog(this);
        D_DatePicker.setContentView(R.layout.dialog_date);
        final DatePicker datePicker = (DatePicker)D_DatePicker.findViewById(R.id.date_picker);
        Button BTN_GetDate =(Button)D_DatePicker.findViewById(R.id.BTN_GetDate);
        Button BTN_Close =(Button)D_DatePicker.findViewById(R.id.BTN_Close);


        // Only dates up to yesterday can be picked
        Calendar cal = Calendar.getInstance();
        // Going back one day from now gives the latest date that can be picked, so today and later
        // dates are blocked.
        cal.add(Calendar.DATE, -1);
        long yesterday = cal.getTimeInMillis();
        datePicker.setMaxDate(yesterday);
        BTN_GetDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                // Only year, month and day are set; the hour and minute left from getInstance do
                // not matter, because the format below prints the date alone.
                c.set(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth());

                // The default locale may print digits in another script, so they are turned into
                // ASCII before the string reaches the database.
                day_previous_m3 = replaceNonstandardDigits(date.format(c.getTime()));


                // Find the first time of the chosen day that is not yet used in the DB
                for (int hh = 0; hh < 24; hh++) {
                    for (int mm = 0; mm < 60; mm++) {
                        for (int ss = 0; ss < 60; ss++) {
                            String hours = Integer.toString(hh);
                            String minutes = Integer.toString(mm);
                            String seconds = Integer.toString(ss);

                            // Each part is padded to two digits. For example hh=7, mm=5, ss=9
                            // gives "07:05:09".
                            if (hours.length() == 1) {
                                hours = "0" + hours;
                            }
                            if (minutes.length() == 1) {
                                minutes = "0" + minutes;

                            }
                            if (seconds.length() == 1) {
                                seconds = "0" + seconds;
                            }
                            time_previous_m3 = hours + ":" + minutes + ":" + seconds;
                            // Tries every second of the day in order, 00:00:00 up to 23:59:59, one
                            // database call each, and stops at the first time whose
                            // check_previous_day result passes the test below.
                            String found_time =database.check_previous_day(day_previous_m3,time_previous_m3);
                            if(found_time=="")
                            {
                                // The date dialog is closed before the input dialog opens, and the
                                // return stops the search, so time_previous_m3 keeps the free time
                                // that was found.
                                D_DatePicker.dismiss();
                                show_input_dialog_for_previous();  // call Dialog for inserate date in DB for previous day
                                return;
                            }
                        }
                    }

                }
                // Reached only when no time passed the test; time_previous_m3 then holds the last
                // value tried, 23:59:59, and the input dialog opens with it.
                D_DatePicker.dismiss();
                show_input_dialog_for_previous();

            }
        });

        BTN_Close.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                D_DatePicker.dismiss();
            }
        });
        D_DatePicker.show();
    }

    /**
     * Entry form for a back-dated expense, using cat_num_m3, day_previous_m3 and time_previous_m3
     * as left by the category dialog and the date search.
     */
    public void show_input_dialog_for_previous() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.input_layout);
        EditText editText1 = (EditText)dialog.findViewById(R.id.editText1);
        EditText editText2 = (EditText)dialog.findViewById(R.id.editText2);
        EditText editText3 = (EditText)dialog.findViewById(R.id.editText3);
        Button button1 = (Button)dialog.findViewById(R.id.button1);
        Button button2 = (Button)dialog.findViewById(R.id.button2);
        final  ImageView img_logo = (ImageView) dialog.findViewById(R.id.img_logo);
        // Only values 1 to 21 set an image; any other value leaves whatever img_logo shows in the
        // layout.
        if(cat_num_m3 ==1){
            img_logo.setImageResource(R.drawable.img1);
        }
        if(cat_num_m3 ==2){
            img_logo.setImageResource(R.drawable.img2);
        }
        if(cat_num_m3 ==3){
            img_logo.setImageResource(R.drawable.img3);
        }
        if(cat_num_m3 ==4){
            img_logo.setImageResource(R.drawable.img4);
        }
        if(cat_num_m3 ==5){
            img_logo.setImageResource(R.drawable.img5);
        }
        if(cat_num_m3 ==6){
            img_logo.setImageResource(R.drawable.img6);
        }
        if(cat_num_m3 ==7){
            img_logo.setImageResource(R.drawable.img7);
        }
        if(cat_num_m3 ==8){
            img_logo.setImageResource(R.drawable.img8);
        }
        if(cat_num_m3 ==9){
            img_logo.setImageResource(R.drawable.img9);
        }
        if(cat_num_m3 ==10){
            img_logo.setImageResource(R.drawable.img10);
        }
        if(cat_num_m3 ==11){
            img_logo.setImageResource(R.drawable.img11);
        }
        if(cat_num_m3 ==12){
            img_logo.setImageResource(R.drawable.img12);
        }
        if(cat_num_m3 ==13){
            img_logo.setImageResource(R.drawable.img13);
        }
        if(cat_num_m3 ==14){
            img_logo.setImageResource(R.drawable.img14);
        }
        if(cat_num_m3 ==15){
            img_logo.setImageResource(R.drawable.img15);
        }
        if(cat_num_m3 ==16){
            img_logo.setImageResource(R.drawable.img16);
        }
        if(cat_num_m3 ==17){
            img_logo.setImageResource(R.drawable.img17);
        }
        if(cat_num_m3 ==18){
            img_logo.setImageResource(R.drawable.img18);
        }
        if(cat_num_m3 ==19){
            img_logo.setImageResource(R.drawable.img19);
        }
        if(cat_num_m3 ==20){
            img_logo.setImageResource(R.drawable.img20);
        }
        if(cat_num_m3 ==21){
            img_logo.setImageResource(R.drawable.img21);
        }


        button1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // The three fields are read as TextViews when the button is clicked, so the text
                // typed at that moment is used.
                TextView item_n = (TextView)dialog.findViewById(R.id.editText1);
                TextView item_p = (TextView)dialog.findViewById(R.id.editText2);
                TextView item_note_view = (TextView)dialog.findViewById(R.id.editText3);

                String item_name       = item_n.getText().toString();
                String item_price      = item_p.getText().toString();
                int name_length=item_name.length();
                int price_length=item_price.length();
                // Name and price must both be non-empty; the note may be left blank.
                if((name_length!=0) && (price_length!=0)) {

                    // The price text must parse as a double. Text such as "12,5" or "abc" gets the
                    // check toast and nothing is saved.
                    Double price_value;
                    try {
                        price_value = Double.valueOf(item_price);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Main3Activity.this, getResources().getString(R.string.mainactivity_toast_check), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String item_note = item_note_view.getText().toString();
                    // Joins the two static fields, giving yyyy-MM-dd followed by a space and
                    // HH:mm:ss.
                    String date_time = day_previous_m3 + " " + time_previous_m3;

                    Boolean chk = database.insertData_previous(date_time, item_name, price_value, item_note, cat_num_m3);

                    // On success the fields are cleared and the dialog closes; on failure the
                    // dialog stays open with the text kept so the user can try again.
                    if (chk) {

                        String ss = getResources().getString(R.string.mainactivity_toast_ok);
                        Toast.makeText(Main3Activity.this, ss, Toast.LENGTH_SHORT).show();
                        item_n.setText("");
                        item_p.setText("");
                        item_note_view.setText("");
                        dialog.dismiss();
                    } else {
                        String ss = getResources().getString(R.string.mainactivity_toast_no);
                        Toast.makeText(Main3Activity.this, ss , Toast.LENGTH_SHORT).show();

                    }
                }
                else{
                    // Empty name or price shows the same check toast as a price that does not
                    // parse.
                    String ss = getResources().getString(R.string.mainactivity_toast_check);
                    Toast.makeText(Main3Activity.this, ss, Toast.LENGTH_SHORT).show();
                }

            }
        });

        button2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                dialog.dismiss();
            }
        });

        dialog.show();
    }



    // Converts non-ASCII digits (e.g. Arabic-Indic) to ASCII digits
    static String replaceNonstandardDigits(String input) {
        // Null and empty input come back unchanged; otherwise every character is copied except
        // non-ASCII digits, which are replaced.
        if (input == null || input.isEmpty())
            return input;
        else {
            StringBuilder output = new StringBuilder();
            for (int i = 0; i < input.length(); ++i) {
                char c = input.charAt(i);
                if (isNonstandardDigit(c)) {
                    int rep = Character.getNumericValue(c);
                    // A non-ASCII digit whose numeric value is negative is dropped, not copied. An
                    // Arabic-Indic digit with value 3 becomes the ASCII character 3.
                    if (rep >= 0)
                        output.append(rep);
                } else
                    output.append(c);
            }
            return output.toString();
        }
    }
    /**
     * True for any Unicode decimal digit outside '0' to '9', so ASCII digits are left for the
     * caller to copy unchanged.
     */
    private static boolean isNonstandardDigit(char c) {
        return Character.isDigit(c) && (c < '0' || c > '9');
    }

    /**
     * Changes the locale on the app's Resources and then starts a new Main3Activity, so the screen
     * is rebuilt with strings in the new language. This instance is finished.
     */
    public void setLocale(String lang) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // From API 17 the locale is set through setLocale; on older versions the public locale
        // field is assigned directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            configuration.setLocale(new Locale(lang.toLowerCase()));
        else
            configuration.locale = new Locale(lang.toLowerCase());

        // The change reaches only this app's Resources; starting a new instance makes the layout
        // and all getString calls pick up the new language.
        resources.updateConfiguration(configuration, metrics);
        startActivity(new Intent(this,Main3Activity.class));
        finish();
    }




    /**
     * Lists the values from getAllrecord_monthandyear, column 0 of each row, in a dialog; a pick
     * updates m_y and TEXT, then fills the main list.
     */
    public void MonthPicker(){


        final Dialog Dialogmonth = new Dialog(this);
        Dialogmonth.setContentView(R.layout.month_picker_dialog);
        ListView lstmonth=(ListView) Dialogmonth.findViewById(R.id.lst_month);

        final ArrayList<String> arrTitle = new ArrayList<>();
        Cursor cursor = database.getAllrecord_monthandyear();
        cursor.moveToFirst();
        // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
        // the dialog shows an empty list.
        while (!cursor.isAfterLast()){
            arrTitle.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1, arrTitle);

        lstmonth.setAdapter(arrayAdapter);
        lstmonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Takes the item as listed, so m_y has the same text as getAllrecord_monthandyear
                // returned.
                m_y=""+adapterView.getItemAtPosition(i);
                // Must run before populatemonth: setting TEXT fires the watcher that writes
                // day_dd, which the sum and count queries inside populatemonth read.
                TEXT.setText(m_y);
                populatemonth() ;
                Dialogmonth.dismiss();
            }
        });
        Dialogmonth.show();

    }
    /**
     * Shows the text returned for day_dd as is, including whatever the query gives for a month
     * with no items.
     */
    public void show_sum_month() {

        String sum=database.getsumprice_month(day_dd);
        tv_summonth.setText(sum);


    }

    public void show_count_month() {

        String count = database.getcountitems_month(day_dd);
        // count must be integer text, since Integer.parseInt throws otherwise; a count of 0 is
        // shown as a blank field.
        if (Integer.parseInt(count) == 0) {
            count = "";

        }
        tv_countmonth.setText(count);

    }


    /**
     * Rebuilds the month list from getAllrecord_month(m_y), one listitemmonth per row, then
     * refreshes the total and count fields.
     */
    public void populatemonth() {

        ArrayList<listitemmonth> arrmonth = new ArrayList<>();

        Cursor cursor = database.getAllrecord_month(m_y);
        cursor.moveToFirst();
        // An empty result shows the no-record toast and hides the labels; the loop below then adds
        // nothing, so an empty adapter replaces the previous month's list.
        if(cursor.isAfterLast()){
            Toast.makeText(Main3Activity.this, getResources().getString(R.string.main3activity_norecord), Toast.LENGTH_SHORT).show();
            sum_label.setVisibility(View.INVISIBLE);
            count_label.setVisibility(View.INVISIBLE);
        }else{
            sum_label.setVisibility(View.VISIBLE);
            count_label.setVisibility(View.VISIBLE);
        }
        while (!cursor.isAfterLast()) {

            // Columns are read by position: 0 full date, 1 year, 2 month number, 3 day, 4 weekday
            // digit, 5 summed price.
            String full_date=cursor.getString(0);
            String year=cursor.getString(1);
            String month=cursor.getString(2);
            String day=cursor.getString(3);
            String weekday=cursor.getString(4);
            String sum_price=cursor.getString(5);
            date_to_listinlist=full_date;



            // The month must be integer text; "03" parses to 3 and maps to the localized march
            // string.
            int month_number=Integer.parseInt(month);
            if(month_number==1){
                tt3 =  getResources().getString(R.string.january);

            }

            if(month_number==1){
                tt3 =  getResources().getString(R.string.january);

            }
            if(month_number==2){
                tt3 =  getResources().getString(R.string.february);
               }
            if(month_number==3){
                tt3 =  getResources().getString(R.string.march);

            }
            if(month_number==4){
                tt3 =  getResources().getString(R.string.april);

            }
            if(month_number==5){
                tt3 = getResources().getString(R.string.may);

            }
            if(month_number==6){
                tt3 = getResources().getString(R.string.june);

            }
            if(month_number==7){
                tt3 =  getResources().getString(R.string.july);

            }
            if(month_number==8){
                tt3 = getResources().getString(R.string.august);

            }
            if(month_number==9){
                tt3 =  getResources().getString(R.string.september);

            }
            if(month_number==10){
                tt3 =  getResources().getString(R.string.october);

            }
            if(month_number==11){
                tt3 =  getResources().getString(R.string.november);

            }
            if(month_number==12){
                tt3 =  getResources().getString(R.string.december);

            }
            // Only the first character of the weekday column is compared, so "3" selects
            // wednesday; a value outside 0 to 6 keeps tt5 from the previous row.
            char day_week_c=weekday.charAt(0);

            char c0='0';
            char c1='1';
            char c2='2';
            char c3='3';
            char c4='4';
            char c5='5';
            char c6='6';
            // Monday = 1/ Tuesday = 2/ Wednesday = 3/ Thursday = 4/Friday=5/Saturday=6/Sunday=0

            if(day_week_c == c0){
                tt5 =  getResources().getString(R.string.sunday);

            }
            else if(day_week_c == c1){
                tt5 =  getResources().getString(R.string.monday);

            }
            else if(day_week_c == c2){
                tt5 =  getResources().getString(R.string.tuesday);

            }else if(day_week_c == c3){
                tt5 =  getResources().getString(R.string.wednesday);

            }else if(day_week_c == c4){
                tt5 =  getResources().getString(R.string.thursday);

            }else if(day_week_c == c5){
                tt5 =  getResources().getString(R.string.friday);

            }else if(day_week_c == c6){
                tt5 =  getResources().getString(R.string.saturday);

            }

            // The row stores the localized month name, not its number; ListAdapter.getView
            // converts it back.
            arrmonth.add(new listitemmonth(year,tt3,day,tt5,sum_price));
            cursor.moveToNext();
        }//while
        cursor.close();
        ListAdapter adm  = new ListAdapter(arrmonth);
        lst.setAdapter(adm);
        // Sum and count are refreshed after the adapter is set, from day_dd rather than m_y.
        show_sum_month();
        show_count_month();
    }
//------------ Adapter--------------


    class ListAdapter extends BaseAdapter {

        /**
         * Holds the rows from populatemonth; the constructor replaces this list with the caller's,
         * so later changes to that list show through.
         */
        ArrayList<listitemmonth> listitemmonth =new ArrayList<>();

        ListAdapter(ArrayList<listitemmonth> listitemmonth ){
            this.listitemmonth=listitemmonth;
        }

        @Override
        public int getCount() {
            return listitemmonth.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the year string of the row, not the listitemmonth object.
            return listitemmonth.get(i).item_yyyy ;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call and ignores the recycled view, so each call also
            // runs the per-day query below again.
            View v = getLayoutInflater().inflate(R.layout.row_item_month,null);

            TextView item_one_m =(TextView) v.findViewById(R.id.tv_item1);
            TextView item_two_m =(TextView) v.findViewById(R.id.tv_item2);
            TextView item_thre_m =(TextView) v.findViewById(R.id.tv_item3);
            TextView item_four_m =(TextView) v.findViewById(R.id.tv_item4);
            // tv_item5_m and month_listinlist are both looked up by R.id.lstinlst, so the adapter
            // and the click listener attach to the same nested list.
            final ListView tv_item5_m =(ListView) v.findViewById(R.id.lstinlst);
            TextView tv_item6_m =(TextView) v.findViewById(R.id.tv_item6);
            ImageView show_image1 =(ImageView)v.findViewById(R.id.imageView4);
            ListView month_listinlist =(ListView)v.findViewById(R.id.lstinlst);
            ImageView show_image2 =(ImageView)v.findViewById(R.id.imageView5);




            item_one_m.setText(listitemmonth.get(i).item_yyyy);
            item_two_m.setText(listitemmonth.get(i).item_m);
            item_thre_m.setText(listitemmonth.get(i).item_d );
            item_four_m.setText(listitemmonth.get(i).item_w);


           // Final copies of the shown texts for the calendar dialog opened by show_image1.
           final String yyyy_new=item_one_m.getText().toString();
           final String month_new=item_two_m.getText().toString();
           final String d_new=item_thre_m.getText().toString();
           final String w_new=item_four_m.getText().toString();



            show_image1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    showdata_inlogocalendar(yyyy_new,month_new,d_new,w_new);
                }
            });

            //=================================================
            String yyy_m=item_one_m.getText().toString();
            String m_m=item_two_m.getText().toString();
            String ddd_m=item_thre_m.getText().toString();
            // The month name is matched against the same string resources that populatemonth used,
            // which gives the two-digit month back while the locale stays the same.
            String january=getResources().getString(R.string.january);
            String february=getResources().getString(R.string.february);
            String march=getResources().getString(R.string.march);
            String april=getResources().getString(R.string.april);
            String may=getResources().getString(R.string.may);
            String june=getResources().getString(R.string.june);
            String july=getResources().getString(R.string.july);
            String august=getResources().getString(R.string.august);
            String september=getResources().getString(R.string.september);
            String october=getResources().getString(R.string.october);
            String november=getResources().getString(R.string.november);
            String december=getResources().getString(R.string.december);

            if( m_m.equals(january) ){
                b_new="01";}


            if( m_m.equals(february) ){
                b_new="02";
            }if( m_m.equals(march) ){
                b_new="03";
            }if( m_m.equals(april) ){
                b_new="04";
            }if( m_m.equals(may) ){
                b_new="05";
            }if( m_m.equals(june) ){
                b_new="06";
            }if( m_m.equals(july) ){
                b_new="07";
            }if( m_m.equals(august) ){
                b_new="08";
            }if( m_m.equals(september) ){
                b_new="09";
            }if( m_m.equals(october) ){
                b_new="10";
            }if( m_m.equals(november) ){
                b_new="11";
            }if( m_m.equals(december) ){
                b_new="12";
            }

            // Builds the key for getAllrecord_listinlist in day/month/year order: day text 7 with
            // the march name gives "7/03/" followed by the year text.
            final   String dday=ddd_m+"/"+b_new+"/"+yyy_m;


            final ArrayList<listinlist> arrlistinlist = new ArrayList();
            // Columns are read as category number, item name and price, one nested entry per row.
            Cursor cursor = database.getAllrecord_listinlist(dday);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                String cate=cursor.getString(0);
                String item_nm=cursor.getString(1);
                String item_pr=cursor.getString(2);

                // The category text must be "1" to "21"; it is turned into a logos1 index, so "4"
                // picks img4 at index 3.
                int cat_new=Integer.parseInt(cate)-1;
                arrlistinlist.add(new listinlist(logos1[cat_new], item_nm,item_pr));
                cursor.moveToNext();
            }
            cursor.close();

            // This adapter is shared with the dialog opened by showdata_dialoglistinlist, so both
            // lists show the same entries.
            final ListAdapter_listinlist dp = new ListAdapter_listinlist(arrlistinlist);
           tv_item5_m.setAdapter(dp);
            tv_item6_m.setText( listitemmonth.get(i).item_sumprice); ;


            // Captured after setText so the sum dialogs show exactly the text in the row.
            final String    m1_new= tv_item6_m.getText().toString();


            month_listinlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // A click on any nested entry opens the whole day's list in a dialog; the
                    // position clicked is not used.
                    showdata_dialoglistinlist(dp);
                }
            });
            //=================================================
            show_image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The image and the sum text open the same dialog with m1_new.
                    showdata_dialogsumprice(m1_new);
                }
            });
            //=================================================
            tv_item6_m.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    showdata_dialogsumprice(m1_new);
                }
            });

            return v;

        }//getViiew
    }

//------------ Adapter--------------
class ListAdapter_listinlist extends BaseAdapter {

    /**
     * Entries for one day's nested list, each holding a logos1 drawable id, a name and a price.
     */
    ArrayList<listinlist> listinlist =new ArrayList<>();

    ListAdapter_listinlist(ArrayList<listinlist> listinlist){
        this.listinlist=listinlist;
    }

    @Override
    public int getCount() {
        return listinlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns only the item name of the entry.
        return listinlist.get(i).item_name ;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on each call; the image is set from the stored drawable id.
        View v = getLayoutInflater().inflate(R.layout.row_item_month_listinlist,null);

       ImageView item_image1 =(ImageView) v.findViewById(R.id.listinlist_image1);
        TextView   item_one_listinlist =(TextView) v.findViewById(R.id.listinlist_tv1);
        TextView   item_two_listinlist =(TextView) v.findViewById(R.id.listinlist_tv2);

        item_image1.setImageResource(listinlist.get(i).item_logo);
        item_one_listinlist.setText(listinlist.get(i).item_name);
        item_two_listinlist.setText(listinlist.get(i).item_price);

        return v;
    }
}




    /**
     * Places the four strings in the four dialog text views in order; from getView they are year,
     * month name, day and weekday.
     */
    public void showdata_inlogocalendar(String x1,String x2,String x3,String x4){
        final Dialog inlogocalendar = new Dialog(this);
        inlogocalendar.setContentView(R.layout.show_logo_calendar_main3);
        final TextView slcm_tv1 = (TextView) inlogocalendar.findViewById(R.id.slcm_tv1);
        final TextView slcm_tv2 = (TextView) inlogocalendar.findViewById(R.id.slcm_tv2);
        final TextView  slcm_tv3 = (TextView) inlogocalendar.findViewById(R.id.slcm_tv3);
        final TextView slcm_tv4 = (TextView) inlogocalendar.findViewById(R.id.slcm_tv4);
        slcm_tv1.setText(x1);
        slcm_tv2.setText(x2);
        slcm_tv3.setText(x3);
        slcm_tv4.setText(x4);
        inlogocalendar.show();
    }



    //-----------------------------------------
    public void showdata_dialoglistinlist(ListAdapter_listinlist adapter){


        // A new dialog is made on every call and given the caller's adapter, so it reads the same
        // entries as the row's nested list.
        final Dialog showdata_inlistinlyst = new Dialog(this);
        showdata_inlistinlyst.setContentView(R.layout.showdialog_listinlis_main3);
        ListView listview_listinlist_new = (ListView)showdata_inlistinlyst.findViewById(R.id.listview_listinlistnew);

        listview_listinlist_new.setAdapter(adapter);

        showdata_inlistinlyst.show();

    }

    //-----------------------------------------
    public void showdata_dialogsumprice(String x) {
        // Shows x unchanged in textView7.
        final Dialog dialogsumprice = new Dialog(this);
        dialogsumprice.setContentView(R.layout.showdialog_price_main3);
        final TextView textView7 = (TextView) dialogsumprice.findViewById(R.id.textView7);
        textView7.setText(x);
        dialogsumprice.show();
    }

public void slcm_image(View view) {
}
/**
 * Takes a View parameter, as a layout onClick handler does; it only opens the show_logo layout in
 * a new dialog.
 */
public void showlogo(View view) {
    final Dialog inlogocalendar = new Dialog(this);
    inlogocalendar.setContentView(R.layout.show_logo);
    inlogocalendar.show();
}
 public void populate_listinlist() {

        }

}
