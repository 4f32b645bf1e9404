/*
 * Shows the expense records of one category for a chosen day, month or year, and lets the user add
 * an expense dated to an earlier day. A tap on the date text opens a popup menu. Picking a
 * category and then a period stores the category in category_a and opens the matching picker. The
 * picker's choice is written to TEXT and then drives populate_m5, populatemonth or populateyear,
 * which fill lst through one of the inner BaseAdapters. Many values pass between steps through
 * public static fields, and a TextWatcher on TEXT copies its text into the fields that the month
 * and year sum and count queries read. The navigation drawer switches screens, the options menu
 * changes the language, and banner and interstitial ads are loaded in onCreate.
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
import android.view.Gravity;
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
import android.widget.PopupMenu;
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

public class Main5Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Created with the activity object itself, before onCreate runs. Every query and insert on
     * this screen goes through this one instance.
     */
    DBProject database = new DBProject(this);
    /**
     * Switches the app resources to the given language and starts a fresh Main5Activity so its
     * text loads again. This instance is finished. The code is lower-cased first, so "AR" and
     * "ar" act the same.
     */
    public void setLocale(String lang) {
        // The locale is built from the lower-cased language code alone, with no country part.
        Locale myLocale = new Locale(lang.toLowerCase());
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Older platform versions lack Configuration.setLocale, so on those the public locale
        // field is assigned directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            conf.setLocale(myLocale);
        else
            conf.locale = myLocale;
        // The new configuration is applied to this Resources object. Views that are already
        // inflated keep their old text, which is why a new activity is started below.
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(this, Main5Activity.class);
        startActivity(refresh);
        finish();
    }
    /**
     * Opens the day picker, where no date after today can be chosen. Confirming fills TEXT with a
     * dd/MM/yyyy string and stores it in da_m5, with its first two characters in day1_m5. It then
     * lists category_a's records for that day through populate_m5. Close only dismisses the
     * dialog.
     */
    public void DatePicker() {
        // Reset here because DatePicker_previous replaces the shared formatter with a yyyy-MM-dd
        // pattern. Day keys for the day queries need the dd/MM/yyyy shape.
        date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        D_DatePicker = new Dialog(this);
        D_DatePicker.setContentView(R.layout.dialog_date);
        final DatePicker datePicker = (DatePicker) D_DatePicker.findViewById(R.id.date_picker);
        Button getDateButton = (Button) D_DatePicker.findViewById(R.id.BTN_GetDate);
        Button close = (Button) D_DatePicker.findViewById(R.id.BTN_Close);
        Calendar maxDate = Calendar.getInstance();

        // The maximum is the current moment, so today is the latest day that can be picked.
        datePicker.setMaxDate(maxDate.getTimeInMillis());
        getDateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                
                Calendar calendar = Calendar.getInstance();
                // Only year, month and day are set. The time of day stays at now, and the date
                // pattern ignores it.
                calendar.set(datePicker.getYear(), datePicker.getMonth(),datePicker.getDayOfMonth());
                // The date is formatted with the "dd/MM/yyyy" pattern set when this dialog opened.
                // Any non-ASCII digits are then turned into ASCII ones before the text is shown
                // or queried.
                String pickedDate = replaceNonstandardDigits(date.format(calendar.getTime()));
                // setText runs the TextWatcher from onCreate at once, so day_d_m5, day_dd_month
                // and year_cat also become this date string.
                TEXT.setText(pickedDate);
                D_DatePicker.dismiss();
                // da_m5 is read back from TEXT. It is the key that populate_m5, show_sum_m5 and
                // show_count_m5 pass to the database.
                da_m5 = TEXT.getText().toString();
                // With the dd/MM/yyyy pattern the first two characters are the day, for example
                // "07" for the seventh.
                day1_m5 = da_m5.substring(0,2);
                // Must run after da_m5 is set here and after category_a was set by the popup,
                // because it reads both.
                populate_m5();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                D_DatePicker.dismiss();
            }
        });

        D_DatePicker.show();
    }

    /**
     * Shared by DatePicker and DatePicker_previous, and each call replaces it with a new dialog.
     * The button listeners dismiss whichever dialog the field holds when they are clicked.
     */
    private Dialog D_DatePicker;

    /**
     * Set to now in onCreate and in DatePicker_previous. The confirm listeners build their own
     * local Calendar instead.
     */
    private Calendar calendar;
    /**
     * Shared formatter. onCreate and DatePicker() set it to "dd/MM/yyyy", and DatePicker_previous()
     * to "yyyy-MM-dd".
     */
    private SimpleDateFormat date;

    /**
     * Shows the selected day, month or year. Tapping it opens the category popup, and every change
     * to its text is copied into day_d_m5, day_dd_month and year_cat.
     */
    TextView TEXT;
    /**
     * Day chosen in DatePicker, in dd/MM/yyyy form with ASCII digits. It is the key for the day
     * list, sum and count.
     */
    public static String da_m5;
    /**
     * Copy of TEXT's text, made by the TextWatcher on each change.
     */
    public static  String day_d_m5;
    /**
     * The two-character day taken from the front of da_m5.
     */
    public static  String day1_m5;
    /**
     * Copy of TEXT kept by the TextWatcher. show_sum_year and show_count_year use it as the year
     * key.
     */
    public static  String year_cat;
    /**
     * Month entry chosen in MonthPicker, taken from the first column of getAllrecord_monthandyear.
     * It is the key for populatemonth's list query.
     */
    public static String m_y_month;


    /**
     * Labels beside the count and sum values. A populate method shows them when its query returns
     * at least one row and hides them again when a query returns none.
     */
    TextView count_label;
    TextView sum_label;
    //---------For Ads----------------
    private AdView adView;
    /**
     * Interstitial ad, shown on every sixth tap of TEXT and when some drawer items are chosen, but
     * only once it has finished loading.
     */
    private  com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Static, so the tap count carries over to new instances of this activity within the same
     * process. It restarts at 0 each time it reaches 6.
     */
    public static  int counter_ad_m5 = 0;
    //---------For Ads----------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the toolbar, ads, drawer and views, then wires TEXT. A tap on TEXT opens the
        // category popup, and changes to its text are mirrored into static fields. Nothing is
        // listed until a picker is used, and the count and sum labels start hidden.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String title = getResources().getString(R.string.title_activity_main5);
        setTitle(title);
        //----- Ads-----------
         adView = (AdView) findViewById(R.id.adView5);
        // Mobile Ads is initialized before the banner and interstitial requests below are built
        // and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //---- Ads Interstial
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial is requested once here. Each later show first checks isLoaded and only
        // writes a log line when it is not ready.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //----- Ads-----------
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The toggle ties the toolbar's home button to the drawer, and syncState sets its icon to
        // match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Clicks on drawer items go to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this);
        //---------------------
         TEXT = (TextView)findViewById(R.id.textView2_main5);
         lst = (ListView)findViewById(R.id.list_view_data_main5);
         calendar = Calendar.getInstance();
         // The shared formatter starts with the dd/MM/yyyy pattern used for day keys.
         date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
         tv_sumday_m5 = (TextView)findViewById(R.id.tv_sum_category);
         tv_countitems_m5 = (TextView)findViewById(R.id.tv_count_category);
         count_label = (TextView)findViewById(R.id.textView22);
         sum_label = (TextView)findViewById(R.id.textView24);
         // Both labels start hidden. The populate methods make them visible when their query finds
         // rows.
         count_label.setVisibility(View.INVISIBLE);
         sum_label.setVisibility(View.INVISIBLE);
        TEXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts every tap. On the sixth tap the interstitial is shown if it has loaded,
                // otherwise only a log line is written, and in both cases the count starts again
                // at 0. The popup below still opens on that tap.
                counter_ad_m5 = counter_ad_m5 + 1;
                if (counter_ad_m5 == 6) {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    counter_ad_m5 = 0;
                }
                // A new popup is inflated on every tap and anchored to TEXT.
                PopupMenu popupMenu = new PopupMenu(Main5Activity.this, v);
                getMenuInflater().inflate(R.menu.popup_menu2, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each click sets either the category (category_code "1" to "21") or the
                        // period (date_type "1" for day, "2" for month, "3" for year). The picker
                        // only opens once both have a value. For example, cat3 then cat3_month
                        // gives category_a "3" and opens MonthPicker.
                        int id = item.getItemId();
                        if (id == R.id.cat1 )
                            category_code = "1";
                        if (id == R.id.cat1_day )
                            date_type = "1";
                        if (id == R.id.cat1_month )
                            date_type = "2";
                        if (id == R.id.cat1_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat2 )
                            category_code = "2";
                        if (id == R.id.cat2_day )
                            date_type = "1";
                        if (id == R.id.cat2_month )
                            date_type = "2";
                        if (id == R.id.cat2_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat3 )
                            category_code = "3";
                        if (id == R.id.cat3_day )
                            date_type = "1";
                        if (id == R.id.cat3_month )
                            date_type = "2";
                        if (id == R.id.cat3_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat4 )
                            category_code = "4";
                        if (id == R.id.cat4_day )
                            date_type = "1";
                        if (id == R.id.cat4_month )
                            date_type = "2";
                        if (id == R.id.cat4_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat5 )
                            category_code = "5";
                        if (id == R.id.cat5_day )
                            date_type = "1";
                        if (id == R.id.cat5_month )
                            date_type = "2";
                        if (id == R.id.cat5_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat6 )
                            category_code = "6";
                        if (id == R.id.cat6_day )
                            date_type = "1";
                        if (id == R.id.cat6_month )
                            date_type = "2";
                        if (id == R.id.cat6_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat7 )
                            category_code = "7";
                        if (id == R.id.cat7_day )
                            date_type = "1";
                        if (id == R.id.cat7_month )
                            date_type = "2";
                        if (id == R.id.cat7_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat8 )
                            category_code = "8";
                        if (id == R.id.cat8_day )
                            date_type = "1";
                        if (id == R.id.cat8_month )
                            date_type = "2";
                        if (id == R.id.cat8_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat9 )
                            category_code = "9";
                        if (id == R.id.cat9_day )
                            date_type = "1";
                        if (id == R.id.cat9_month )
                            date_type = "2";
                        if (id == R.id.cat9_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat10 )
                            category_code = "10";
                        if (id == R.id.cat10_day )
                            date_type = "1";
                        if (id == R.id.cat10_month )
                            date_type = "2";
                        if (id == R.id.cat10_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat11 )
                            category_code = "11";
                        if (id == R.id.cat11_day )
                            date_type = "1";
                        if (id == R.id.cat11_month )
                            date_type = "2";
                        if (id == R.id.cat11_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat12 )
                            category_code = "12";
                        if (id == R.id.cat12_day )
                            date_type = "1";
                        if (id == R.id.cat12_month )
                            date_type = "2";
                        if (id == R.id.cat12_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat13 )
                            category_code = "13";
                        if (id == R.id.cat13_day )
                            date_type = "1";
                        if (id == R.id.cat13_month )
                            date_type = "2";
                        if (id == R.id.cat13_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat14 )
                            category_code = "14";
                        if (id == R.id.cat14_day )
                            date_type = "1";
                        if (id == R.id.cat14_month )
                            date_type = "2";
                        if (id == R.id.cat14_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat15 )
                            category_code = "15";
                        if (id == R.id.cat15_day )
                            date_type = "1";
                        if (id == R.id.cat15_month )
                            date_type = "2";
                        if (id == R.id.cat15_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat16 )
                            category_code = "16";
                        if (id == R.id.cat16_day )
                            date_type = "1";
                        if (id == R.id.cat16_month )
                            date_type = "2";
                        if (id == R.id.cat16_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat17 )
                            category_code = "17";
                        if (id == R.id.cat17_day )
                            date_type = "1";
                        if (id == R.id.cat17_month )
                            date_type = "2";
                        if (id == R.id.cat17_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat18 )
                            category_code = "18";
                        if (id == R.id.cat18_day )
                            date_type = "1";
                        if (id == R.id.cat18_month )
                            date_type = "2";
                        if (id == R.id.cat18_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat19 )
                            category_code = "19";
                        if (id == R.id.cat19_day )
                            date_type = "1";
                        if (id == R.id.cat19_month )
                            date_type = "2";
                        if (id == R.id.cat19_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat20 )
                            category_code = "20";
                        if (id == R.id.cat20_day )
                            date_type = "1";
                        if (id == R.id.cat20_month )
                            date_type = "2";
                        if (id == R.id.cat20_year )
                            date_type = "3";
                        //----------------------------------------
                        if (id == R.id.cat21 )
                            category_code = "21";
                        if (id == R.id.cat21_day )
                            date_type = "1";
                        if (id == R.id.cat21_month )
                            date_type = "2";
                        if (id == R.id.cat21_year )
                            date_type = "3";
                        //----------------------------------------

                        if((category_code != null )&&(date_type != null)) {
                            // Both choices are copied into static fields that the populate and
                            // show methods read later. They are then cleared below so the next
                            // selection starts fresh.
                            category_a = category_code;
                            date_kind_x = date_type;
                            if (date_kind_x == "1")//date_kind = date type like : day,month,year/Is String
                                DatePicker();
                            if (date_kind_x == "2")//date_kind = date type like : day,month,year/Is String
                                MonthPicker();
                            if (date_kind_x == "3")//date_kind = date type like : day,month,year/Is String
                                YearPicker();
                            // Clearing both means a later click on a category item alone does not
                            // reopen a picker with the old period.
                            date_type = null;
                            category_code = null;
                        }
                        // Returns false for every item, whether or not a picker was opened.
                        return false;
                    }
                });
            }
        });
        //----------------------------------------------
        TEXT.addTextChangedListener(new TextWatcher(){
            // Runs on every change to TEXT, including the setText calls in the three pickers, so
            // these fields always hold TEXT's latest text.
            public void afterTextChanged(Editable s) {

                day_d_m5 = TEXT.getText().toString();
                day_dd_month = TEXT.getText().toString();
                year_cat = TEXT.getText().toString();
             }
             public  void  beforeTextChanged(CharSequence s, int start, int count, int after){}
             public  void onTextChanged(CharSequence s, int start, int before, int count ){ }
        });
         //----------------------------------------------

   }
    /**
     * Opens a list of month entries, one for each row of getAllrecord_monthandyear, taken from its
     * first column. Picking one stores it in m_y_month, shows it in TEXT and lists that month
     * through populatemonth.
     */
    public void MonthPicker() {
        final Dialog Dialogmonth = new Dialog(this);
        Dialogmonth.setContentView(R.layout.month_picker_dialog);
        ListView lst_month = (ListView)Dialogmonth.findViewById(R.id.lst_month);
        ArrayList<String> t1=new ArrayList<String>();
        Cursor csr = database.getAllrecord_monthandyear();
            // On an empty cursor, moveToFirst leaves it after the last row, so the loop adds
            // nothing and the dialog opens with an empty list.
            csr.moveToFirst();
            while (!csr.isAfterLast()) {
                String t = csr.getString(0);
                t1.add(t);
                csr.moveToNext();
            }
            // Closed once all rows are copied into t1. The adapter holds only the copied strings.
            csr.close();
            ArrayAdapter<String> a=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,t1);
            lst_month.setAdapter(a);
        lst_month.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> arg0,View view,int position,long id){
                // Concatenating with "" turns the selected item into its String form.
                m_y_month = ("" +arg0.getItemAtPosition(position));
                // setText comes before populatemonth so that the TextWatcher has already copied
                // the entry into day_dd_month, which show_sum_month and show_count_month read.
                TEXT.setText(m_y_month);
                populatemonth();
                Dialogmonth.dismiss();
            }
        });
        Dialogmonth.show();
    }
    /**
     * Follows the same flow as MonthPicker, but lists the distinct years from
     * getAllrecord_yeardistinct. The chosen year goes to year_m4_cat and TEXT, and then
     * populateyear runs.
     */
    public void YearPicker() {
        final Dialog Dialogyear = new Dialog(this);
        Dialogyear.setContentView(R.layout.year_picker_dialog);
        ListView lst_year = (ListView)Dialogyear.findViewById(R.id.lst_year);
        ArrayList<String> t1=new ArrayList<String>();
        Cursor csr = database.getAllrecord_yeardistinct();
        csr.moveToFirst();
        while (!csr.isAfterLast()) {
            String t = csr.getString(0);
            t1.add(t);
            csr.moveToNext();
        }
        csr.close();
        ArrayAdapter<String> a=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,t1);
        lst_year.setAdapter(a);
        lst_year.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> arg0,View view,int position,long id){
                year_m4_cat = ("" +arg0.getItemAtPosition(position));
                // Must come before populateyear, because show_sum_year and show_count_year read
                // year_cat, which the TextWatcher fills from TEXT.
                TEXT.setText(year_m4_cat);
                populateyear();
                Dialogyear.dismiss();
            }
        });
        Dialogyear.show();
    }
    /**
     * The main result list. Each populate method puts a new adapter on it.
     */
    ListView lst;
    /**
     * Lists category_a's totals for year_m4_cat, one row for each cursor row of year, month number
     * and total, with the month shown as its localized name. An empty result shows a toast, hides
     * the labels and leaves an empty adapter. The sum and count are refreshed afterwards in both
     * cases.
     */
    public void populateyear() {
        ArrayList<listitemyear> v_list1=new ArrayList<listitemyear>();
        Cursor cur = database.getAllrecord_year_category(category_a,year_m4_cat);
        cur.moveToFirst();
        // isAfterLast right after moveToFirst means the query returned no rows.
        if(cur.isAfterLast()) {
            Toast.makeText(this,  getResources().getString(R.string.main4activity_norecord), Toast.LENGTH_SHORT).show();
            sum_label.setVisibility(View.INVISIBLE);
            count_label.setVisibility(View.INVISIBLE);
        }
        else {
            sum_label.setVisibility(View.VISIBLE);
            count_label.setVisibility(View.VISIBLE);
        }
        while (!cur.isAfterLast()) {
            String year = cur.getString(0);
            String month = cur.getString(1);//to title of month
            String total = cur.getString(2);
            // A static field, which ends up holding the last row's year.
            date_to_listinlist_m4_cat = year;
            //-------------------------------------
           int month_number = Integer.parseInt(month);
           if (month_number ==1)
                tt2_m4_cat =   getResources().getString(R.string.january);
            if(month_number ==1)
                tt2_m4_cat =   getResources().getString(R.string.january);
            if(month_number ==2)
                tt2_m4_cat = getResources().getString(R.string.february);
            if(month_number ==3)
                tt2_m4_cat = getResources().getString(R.string.march);
            if(month_number ==4)
                tt2_m4_cat = getResources().getString(R.string.april);
            if(month_number ==5)
                tt2_m4_cat = getResources().getString(R.string.may);
            if(month_number ==6)
                tt2_m4_cat = getResources().getString(R.string.june);
            if(month_number ==7)
                tt2_m4_cat = getResources().getString(R.string.july);
            if(month_number ==8)
                tt2_m4_cat = getResources().getString(R.string.august);
            if(month_number ==9)
                tt2_m4_cat = getResources().getString(R.string.september);
            if(month_number ==10)
                tt2_m4_cat = getResources().getString(R.string.october);
            if(month_number ==11)
                tt2_m4_cat = getResources().getString(R.string.november);
            if(month_number ==12)
                tt2_m4_cat = getResources().getString(R.string.december);
           //----------------------------------------------
            v_list1.add(new listitemyear(year, tt2_m4_cat, total));
            cur.moveToNext();
        }
        cur.close();

        // Each row's view runs its own month query in ListAdapter_year_cat.getView when it is
        // shown.
        ListAdapter_year_cat dp_lstdp=new ListAdapter_year_cat(v_list1);
        lst.setAdapter(dp_lstdp);
        // Sum and count use year_cat rather than year_m4_cat. After YearPicker's setText, both
        // hold the selected year.
        show_sum_year();
        show_count_year();
    }
    /**
     * Shows the yearly sum for category_a exactly as getsumprice_year_cat returns it, without
     * formatting.
     */
    public void show_sum_year(){//--Sum price for year ---
        String sum = database.getsumprice_year_cat(category_a,year_cat);
        tv_sumday_m5.setText(sum);
    }
    /**
     * The count comes back as numeric text. A count of 0 becomes empty text so nothing is shown,
     * and text that is not numeric makes parseInt throw.
     */
    public  void  show_count_year() {
        String count = database.getcountitems_year_cat(category_a,year_cat);
        if (Integer.parseInt(count) == 0)
            count = "";
        tv_countitems_m5.setText(count);
    }
    //--------------------------------------------------------
    public void populatemonth() {
        // Lists category_a's records for the month in m_y_month. Each cursor row gives full date,
        // year, month, day, weekday code and summed price. Month numbers become localized names,
        // and weekday codes '0' to '6' become Sunday to Saturday.
        ArrayList<listitemmonth> v_list=new ArrayList<listitemmonth>();
        Cursor cur = database.getAllrecord_category_month(category_a,m_y_month);
        cur.moveToFirst();
        if(cur.isAfterLast()) {
            Toast.makeText(this,  getResources().getString(R.string.main3activity_norecord), Toast.LENGTH_SHORT).show();
            sum_label.setVisibility(View.INVISIBLE);
            count_label.setVisibility(View.INVISIBLE);
        }
        else {
            sum_label.setVisibility(View.VISIBLE);
            count_label.setVisibility(View.VISIBLE);
        }
        while (!cur.isAfterLast()) {
            String item_datefull = cur.getString(0);
            String item_year = cur.getString(1);
            String item_month = cur.getString(2);
            String item_day = cur.getString(3);
            String item_week = cur.getString(4);
            String item_sumprice = cur.getString(5);
            //-------------------------------------
            date_to_listinlist_month = item_datefull;
            // Same rule as in populateyear: the month column must parse as an integer, and other
            // numbers keep tt3_month from the previous row.
            int month_number = Integer.parseInt(item_month);
            if (month_number ==1)
                tt3_month =   getResources().getString(R.string.january);
            if(month_number ==1)
                tt3_month =   getResources().getString(R.string.january);
            if(month_number ==2)
                tt3_month = getResources().getString(R.string.february);
            if(month_number ==3)
                tt3_month = getResources().getString(R.string.march);
            if(month_number ==4)
                tt3_month = getResources().getString(R.string.april);
            if(month_number ==5)
                tt3_month = getResources().getString(R.string.may);
            if(month_number ==6)
                tt3_month = getResources().getString(R.string.june);
            if(month_number ==7)
                tt3_month = getResources().getString(R.string.july);
            if(month_number ==8)
                tt3_month = getResources().getString(R.string.august);
            if(month_number ==9)
                tt3_month = getResources().getString(R.string.september);
            if(month_number ==10)
                tt3_month = getResources().getString(R.string.october);
            if(month_number ==11)
                tt3_month = getResources().getString(R.string.november);
            if(month_number ==12)
                tt3_month = getResources().getString(R.string.december);
            //----------------------------------------------
            char chars = item_week.charAt(0);

            // Only the first character of the weekday column is read, so the column must not be
            // empty. '0' maps to Sunday, and any character outside '0' to '6' keeps tt5_month's
            // previous value.
            if (chars == '0')
            {   tt5_month =   getResources().getString(R.string.sunday);
            }
            else
            if (chars == '1')

            {   tt5_month =   getResources().getString(R.string.monday);
            }
            else
                if (chars == '2')

                {   tt5_month =   getResources().getString(R.string.tuesday);
                }
                else
                    if (chars == '3')

                    {   tt5_month =   getResources().getString(R.string.wednesday);
                    }
                    else
                        if (chars == '4')

                        {   tt5_month =   getResources().getString(R.string.thursday);
                        }
                        else
                            if (chars == '5')

                            {   tt5_month =   getResources().getString(R.string.friday);
                            }
                            else
                                if (chars == '6')

                                {   tt5_month =   getResources().getString(R.string.saturday);
                                }
             //---------------
            v_list.add(new listitemmonth(item_year, tt3_month, item_day, tt5_month, item_sumprice));
            cur.moveToNext();
        }
        cur.close();
        // Each row builds its own nested list of the day's items in ListAdapter_month.getView.
        ListAdapter_month dp_lstdp=new ListAdapter_month(v_list);
        lst.setAdapter(dp_lstdp);
        // These read day_dd_month, which the TextWatcher set from TEXT when MonthPicker wrote the
        // month.
        show_sum_month();
        show_count_month();
    }
    /**
     * Shows the month sum for category_a, keyed by day_dd_month, as the database returns it.
     */
    public void show_sum_month(){
        String sum = database.getsumprice_month_category(category_a,day_dd_month);
        tv_sumday_m5.setText(sum);
    }
    /**
     * Same rule as show_count_year: a count of 0 shows as empty text.
     */
    public  void  show_count_month() {
        String count = database.getcountitems_month_category(category_a,day_dd_month);
        if (Integer.parseInt(count) == 0)
            count = "";
        tv_countitems_m5.setText(count);
    }
    //--------------------------------------------------------
    public void showdata_inlogocalendar_m4(String yyyy,String mm) {
        // Shows the year and month passed in from a year row's calendar icon in a plain dialog.
        final Dialog d_logo = new Dialog(this);
        d_logo.setContentView(R.layout.show_logocalendar_main4);
        TextView tv_dealig_m4_yyyy = (TextView) d_logo.findViewById(R.id.textView8);
        TextView tv_dealig_m4_mm = (TextView) d_logo.findViewById(R.id.textView10);
        tv_dealig_m4_yyyy.setText(yyyy);
        tv_dealig_m4_mm.setText(mm);
        d_logo.show();
    }
    /**
     * Lists category_a's records for the day in da_m5. Each row's time is turned into 12-hour text
     * with am or pm, and its category code picks an icon from logos1. An empty result shows a
     * toast and hides the labels. The sum and count are refreshed afterwards.
     */
    public void populate_m5() {
        ArrayList<listitem> v_list=new ArrayList<listitem>();
        Cursor cur = database.getAllrecord_category_day(category_a,da_m5);
        cur.moveToFirst();
        if(cur.isAfterLast()) {
            sum_label.setVisibility(View.INVISIBLE);
            count_label.setVisibility(View.INVISIBLE);
            Toast.makeText(this,  getResources().getString(R.string.main2activity_norecord), Toast.LENGTH_SHORT).show();
        }
        else {
            sum_label.setVisibility(View.VISIBLE);
            count_label.setVisibility(View.VISIBLE);
        }
        while (!cur.isAfterLast()) {
             String item_time = cur.getString(0);
             String item_name = cur.getString(1);
             String item_price = cur.getString(2);
             String item_note = cur.getString(3);
             String item_date = cur.getString(4);
             String item_category = cur.getString(5);
            //-------------------------------------
             fulldate = item_date;
            // The time column is read as HH:mm:ss. Its first two characters are the hour and must
            // parse as an integer.
            Integer hour = Integer.valueOf(item_time.substring(0, 2));
            // 24-hour to 12-hour display
            String hour_text = String.valueOf(hour > 12 ? hour - 12 : hour);
            // Pads to two digits, so hour 9 gives "09". Hour 0 is not changed by the subtraction
            // and becomes "00".
            if (hour_text.length() == 1) {
                hour_text = "0" + hour_text;
            }
            // substring(2, 4) and substring(4, 8) together give the rest of the text from index 2.
            // So "14:05:30" becomes "02" + ":0" + "5:30" = "02:05:30". The time column needs at
            // least 8 characters.
            String time = hour_text + item_time.substring(2, 4)+ item_time.substring(4, 8);
            // The suffix is chosen from the 24-hour value: 12 to 23 give pm and 0 to 11 give am.
            // So "14:05:30" ends as "02:05:30 pm", and "12:30:00" stays "12:30:00 pm".
            if (hour >= 12)
                time =time + " pm";
            else
                time =time+ " am";
            // Category codes 1 to 21 map to logos1 indexes 0 to 20. Any other code throws
            // ArrayIndexOutOfBoundsException.
            int category = Integer.parseInt(item_category);
            v_list.add(new listitem(time,item_name, item_price, item_note, logos1[category -1]));
            cur.moveToNext();
        }
        cur.close();
        ListAdapter dp_lstdp=new ListAdapter(v_list);
        lst.setAdapter(dp_lstdp);
        show_sum_m5();
        show_count_m5();
    }

    /**
     * Shows the day sum for category_a on da_m5, as the database returns it.
     */
    public void show_sum_m5(){
        String sum = database.getsumprice_category(category_a,da_m5);
        tv_sumday_m5.setText(sum);
    }
    /**
     * A count of 0 shows as empty text, the same as the month and year counts.
     */
    public  void  show_count_m5() {
        String count = database.getcountitems_category(category_a,da_m5);
        if (Integer.parseInt(count) == 0)
            count = "";
        tv_countitems_m5.setText(count);
    }
    /**
     * Icon for each category in code order: code n uses index n - 1, so the codes run from 1 to
     * 21.
     */
    int[] logos1 = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4,
            R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8,
            R.drawable.img9, R.drawable.img10, R.drawable.img11, R.drawable.img12,
            R.drawable.img13, R.drawable.img14, R.drawable.img15, R.drawable.img16,
            R.drawable.img17, R.drawable.img18, R.drawable.img19, R.drawable.img20,
            R.drawable.img21};
    /**
     * Category picked in the popup. It is cleared as soon as a picker opens.
     */
    public static  String category_code;
    /**
     * Category of the current listing. Every populate, sum, count and nested row query reads it.
     */
    public static  String category_a;
    /**
     * Period picked in the popup: "1" for day, "2" for month, "3" for year. It is cleared together
     * with category_code.
     */
    public static  String date_type;
    /**
     * The last period code that opened a picker.
     */
    public static  String date_kind_x;
    /**
     * Value field for the current listing's sum. tv_countitems_m5 below holds its count.
     */
    TextView tv_sumday_m5;
    TextView tv_countitems_m5;
    /**
     * Two-digit month worked out in ListAdapter_year_cat.getView from the row's localized month
     * name. It keeps its last value when a name matches none of the twelve.
     */
    public static String b_new_main4_cat;
    /**
     * Adapter for the nested item list inside a month row, also reused by the dialog from
     * showdata_dialoglistinlist. getItem returns the entry's name.
     */
    class ListAdapter_listinlist_month extends BaseAdapter {//-------For list in List-------------
        ArrayList<listinlist> listinlist =new ArrayList<listinlist>();

        ListAdapter_listinlist_month(ArrayList<listinlist> m) {
            listinlist=m;
        }
        public int getCount() {
            return listinlist.size();
        }
        public Object getItem(int position) {
            return listinlist.get(position).item_name;
        }
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View inView, ViewGroup parent) {

            View v=inView;

            // A new row is inflated on each call and inView is not reused, so nothing carries over
            // between rows.
            v=getLayoutInflater().inflate(R.layout.row_item_month_listinlist,null);
            ImageView im=(ImageView)v.findViewById(R.id.listinlist_image1);
            TextView tv_name = (TextView) v.findViewById(R.id.listinlist_tv1);
            TextView tv_price = (TextView) v.findViewById(R.id.listinlist_tv2);
            im.setImageResource(listinlist.get(position).item_logo);
            tv_name.setText(listinlist.get(position).item_name);
            tv_price.setText(listinlist.get(position).item_price);

            return v;
        }
    }//-------------------------------------------
    /**
     * Adapter for the day listing built by populate_m5. getItem returns the entry's item_date
     * field.
     */
    class ListAdapter extends BaseAdapter {
        ArrayList<listitem> listitem =new ArrayList<listitem>();

        ListAdapter(ArrayList<listitem> m) {
            listitem = m;
        }
        public int getCount() {
            return listitem.size();
        }
        public Object getItem(int position) {
            return listitem.get(position).item_date;
        }
        public long getItemId(int position) {
            return position;
        }
        public View getView(int position, View inView, ViewGroup parent) {

            View v=inView;

            v=getLayoutInflater().inflate(R.layout.row_item_category_day,null);
            TextView date = (TextView) v.findViewById(R.id.tv_rowitem4_m5);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_rowitem5_m5);
            TextView tv_price = (TextView) v.findViewById(R.id.tv_rowitem7_m5);
            TextView tv_note = (TextView) v.findViewById(R.id.tv_rowitem6_m5);
            ImageView im=(ImageView)v.findViewById(R.id.imageview_logo_m5);

            // The alignment check reads the localized screen title. When its first code point is
            // between 1536 and 1760, the time column is right-aligned. A title starting with 'M'
            // (77) keeps the layout's own gravity.
            String title = getResources().getString(R.string.title_activity_main5);
            int first_code_point = title.substring(0, 1).codePointAt(0);

            if (first_code_point >= 1536  && first_code_point <= 1760){
                date.setGravity(Gravity.RIGHT);
            }

            date.setText(listitem.get(position).item_date);
            tv_name.setText(listitem.get(position).item_name);
            tv_price.setText(listitem.get(position).item_price);
            tv_note.setText(listitem.get(position).item_note);
            im.setImageResource(listitem.get(position).item_category_image);

            return v;
        }
    }

    /**
     * Two-digit month worked out in ListAdapter_month.getView. It keeps its last value when no
     * name matches.
     */
    public static String b_new_month;
    /**
     * Static fields that populateyear and populatemonth overwrite for each row, so they end with
     * the last row's date.
     */
    public static String date_to_listinlist_m4_cat;
    public static String date_to_listinlist_month;
    public static String re_date;
    public static String fullprice;
    public static String fullnote;
    public static String fullname;
    public static String fulldate;
    /**
     * Adapter for the year listing. Each row shows the year, the localized month name and the
     * total. Its getView runs a database query for that month's per-item totals and fills a nested
     * ListView with them.
     */
    class ListAdapter_year_cat extends BaseAdapter {
        ArrayList<listitemyear> listitemyear = new ArrayList<listitemyear>();

        ListAdapter_year_cat(ArrayList<listitemyear> m) {
            listitemyear = m;
        }

        public int getCount() {
            return listitemyear.size();
        }

        public Object getItem(int position) {
            return listitemyear.get(position).item_yyyy;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View inView, ViewGroup parent) {

            View v = inView;

            // Inflated anew on each call, so the nested query below runs again every time the row
            // is shown.
            v = getLayoutInflater().inflate(R.layout.row_item_year_category, null);
            TextView tv_year = (TextView) v.findViewById(R.id.textView12_year);
            TextView tv_month = (TextView) v.findViewById(R.id.textView13_year);
            ListView lst_days = (ListView) v.findViewById(R.id.riy_listinlist_year);
            TextView tv_total = (TextView) v.findViewById(R.id.textView14_year);
            ImageView cal = (ImageView) v.findViewById(R.id.imageView9_year);
            // listii and lst_days look up the same view id, so the click listener below sits on
            // the nested list that receives the adapter.
            ListView listii=(ListView)v.findViewById(R.id.riy_listinlist_year);
            ImageView icon= (ImageView)v.findViewById(R.id.imageView10_year);
            tv_year.setText(listitemyear.get(position).item_yyyy);
            tv_month.setText(listitemyear.get(position).item_month);
            tv_total.setText(listitemyear.get(position).item_totalprice);
            //-----------------------------------
            final String yyyy_new = tv_year.getText().toString();
            final String month_new = tv_month.getText().toString();
            cal.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showdata_inlogocalendar_m4(yyyy_new,month_new);

                }
            });
            //-------------------------------------
            String year = tv_year.getText().toString();
            String b2 = tv_month.getText().toString();
            // Month names are looked up in the current language so they match the names
            // populateyear put into the row.
            String c1 =   getResources().getString(R.string.january);
            String c2 =   getResources().getString(R.string.february);
            String c3 =   getResources().getString(R.string.march);
            String c4 =   getResources().getString(R.string.april);
            String c5 =   getResources().getString(R.string.may);
            String c6 =   getResources().getString(R.string.june);
            String c7 =   getResources().getString(R.string.july);
            String c8 =   getResources().getString(R.string.august);
            String c9 =   getResources().getString(R.string.september);
            String c10 =   getResources().getString(R.string.october);
            String c11 =   getResources().getString(R.string.november);
            String c12 =   getResources().getString(R.string.december);

            // Reverses populateyear's mapping: the localized name goes back to a two-digit month,
            // so the March string gives "03".
            if (b2.equals(c1))
                b_new_main4_cat = "01";
            if (b2.equals(c2))
                b_new_main4_cat = "02";
            if (b2.equals(c3))
                b_new_main4_cat = "03";
            if (b2.equals(c4))
                b_new_main4_cat = "04";
            if (b2.equals(c5))
                b_new_main4_cat = "05";
            if (b2.equals(c6))
                b_new_main4_cat = "06";
            if (b2.equals(c7))
                b_new_main4_cat = "07";
            if (b2.equals(c8))
                b_new_main4_cat = "08";
            if (b2.equals(c9))
                b_new_main4_cat = "09";
            if (b2.equals(c10))
                b_new_main4_cat = "10";
            if (b2.equals(c11))
                b_new_main4_cat = "11";
            if (b2.equals(c12))
                b_new_main4_cat = "12";

            // Key of the form MM/yyyy, for example "03/" followed by the year.
            String month_year =b_new_main4_cat+"/" + year;
            ArrayList<listinlist_year_cat> v_list=new ArrayList<listinlist_year_cat>();
            // One query each time the row is shown. The columns are item name, summed price and
            // category code, in that order.
            Cursor cur = database.getAllrecord_listinlist_year_category(category_a,month_year);
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                String name = cur.getString(0);
                String price = cur.getString(1);
                int item_logo = Integer.parseInt(cur.getString(2));
                // Category code n picks logos1[n - 1]. A code outside 1 to 21 throws.
                v_list.add(new listinlist_year_cat(name, price, logos1[item_logo-1]));
                cur.moveToNext();
            }
            cur.close();
            // The same adapter backs the nested list and the dialog that opens when one of its
            // items is clicked.
            final ListAdapter_listinlist_year_cat dp_lstdp=new ListAdapter_listinlist_year_cat(v_list);
            lst_days.setAdapter(dp_lstdp);
            final String total = tv_total.getText().toString();

            listii.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position,long id) {
                    // A click on any item opens the whole nested list in a dialog, whatever the
                    // position.
                    showdata_dialoglistinlist_year(dp_lstdp);
            }
        });

            // The icon and the total text both open the sum dialog with this row's total.
            icon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showdata_dialogsumprice(total);

                }
            });
            tv_total.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showdata_dialogsumprice(total);

                }
            });
            return v;
        }
    }
    /**
     * Localized month name last set by populateyear.
     */
    public static String tt2_m4_cat;
    /**
     * Year chosen in YearPicker. It is the key for populateyear's list query.
     */
    public static String year_m4_cat;
    public static String bg;
    /**
     * Adapter for a year row's nested per-item list and its dialog. getItem returns the entry's
     * month field.
     */
    class ListAdapter_listinlist_year_cat extends BaseAdapter {//-------For list in List-------------
        ArrayList<listinlist_year_cat> listinlist_year_cat =new ArrayList<listinlist_year_cat>();

        ListAdapter_listinlist_year_cat(ArrayList<listinlist_year_cat> m) {
            listinlist_year_cat=m;
        }

        public int getCount() {
            return listinlist_year_cat.size();
        }

        public Object getItem(int position) {
            return listinlist_year_cat.get(position).month;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View inView, ViewGroup parent) {

            View v=inView;
            // Inflated anew for every position. The text comes from the entry's month and sumprice
            // fields, and the icon from its category field.
            v=getLayoutInflater().inflate(R.layout.row_item_year_listinlist_cat,null);
            TextView tv_n_year_lst = (TextView) v.findViewById(R.id.textView15_cat);
            TextView tv_pr_year_lst = (TextView) v.findViewById(R.id.textView11_cat);
            ImageView img_logo_year_lst=(ImageView)v.findViewById(R.id.imageView14_cat);
            tv_n_year_lst.setText(listinlist_year_cat.get(position).month);
            tv_pr_year_lst.setText(listinlist_year_cat.get(position).sumprice);
            img_logo_year_lst.setImageResource(listinlist_year_cat.get(position).category);
            return v;
        }
    }//-------------------------------------------
    /**
     * Localized month name last set by populatemonth.
     */
    public static String tt3_month;
    /**
     * Copy of TEXT made by the TextWatcher. It is the key for the month sum and count.
     */
    public static String day_dd_month;
    /**
     * Localized weekday last set by populatemonth.
     */
    public static String tt5_month;
    /**
     * Day chosen in DatePicker_previous, in yyyy-MM-dd form with ASCII digits.
     */
    public static String day_previous_m5;
    /**
     * Time of day found by DatePicker_previous for the new record, in HH:mm:ss form.
     */
    public static String time_previous_m5;
    /**
     * Adapter for the month listing. Each row shows year, month name, day and weekday. Its getView
     * queries that day's per-item records to fill a nested list.
     */
    class ListAdapter_month extends BaseAdapter {
        ArrayList<listitemmonth> listitemmonth =new ArrayList<listitemmonth>();

        ListAdapter_month(ArrayList<listitemmonth> m) {
            listitemmonth = m;
        }
        public int getCount() {
            return listitemmonth.size();
        }
        public Object getItem(int position) {
            return listitemmonth.get(position).item_yyyy;
        }
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View inView, ViewGroup parent) {

            View v=inView;

            v=getLayoutInflater().inflate(R.layout.row_item_month_category,null);
            TextView tv_y = (TextView) v.findViewById(R.id.tv_item1_month_m5);
            TextView tv_m = (TextView) v.findViewById(R.id.tv_item2_month_m5);
            TextView tv_d = (TextView) v.findViewById(R.id.tv_item3_month_m5);
            TextView tv_w = (TextView) v.findViewById(R.id.tv_item4_month_m5);
            ListView lst_items = (ListView) v.findViewById(R.id.lstinlst_month_m5);
            TextView tv_total = (TextView) v.findViewById(R.id.tv_item6_month_m5);
            ImageView cal = (ImageView) v.findViewById(R.id.imageView4_month_m5);
            ListView listii=(ListView)v.findViewById(R.id.lstinlst_month_m5);
            ImageView icon= (ImageView)v.findViewById(R.id.imageView5_month_m5);
            //----------------------------------------------------------------------------------
            tv_y.setText(listitemmonth.get(position).item_yyyy);
            tv_m.setText(listitemmonth.get(position).item_m);
            tv_d.setText(listitemmonth.get(position).item_d);
            tv_w.setText(listitemmonth.get(position).item_w);
            //-----------------------------------
            final String yyyy_new = tv_y.getText().toString();
            final String month_new = tv_m.getText().toString();
            final String d_new = tv_d.getText().toString();
            final String w_new = tv_w.getText().toString();
            //--------------------------------
            cal.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showdata_inlogocalendar(yyyy_new,month_new,d_new,w_new);

                }
            });
            //----------------------------------------------
            String year = tv_y.getText().toString();
            String b2 = tv_m.getText().toString();
            String day = tv_d.getText().toString();

            String c1 =   getResources().getString(R.string.january);
            String c2 =   getResources().getString(R.string.february);
            String c3 =   getResources().getString(R.string.march);
            String c4 =   getResources().getString(R.string.april);
            String c5 =   getResources().getString(R.string.may);
            String c6 =   getResources().getString(R.string.june);
            String c7 =   getResources().getString(R.string.july);
            String c8 =   getResources().getString(R.string.august);
            String c9 =   getResources().getString(R.string.september);
            String c10 =   getResources().getString(R.string.october);
            String c11 =   getResources().getString(R.string.november);
            String c12 =   getResources().getString(R.string.december);

            // Turns the localized name back into a two-digit month, as in ListAdapter_year_cat.
            if (b2.equals(c1))
              b_new_month = "01";
            if (b2.equals(c2))
                b_new_month = "02";
            if (b2.equals(c3))
                b_new_month = "03";
            if (b2.equals(c4))
                b_new_month = "04";
            if (b2.equals(c5))
                b_new_month = "05";
            if (b2.equals(c6))
                b_new_month = "06";
            if (b2.equals(c7))
                b_new_month = "07";
            if (b2.equals(c8))
                b_new_month = "08";
            if (b2.equals(c9))
                b_new_month = "09";
            if (b2.equals(c10))
                b_new_month = "10";
            if (b2.equals(c11))
                b_new_month = "11";
            if (b2.equals(c12))
                b_new_month = "12";

            // A dd/MM/yyyy key, the same shape as the day keys from DatePicker. Day "07" and month
            // "03" give "07/03/" followed by the year. The day text is used exactly as the cursor
            // gave it.
            String day_key =day+"/"+b_new_month+"/"+year;

            ArrayList<listinlist> v_list=new ArrayList<listinlist>();
            // The columns here are category code, name and price, in that order, unlike the year
            // query.
            Cursor cur = database.getAllrecord_listinlist_month(category_a,day_key);
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                int item_logo = Integer.parseInt(cur.getString(0));
                String name = cur.getString(1);
                String price = cur.getString(2);
                v_list.add(new listinlist(logos1[item_logo-1], name, price));
                cur.moveToNext();
            }
            cur.close();
            final ListAdapter_listinlist_month dp_lstdp=new ListAdapter_listinlist_month(v_list);
            lst_items.setAdapter(dp_lstdp);
            //---------------------------------------
            tv_total.setText(listitemmonth.get(position).item_sumprice);
            final String total = tv_total.getText().toString();

            listii.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position,long id) {
                    showdata_dialoglistinlist(dp_lstdp);
                }
            });

            icon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showdata_dialogsumprice(total);

                }
            });
            tv_total.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showdata_dialogsumprice(total);

                }
            });
            return v;
        }
    }
    //------------------------------------------------------------
    public void showdata_inlogocalendar(String y,String m,String d, String w) {
        // Shows a month row's year, month, day and weekday when its calendar icon is tapped.
        final Dialog d_logo = new Dialog(this);
        d_logo.setContentView(R.layout.show_logo_calendar_main3);
        TextView tv_dealig_m3_yyyy = (TextView) d_logo.findViewById(R.id.slcm_tv1);
        TextView tv_dealig_m3_mm = (TextView) d_logo.findViewById(R.id.slcm_tv2);
        TextView tv_dealig_m3_d = (TextView) d_logo.findViewById(R.id.slcm_tv3);
        TextView tv_dealig_m3_w = (TextView) d_logo.findViewById(R.id.slcm_tv4);

        tv_dealig_m3_yyyy.setText(y);
        tv_dealig_m3_mm.setText(m);
        tv_dealig_m3_d.setText(d);
        tv_dealig_m3_w.setText(w);
        d_logo.show();
    }
    //------------------------------------------------------------
    public void showdata_dialoglistinlist(final ListAdapter_listinlist_month lldp) {
        // Reuses the row's nested adapter, so the dialog lists the same entries without a new
        // query.
        final Dialog d_lstinlist = new Dialog(this);
        d_lstinlist.setContentView(R.layout.showdialog_listinlis_main3);
        ListView lst = (ListView) d_lstinlist.findViewById(R.id.listview_listinlistnew);
        lst.setAdapter(lldp);
        d_lstinlist.show();
    }

    //-----------------------------------
    public void showdata_dialogsumprice(String sumprice_dialog) {
        // Shows a row's total text unchanged.
        final Dialog d_sumday = new Dialog(this);
        d_sumday.setContentView(R.layout.showdialog_price_main3);
        TextView tv_dealig_m3 = (TextView) d_sumday.findViewById(R.id.textView7);
        tv_dealig_m3.setText(sumprice_dialog);
        d_sumday.show();
    }
    public void showdata_dialoglistinlist_year(final ListAdapter_listinlist_year_cat lldp) {
        // Year version of showdata_dialoglistinlist: it shows the row's nested adapter without
        // querying again.
        final Dialog d_lstinlist = new Dialog(this);
        d_lstinlist.setContentView(R.layout.showdialog_listinlist_main4);
        ListView lst = (ListView) d_lstinlist.findViewById(R.id.listview_listinlistnew_main4);
        lst.setAdapter(lldp);
        d_lstinlist.show();
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does the default back
        // handling run.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main5, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item is consumed with no action.
        if (id == R.id.action_settings) {
            return true;
        }
        // Each language item restarts the activity through setLocale, which finishes this
        // instance. The method then falls through to the super call.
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
        //-------About---------------
        if (id == R.id.action_settings2) {
            // The about item shows a static layout in a dialog and is consumed.
            final Dialog dialog_in = new Dialog(this);
            dialog_in.setContentView(R.layout.dialog_about);
            dialog_in.show();
            return true;
        }
        //------End About---------------
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each screen switch starts the target activity, shows the interstitial if it has loaded,
        // then finishes this activity so it is not left in the back stack.
        if (id == R.id.input_screen) {
            Intent ii = new Intent(this, MainActivity.class);
            startActivity(ii);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        } else if (id == R.id.by_day) {
            Intent ii = new Intent(this, Main2Activity.class);
            startActivity(ii);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        } else if (id == R.id.by_month) {
            Intent ii = new Intent(this, Main3Activity.class);
            startActivity(ii);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        } else if (id == R.id.by_year) {
            Intent ii = new Intent(this, Main4Activity.class);
            startActivity(ii);
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            finish();
        } else if (id == R.id.by_category) {

        } else if (id == R.id.close_app) {
            // by_category does nothing here beyond closing the drawer below. close_app finishes
            // the activity and then ends the whole process with System.exit(0).
            finish();
            System.exit(0);
        }
        else if (id == R.id.previos_date) {
            // Opens the category chooser for back-dated entries. The interstitial may show on top
            // of it.
            show_all_logo();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }

        // Every item, including the ones that finish the activity, closes the drawer and is
        // reported as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    //-----------------------------------------------------------
    public static int cat_num_m5 ;
    /**
     * Shows 21 category icons. Tapping one stores its code, 1 to 21, in the static cat_num_m5 and
     * opens DatePicker_previous. The icon dialog is not dismissed, so it stays open behind the
     * date picker.
     */
    public void show_all_logo() {
        final Dialog d_ditils_logo = new Dialog(this);
        d_ditils_logo.setContentView(R.layout.logo_item_previous);
        ImageView ima1 = (ImageView) d_ditils_logo.findViewById(R.id.img_p1);
        ImageView ima2 = (ImageView) d_ditils_logo.findViewById(R.id.img_p2);
        ImageView ima3 = (ImageView) d_ditils_logo.findViewById(R.id.img_p3);
        ImageView ima4 = (ImageView) d_ditils_logo.findViewById(R.id.img_p4);
        ImageView ima5 = (ImageView) d_ditils_logo.findViewById(R.id.img_p5);
        ImageView ima6 = (ImageView) d_ditils_logo.findViewById(R.id.img_p6);
        ImageView ima7 = (ImageView) d_ditils_logo.findViewById(R.id.img_p7);
        ImageView ima8 = (ImageView) d_ditils_logo.findViewById(R.id.img_p8);
        ImageView ima9 = (ImageView) d_ditils_logo.findViewById(R.id.img_p9);
        ImageView ima10 = (ImageView) d_ditils_logo.findViewById(R.id.img_p10);
        ImageView ima11 = (ImageView) d_ditils_logo.findViewById(R.id.img_p11);
        ImageView ima12 = (ImageView) d_ditils_logo.findViewById(R.id.img_p12);
        ImageView ima13 = (ImageView) d_ditils_logo.findViewById(R.id.img_p13);
        ImageView ima14 = (ImageView) d_ditils_logo.findViewById(R.id.img_p14);
        ImageView ima15 = (ImageView) d_ditils_logo.findViewById(R.id.img_p15);
        ImageView ima16 = (ImageView) d_ditils_logo.findViewById(R.id.img_p16);
        ImageView ima17 = (ImageView) d_ditils_logo.findViewById(R.id.img_p17);
        ImageView ima18 = (ImageView) d_ditils_logo.findViewById(R.id.img_p18);
        ImageView ima19 = (ImageView) d_ditils_logo.findViewById(R.id.img_p19);
        ImageView ima20 = (ImageView) d_ditils_logo.findViewById(R.id.img_p20);
        ImageView ima21 = (ImageView) d_ditils_logo.findViewById(R.id.img_p21);
        // Each icon has a fixed code, from 1 for img_p1 to 21 for img_p21.
        // show_input_dialog_for_previous and insertData_previous use that code.
        ima1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 1;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 2;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 3;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 4;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 5;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 6;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 7;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 8;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 9;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 10;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 11;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 12;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 13;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 14;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 15;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 16;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 17;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 18;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima19.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 19;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 20;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });
        ima21.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final int m = 21;
                cat_num_m5 = m;
                DatePicker_previous();
            }
        });

        d_ditils_logo.show();
    }
    //------------------------------------------------------------------------
    public void DatePicker_previous() {
        // Opens a date picker limited to yesterday and earlier. On confirm it stores the date as
        // yyyy-MM-dd in day_previous_m5, looks for the first free time on that date, and then
        // opens the input dialog.
        calendar = Calendar.getInstance();
        // This replaces the shared formatter with "yyyy-MM-dd". DatePicker() sets its own pattern
        // again when it opens.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        D_DatePicker = new Dialog(this);
        D_DatePicker.setContentView(R.layout.dialog_date);
        final DatePicker datePicker = (DatePicker) D_DatePicker.findViewById(R.id.date_picker);
        Button getDateButton = (Button) D_DatePicker.findViewById(R.id.BTN_GetDate);
        Button close = (Button) D_DatePicker.findViewById(R.id.BTN_Close);
        Calendar maxDate = Calendar.getInstance();

        maxDate.add(Calendar.DATE, -1);//-1 This is for the previous day or more
        datePicker.setMaxDate(maxDate.getTimeInMillis());
        getDateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                //------------------
                day_previous_m5 = replaceNonstandardDigits(date.format(calendar.getTime()));
                //------------------------------
                // Look for the first time of day not yet used on the chosen date
                for (int hour = 0; hour < 24; hour++) {
                    for (int min = 0; min < 60; min++) {
                        for (int sec = 0; sec < 60; sec++) {
                            // Each part is padded to two digits, so hour 7, minute 5 and second 0
                            // give "07:05:00".
                            String hours = Integer.toString(hour);
                            String mins = Integer.toString(min);
                            String secs = Integer.toString(sec);

                            if (hours.length() == 1) {
                                hours = "0" + hours;
                            }
                            if (mins.length() == 1) {
                                mins = "0" + mins;
                            }
                            if (secs.length() == 1) {
                                secs = "0" + secs;
                            }
                            // Written to the static field before the check, so the dialog uses the
                            // last time that was tried.
                            time_previous_m5 = hours + ":" + mins + ":" + secs;
                            // One database call for each candidate time, up to 24 × 60 × 60 =
                            // 86,400 calls when no earlier time passes.
                            String check_previous = database.check_previous_day(day_previous_m5,time_previous_m5);

                            // At the first time that passes, the picker closes and the input
                            // dialog opens. return ends the search, so time_previous_m5 keeps that
                            // time.
                            if(check_previous=="") {
                                D_DatePicker.dismiss();
                                show_input_dialog_for_previous();
                                return;
                            }
                        }
                    }
                }
                // Reached only when no time passed. time_previous_m5 then holds "23:59:59", and
                // the input dialog still opens.
                D_DatePicker.dismiss();
                show_input_dialog_for_previous();
            }
        });
        //-------------------
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                D_DatePicker.dismiss();
            }
        });
        //------------------
        D_DatePicker.show();
    }
    //-------------------------------------------------------------------
    public void show_input_dialog_for_previous(){
        // Input form for a back-dated record that uses day_previous_m5, time_previous_m5 and
        // cat_num_m5. The form shows the category icon. Save checks the name and price, then
        // inserts the record through insertData_previous.
        final Dialog dialog_input = new Dialog(this);
        dialog_input.setContentView(R.layout.input_layout);
        EditText edtx1 = (EditText) dialog_input.findViewById(R.id.editText1);
        EditText edtx2 = (EditText) dialog_input.findViewById(R.id.editText2);
        EditText edtx3 = (EditText) dialog_input.findViewById(R.id.editText3);
        Button buttonsave = (Button) dialog_input.findViewById(R.id.button1);
        Button buttoncancel = (Button) dialog_input.findViewById(R.id.button2);
        ImageView im_m5 = (ImageView) dialog_input.findViewById(R.id.img_logo);
        // Codes 1 to 21 pick logos1[code - 1]. Any other value leaves the layout's own image.
        if(cat_num_m5 ==1 )
            im_m5.setImageResource(logos1[0]);
        if(cat_num_m5 ==2 )
            im_m5.setImageResource(logos1[1]);
        if(cat_num_m5 ==3 )
            im_m5.setImageResource(logos1[2]);
        if(cat_num_m5 ==4 )
            im_m5.setImageResource(logos1[3]);
        if(cat_num_m5 ==5 )
            im_m5.setImageResource(logos1[4]);
        if(cat_num_m5 ==6 )
            im_m5.setImageResource(logos1[5]);
        if(cat_num_m5 ==7 )
            im_m5.setImageResource(logos1[6]);
        if(cat_num_m5 ==8 )
            im_m5.setImageResource(logos1[7]);
        if(cat_num_m5 ==9 )
            im_m5.setImageResource(logos1[8]);
        if(cat_num_m5 ==10 )
            im_m5.setImageResource(logos1[9]);
        if(cat_num_m5 ==11 )
            im_m5.setImageResource(logos1[10]);
        if(cat_num_m5 ==12 )
            im_m5.setImageResource(logos1[11]);
        if(cat_num_m5 ==13 )
            im_m5.setImageResource(logos1[12]);
        if(cat_num_m5 ==14 )
            im_m5.setImageResource(logos1[13]);
        if(cat_num_m5 ==15 )
            im_m5.setImageResource(logos1[14]);
        if(cat_num_m5 ==16 )
            im_m5.setImageResource(logos1[15]);
        if(cat_num_m5 ==17 )
            im_m5.setImageResource(logos1[16]);
        if(cat_num_m5 ==18 )
            im_m5.setImageResource(logos1[17]);
        if(cat_num_m5 ==19 )
            im_m5.setImageResource(logos1[18]);
        if(cat_num_m5 ==20 )
            im_m5.setImageResource(logos1[19]);
        if(cat_num_m5 ==21 )
            im_m5.setImageResource(logos1[20]);

        //----------------------------
        buttonsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are looked up again from the dialog inside the listener.
                EditText edtx1 = (EditText) dialog_input.findViewById(R.id.editText1);
                EditText edtx2 = (EditText) dialog_input.findViewById(R.id.editText2);
                EditText edtx3 = (EditText) dialog_input.findViewById(R.id.editText3);
                String product = edtx1.getText().toString();
                String price_product = edtx2.getText().toString();
                int ccstr_name = product.length();
                int ccstr_price = price_product.length();

                // Both name and price must be non-empty. Otherwise a toast is shown and the dialog
                // stays open with its text.
                if (ccstr_name == 0 || ccstr_price == 0) {
                    String t = getResources().getString(R.string.mainactivity_toast_check);
                    Toast.makeText(Main5Activity.this, t, Toast.LENGTH_SHORT).show();
                } else {//-------------------
                    double aminprice;
                    try {
                        // The price text must parse as a double, such as "12.5". Otherwise the
                        // same toast is shown, nothing is saved and the dialog stays open.
                        aminprice = Double.valueOf(price_product);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Main5Activity.this, getResources().getString(R.string.mainactivity_toast_check), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String noteprice = edtx3.getText().toString();
                    // Timestamp text of the form yyyy-MM-dd HH:mm:ss, built from the picked day
                    // and the free time that was found.
                    String itd = day_previous_m5 + " " +time_previous_m5;
                    Boolean checkinsertdata = database.insertData_previous(itd, product, aminprice, noteprice, cat_num_m5);
                    // On success the fields are cleared and the dialog closes. On failure a toast
                    // is shown and the entered text stays for another try.
                    if (checkinsertdata == true) {//------------
                        String t = getResources().getString(R.string.mainactivity_toast_ok);
                        Toast.makeText(Main5Activity.this, t, Toast.LENGTH_SHORT).show();
                        edtx1.setText("");//To clear the data from EditText
                        edtx2.setText("");//To clear the data from EditText
                        edtx3.setText("");//To clear the data from EditText
                        dialog_input.dismiss();
                    }
                    else {//---------------
                        String t = getResources().getString(R.string.mainactivity_toast_no);
                        Toast.makeText(Main5Activity.this, t, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //----------------------------
        buttoncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_input.dismiss();
            }
        });
        dialog_input.show();
    }
    //-------------------------------------------------------------------
    static String replaceNonstandardDigits( String str )
    {
        // Null or empty input is returned as it is.
        if ( (str != null) && (!str.isEmpty()) )
        {
            StringBuilder sb = new StringBuilder() ;
            for (int i = 0 ; i < str.length() ; i++){
                char ch = str.charAt(i);
                // Only digits outside ASCII '0' to '9' are replaced. Every other character, ASCII
                // digits and '/' included, is copied unchanged, so a dd/MM/yyyy string keeps its
                // shape and length.
                if ( isNonstandardDigit(ch)){
                    // getNumericValue gives the digit's value, for example 3 for an Arabic-Indic
                    // three. append(int) then writes it as the ASCII character '3'.
                    int num = Character.getNumericValue(ch);
                    // A character with a negative numeric value is skipped, so it is dropped from
                    // the result.
                    if (num >= 0){
                        sb.append(num);
                    }
                } else {
                    sb.append(ch);
                }
            }
            str = sb.toString();
        }
        return str;
    }
    private static boolean isNonstandardDigit( char ch )
    {
        // 48 to 57 are the code points of ASCII '0' to '9', so true means a digit from another
        // script.
        return Character.isDigit(ch) && ((ch < 48) || (ch > 57));
    }
    //-------------------------------------------------------------------
    public void showlogo(View  v) {
        // Opens the show_logo layout in a plain dialog. The view passed in is not used.
        Dialog dd = new Dialog(this);
        dd.setContentView(R.layout.show_logo);
        dd.show();
    }
}
