/*
 * Runs the main expense-entry screen. Tapping one of 21 category images stores that category
 * number and opens an input dialog, which checks the name and price and saves a row through
 * DBProject. A navigation drawer opens the report activities, the past-date flow or closes the
 * app, showing an interstitial ad on the way. In the past-date flow the user picks a category,
 * then a day no later than yesterday. The first unused second of that day is found and the entry
 * is saved with that full timestamp. The static fields carry the chosen category and the chosen
 * day and time between these dialogs, so each one must be set before the next dialog reads it.
 */
package com.selrimex.myexpenses;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
 * The interstitial and MobileAds calls used below are deprecated in the ads library, which this
 * suppresses.
 */
@SuppressWarnings("deprecation")

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Banner ad, loaded once in onCreate.
     */
    private AdView adView;
    /**
     * Interstitial loaded once in onCreate. It is shown after every sixth saved entry and when
     * leaving through the drawer, but only if isLoaded() is true at that moment.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Counts successful saves from the today dialog. Being static, the count survives when a new
     * MainActivity replaces this one, for example after setLocale or a drawer round trip. It is
     * reset to 0 when it reaches 6.
     */
    private static int counter_ad=0;
    /**
     * Helper created together with the activity, with the activity as its context. Both input
     * dialogs save through it, and DatePicker_previous queries it for free times.
     */
    DBProject database = new DBProject(this);
    /**
     * Category numbers 1 to 21. cat_num1 drives the today dialog and cat_num the past-date dialog.
     * Keeping them apart lets one flow pick a category without changing the other. 0 means no
     * image has been tapped yet.
     */
    private static int cat_num1=0,cat_num=0;
    /**
     * Filled by the date dialog and read by show_input_dialog_for_previous. day_previous is
     * "yyyy-MM-dd" in ASCII digits and time_previous is "HH:mm:ss", for example "00:00:03".
     */
    private static String time_previous,day_previous;
    /**
     * Both are rebuilt on each DatePicker_previous call. The date format is read later, inside
     * that dialog's click listener.
     */
    private SimpleDateFormat date;
    private Calendar calendar;
    /**
     * Held in a field so the listeners inside DatePicker_previous can dismiss it.
     */
    private Dialog D_DatePicker;

    /**
     * Drawables img1 to img21 in three groups of seven. The group number times seven, plus the
     * position, matches the category numbers used by the listeners below.
     */
    int logos1[]={R.drawable.img1,R.drawable.img2,R.drawable.img3,R.drawable.img4
                  ,R.drawable.img5,R.drawable.img6,R.drawable.img7};
    int logos2[]={R.drawable.img8,R.drawable.img9,R.drawable.img10,R.drawable.img11
                   ,R.drawable.img12,R.drawable.img13,R.drawable.img14};
    int logos3[]={R.drawable.img15,R.drawable.img16,R.drawable.img17,R.drawable.img18
                   ,R.drawable.img19,R.drawable.img20,R.drawable.img21};

    /**
     * Category names in three groups of seven, filled in onCreate from string resources, so they
     * follow the language chosen through setLocale.
     */
    ArrayList<String>cat1=new ArrayList<>();
    ArrayList<String>cat2=new ArrayList<>();
    ArrayList<String>cat3=new ArrayList<>();

    /**
     * Builds the screen: toolbar, ads, drawer, category names and one click listener per category
     * image.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.app_name));
        adView = (AdView) this.findViewById(R.id.adView);
        // The SDK is initialized before any ad request is built and loaded.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle links the toolbar's home button to the drawer. syncState makes its icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle( this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Drawer item taps are routed to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // The names come from resources on every onCreate, so a locale change followed by a
        // restart refills them in the new language.
        cat1.add(getResources().getString(R.string.cat1_home));
        cat1.add(getResources().getString(R.string.cat1_shopping));
        cat1.add(getResources().getString(R.string.cat1_education));
        cat1.add(getResources().getString(R.string.cat1_saving));
        cat1.add(getResources().getString(R.string.cat1_travel));
        cat1.add(getResources().getString(R.string.cat1_food));
        cat1.add(getResources().getString(R.string.cat1_fuel));

        cat2.add(getResources().getString(R.string.cat2_phone));
        cat2.add(getResources().getString(R.string.cat2_dress));
        cat2.add(getResources().getString(R.string.cat2_bills));
        cat2.add(getResources().getString(R.string.cat2_social));
        cat2.add(getResources().getString(R.string.cat2_childcare));
        cat2.add(getResources().getString(R.string.cat2_loan));
        cat2.add(getResources().getString(R.string.cat2_fun));

        cat3.add(getResources().getString(R.string.cat3_car));
        cat3.add(getResources().getString(R.string.cat3_healthcare));
        cat3.add(getResources().getString(R.string.cat3_transport));
        cat3.add(getResources().getString(R.string.cat3_assurance));
        cat3.add(getResources().getString(R.string.cat3_tax));
        cat3.add(getResources().getString(R.string.cat3_pet));
        cat3.add(getResources().getString(R.string.cat3_other));

        // Views img_m1 to img_m21 in activity_main. Each one's number is the category number it
        // stands for.
        ImageView img_m1 = findViewById(R.id.img_m1);
        ImageView img_m2 = findViewById(R.id.img_m2);
        ImageView img_m3 = findViewById(R.id.img_m3);
        ImageView img_m4 = findViewById(R.id.img_m4);
        ImageView img_m5 = findViewById(R.id.img_m5);
        ImageView img_m6 = findViewById(R.id.img_m6);
        ImageView img_m7 = findViewById(R.id.img_m7);
        ImageView img_m8 = findViewById(R.id.img_m8);
        ImageView img_m9 = findViewById(R.id.img_m9);
        ImageView img_m10 = findViewById(R.id.img_m10);
        ImageView img_m11 = findViewById(R.id.img_m11);
        ImageView img_m12 = findViewById(R.id.img_m12);
        ImageView img_m13 = findViewById(R.id.img_m13);
        ImageView img_m14 = findViewById(R.id.img_m14);
        ImageView img_m15 = findViewById(R.id.img_m15);
        ImageView img_m16 = findViewById(R.id.img_m16);
        ImageView img_m17 = findViewById(R.id.img_m17);
        ImageView img_m18 = findViewById(R.id.img_m18);
        ImageView img_m19 = findViewById(R.id.img_m19);
        ImageView img_m20 = findViewById(R.id.img_m20);
        ImageView img_m21 = findViewById(R.id.img_m21);

        // Each listener stores its number in cat_num1 before showinputdialog reads it. For
        // example, tapping img_m9 sets 9, so the dialog shows img9 and the row is saved with
        // category 9.
        img_m1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=1;
                showinputdialog();
            }
        });

        img_m2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=2;
                showinputdialog();
            }
        });

        img_m3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=3;
                showinputdialog();
            }
        });

        img_m4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=4;
                showinputdialog();
            }
        });

        img_m5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=5;
                showinputdialog();
            }
        });

        img_m6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=6;
                showinputdialog();
            }
        });

        img_m7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=7;
                showinputdialog();
            }
        });

        img_m8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=8;
                showinputdialog();
            }
        });

        img_m9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=9;
                showinputdialog();
            }
        });

        img_m10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=10;
                showinputdialog();
            }
        });

        img_m11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=11;
                showinputdialog();
            }
        });

        img_m12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=12;
                showinputdialog();
            }
        });

        img_m13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=13;
                showinputdialog();
            }
        });

        img_m14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=14;
                showinputdialog();
            }
        });

        img_m15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=15;
                showinputdialog();
            }
        });

        img_m16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=16;
                showinputdialog();
            }
        });

        img_m17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=17;
                showinputdialog();
            }
        });

        img_m18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=18;
                showinputdialog();
            }
        });

        img_m19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=19;
                showinputdialog();
            }
        });

        img_m20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=20;
                showinputdialog();
            }
        });

        img_m21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num1=21;
                showinputdialog();
            }
        });

    }

    /**
     * Switches the app language to a lowercase language code such as "ar" or "fr", as passed from
     * onOptionsItemSelected.
     */
    public void setLocale(String lang) {

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // From API 17, Configuration.setLocale is used. Older versions set the public locale field
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            conf.setLocale(new Locale(lang.toLowerCase()));
        }else{
            conf.locale = new Locale(lang.toLowerCase());
        }
        // The new configuration applies to this Resources object. A fresh MainActivity is started
        // so its layout and strings load in the new language, and this one is finished.
        res.updateConfiguration(conf, dm);

       Intent refresh = new Intent(this, MainActivity.class);
       startActivity(refresh);
       finish();
    }

/**
 * Opens a fresh dialog on each call, showing the logo for cat_num1 and saving entries with today's
 * timestamp, which the database side assigns.
 */
public void showinputdialog(){
    final Dialog dialog_input = new Dialog(this);
    dialog_input.setContentView(R.layout.input_layout);
    final ImageView img_logo=dialog_input.findViewById(R.id.img_logo);
   Button button1= dialog_input.findViewById(R.id.button1);
    Button button2= dialog_input.findViewById(R.id.button2);
    // Maps cat_num1 to its drawable. A value outside 1 to 21 matches no branch, so the layout's
    // own image stays.
    if(cat_num1==1){
        img_logo.setImageResource(R.drawable.img1);}
    else if(cat_num1==2){
        img_logo.setImageResource(R.drawable.img2);}
    else if(cat_num1==3){
        img_logo.setImageResource(R.drawable.img3);}
    else if(cat_num1==4){
        img_logo.setImageResource(R.drawable.img4);}
    else if(cat_num1==5){
        img_logo.setImageResource(R.drawable.img5);}
    else if(cat_num1==6){
        img_logo.setImageResource(R.drawable.img6);}
    else if(cat_num1==7){
        img_logo.setImageResource(R.drawable.img7);}
    else if(cat_num1==8){
        img_logo.setImageResource(R.drawable.img8);}
    else if(cat_num1==9){
        img_logo.setImageResource(R.drawable.img9);}
    else if(cat_num1==10){
        img_logo.setImageResource(R.drawable.img10);}
    else if(cat_num1==11){
        img_logo.setImageResource(R.drawable.img11);}
    else if(cat_num1==12){
        img_logo.setImageResource(R.drawable.img12);}
    else if(cat_num1==13){
        img_logo.setImageResource(R.drawable.img13);}
    else if(cat_num1==14){
        img_logo.setImageResource(R.drawable.img14);}
    else if(cat_num1==15){
        img_logo.setImageResource(R.drawable.img15);}
    else if(cat_num1==16){
        img_logo.setImageResource(R.drawable.img16);}
    else if(cat_num1==17){
        img_logo.setImageResource(R.drawable.img17);}
    else if(cat_num1==18){
        img_logo.setImageResource(R.drawable.img18);}
    else if(cat_num1==19){
        img_logo.setImageResource(R.drawable.img19);}
    else if(cat_num1==20){
        img_logo.setImageResource(R.drawable.img20);}
    else if(cat_num1==21){
        img_logo.setImageResource(R.drawable.img21);}
    // Save button. Name and price are required, the note may be empty.
    button1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String name,price,note;
            @SuppressLint("CutPasteId")
            TextView name_view= dialog_input.findViewById(R.id.editText1);
            TextView price_view= dialog_input.findViewById(R.id.editText2);
            @SuppressLint("CutPasteId")
            TextView note_view= dialog_input.findViewById(R.id.editText3);
             name = name_view.getText().toString();
            price = price_view.getText().toString();
            // Empty name or empty price shows the check toast and saves nothing.
            if(name.length()==0 || price.length()==0){
                String str2=getResources().getString(R.string.mainactivity_toast_check);
                Toast.makeText(MainActivity.this,str2, Toast.LENGTH_SHORT).show();}
            else{
               double price_value;
               try {
                   // Double.valueOf also accepts forms such as "1e3", which gives 1000.0, and "
                   // 12.5 ", which gives 12.5, since it trims the text.
                   price_value= Double.valueOf(price).doubleValue();
               } catch (NumberFormatException e) {
                   // A price such as "." or "-" is no number: the same check toast, nothing saved.
                   Toast.makeText(MainActivity.this,getResources().getString(R.string.mainactivity_toast_check), Toast.LENGTH_SHORT).show();
                   return;}
                note = note_view.getText().toString();
                // insertData receives name, price, note and the category number. Its Boolean
                // result picks the toast.
                Boolean isInserted= database.insertData(name,price_value,note,cat_num1);
                // On success the fields are cleared but the dialog stays open, so several entries
                // can be added in the same category in a row.
                if(isInserted){
                    String str=getResources().getString(R.string.mainactivity_toast_ok);
                    Toast.makeText(MainActivity.this,str, Toast.LENGTH_SHORT).show();
                    name_view.setText("");
                    price_view.setText("");
                    note_view.setText("");

                    // Only successful saves count. On the sixth, the ad is shown if loaded, and
                    // the counter resets either way, so the next chance comes six saves later.
                    counter_ad ++;
                    if(counter_ad == 6){
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                        }
                        counter_ad = 0;
                    }
                }
                else {
                    String str2=getResources().getString(R.string.mainactivity_toast_no);
                    Toast.makeText(MainActivity.this,str2, Toast.LENGTH_SHORT).show();}}}});

    // Cancel just closes the dialog. Anything typed and not saved is lost.
    button2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog_input.dismiss();}});
    dialog_input.show();}

    /**
     * Back first closes an open drawer. Only when the drawer is closed does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();}}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;}

    /**
     * Handles the action bar menu: a settings item that does nothing, the language items and the
     * about dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumed with no action.
            return true;}
        // The language checks are separate ifs, but an item has one id, so at most one matches.
        // setLocale starts a new activity and finishes this one, and control then falls through to
        // super.
        if (id == R.id.lang_arabic) {
            setLocale("ar");}
        if (id == R.id.lang_bulgarian) {
            setLocale("bg");}
        if (id == R.id.lang_chinese) {
            setLocale("zh");}
        if (id == R.id.lang_english) {
            setLocale("en");}
        if (id == R.id.lang_french) {
            setLocale("fr");}
        if (id == R.id.lang_german) {
            setLocale("de");}
        if (id == R.id.lang_hindi) {
            setLocale("hi");}
        if (id == R.id.lang_italian) {
            setLocale("it");}
        if (id == R.id.lang_japanese) {
            setLocale("ja");}
        if (id == R.id.lang_russian) {
            setLocale("ru");}
        if (id == R.id.lang_spanish) {
            setLocale("es");}
        if (id == R.id.lang_turkish) {
            setLocale("tr");}
        // Shows the about layout in a plain dialog.
        if (id == R.id.action_settings2) {
            Dialog dialog=new Dialog(this);
            dialog.setContentView(R.layout.dialog_about);
            dialog.show();
            return true;}
        return super.onOptionsItemSelected(item);}

    /**
     * Handles drawer items. Every item, including one with no matching branch, ends by closing the
     * drawer and returning true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
       int id=item.getItemId();
       // Already on the input screen, so only the drawer closes.
       if(id==R.id.input_screen){}
       else if(id==R.id.by_day){
           // The report activity is started, then the interstitial is shown, then this activity
           // finishes. Back from the report therefore does not return here. The same order is used
           // for the month, year and category reports.
           startActivity(new Intent(this, Main2Activity.class));
           if (mInterstitialAd.isLoaded()) {
               mInterstitialAd.show();
           } else {
               Log.d("TAG", "The interstitial wasn't loaded yet.");
           }
           MainActivity.this.finish();}

       else if(id==R.id.by_month){
           startActivity(new Intent(this, Main3Activity.class));
           if (mInterstitialAd.isLoaded()) {
               mInterstitialAd.show();
           } else {
               Log.d("TAG", "The interstitial wasn't loaded yet.");
           }
           MainActivity.this.finish();}

       else if(id==R.id.by_year){
           startActivity(new Intent(this, Main4Activity.class));
           if (mInterstitialAd.isLoaded()) {
               mInterstitialAd.show();
           } else {
               Log.d("TAG", "The interstitial wasn't loaded yet.");
           }
           MainActivity.this.finish();}

       else if(id==R.id.by_category){
           startActivity(new Intent(this, Main5Activity.class));
           if (mInterstitialAd.isLoaded()) {
               mInterstitialAd.show();
           } else {
               Log.d("TAG", "The interstitial wasn't loaded yet.");
           }
           MainActivity.this.finish();}

       else if (id==R.id.close_app){
           finish();
           System.exit(0);}

       else if(id==R.id.previos_date){
           show_all_logo();
           if (mInterstitialAd.isLoaded()) {
               mInterstitialAd.show();
           } else {
               Log.d("TAG", "The interstitial wasn't loaded yet.");
           }}
        DrawerLayout drawer =(DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;}

    /**
     * Shows 21 images, img_p1 to img_p21, for choosing the category of a past-dated entry.
     */
    public void show_all_logo(){
        Dialog dialog_logo=new Dialog(this);
        dialog_logo.setContentView(R.layout.logo_item_previous);

        ImageView img_p1=dialog_logo.findViewById(R.id.img_p1);
        ImageView img_p2=dialog_logo.findViewById(R.id.img_p2);
        ImageView img_p3=dialog_logo.findViewById(R.id.img_p3);
        ImageView img_p4=dialog_logo.findViewById(R.id.img_p4);
        ImageView img_p5=dialog_logo.findViewById(R.id.img_p5);
        ImageView img_p6=dialog_logo.findViewById(R.id.img_p6);
        ImageView img_p7=dialog_logo.findViewById(R.id.img_p7);
        ImageView img_p8=dialog_logo.findViewById(R.id.img_p8);
        ImageView img_p9=dialog_logo.findViewById(R.id.img_p9);
        ImageView img_p10=dialog_logo.findViewById(R.id.img_p10);
        ImageView img_p11=dialog_logo.findViewById(R.id.img_p11);
        ImageView img_p12=dialog_logo.findViewById(R.id.img_p12);
        ImageView img_p13=dialog_logo.findViewById(R.id.img_p13);
        ImageView img_p14=dialog_logo.findViewById(R.id.img_p14);
        ImageView img_p15=dialog_logo.findViewById(R.id.img_p15);
        ImageView img_p16=dialog_logo.findViewById(R.id.img_p16);
        ImageView img_p17=dialog_logo.findViewById(R.id.img_p17);
        ImageView img_p18=dialog_logo.findViewById(R.id.img_p18);
        ImageView img_p19=dialog_logo.findViewById(R.id.img_p19);
        ImageView img_p20=dialog_logo.findViewById(R.id.img_p20);
        ImageView img_p21=dialog_logo.findViewById(R.id.img_p21);

        // Each listener sets cat_num, not cat_num1, then opens the date dialog. This dialog is not
        // dismissed, so it is still there when the later dialogs close and another category can be
        // picked.
        img_p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=1;
                DatePicker_previous();
            }
        });
        img_p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=2;
                DatePicker_previous();
            }
        });
        img_p3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=3;
                DatePicker_previous();
            }
        });
        img_p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=4;
                DatePicker_previous();
            }
        });
        img_p5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=5;
                DatePicker_previous();
            }
        });
        img_p6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=6;
                DatePicker_previous();
            }
        });
        img_p7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=7;
                DatePicker_previous();
            }
        });
        img_p8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=8;
                DatePicker_previous();
            }
        });
        img_p9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=9;
                DatePicker_previous();
            }
        });
        img_p10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=10;
                DatePicker_previous();
            }
        });
        img_p11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=11;
                DatePicker_previous();
            }
        });
        img_p12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=12;
                DatePicker_previous();
            }
        });
        img_p13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=13;
                DatePicker_previous();
            }
        });
        img_p14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=14;
                DatePicker_previous();
            }
        });
        img_p15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=15;
                DatePicker_previous();
            }
        });
        img_p16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=16;
                DatePicker_previous();
            }
        });
        img_p17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=17;
                DatePicker_previous();
            }
        });
        img_p18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=18;
                DatePicker_previous();
            }
        });
        img_p19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=19;
                DatePicker_previous();
            }
        });
        img_p20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=20;
                DatePicker_previous();
            }
        });
        img_p21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cat_num=21;
                DatePicker_previous();
            }
        });
        dialog_logo.show();
    }


    /**
     * Lets the user pick a day up to yesterday, finds the earliest unused time on it, and hands
     * over to show_input_dialog_for_previous through day_previous and time_previous.
     */
    public void DatePicker_previous(){
        calendar = Calendar.getInstance();
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        D_DatePicker=new Dialog(MainActivity.this);
        D_DatePicker.setContentView(R.layout.dialog_date);
        final DatePicker datePicker= D_DatePicker.findViewById(R.id.date_picker);
        Button btn= D_DatePicker.findViewById(R.id.BTN_GetDate) ;
        Button btn_close= D_DatePicker.findViewById(R.id.BTN_Close);
        // The maximum date is now minus one day, so today and later dates cannot be chosen. On the
        // 10th of a month, the latest day offered is the 9th.
        Calendar cal= Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH,-1);
        datePicker.setMaxDate(cal.getTimeInMillis());

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local calendar that hides the field of the same name. set changes only the
                // year, month and day. The time of day left over is not used, because only the
                // date is formatted.
                final Calendar calendar=Calendar.getInstance();
                // DatePicker months are zero-based, the same as Calendar's, so they pass across
                // unchanged.
                calendar.set(datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
                // The default locale can format digits outside ASCII, for example after switching
                // to Arabic. replaceNonstandardDigits turns them back into 0 to 9, so the stored
                // day uses the same digits in every language.
                day_previous=String.valueOf(date.format(calendar.getTime()));
                day_previous=replaceNonstandardDigits(day_previous);

              // find the first time of that day that has no entry yet
              for(int hh=0;hh<24;hh++) {
                    for(int mm=0;mm<60;mm++){
                        for(int ss=0;ss<60;ss++){
                            String h_string=Integer.toString(hh);
                            String m_string=Integer.toString(mm);
                            String s_string=Integer.toString(ss);
                            if(h_string.length()==1){h_string="0"+h_string;}
                            if(m_string.length()==1){m_string="0"+m_string;}
                            if(s_string.length()==1){s_string="0"+s_string;}
                            time_previous=h_string+":"+m_string+":"+s_string;

                            // The scan stops at the first time whose check result is "". It then
                            // closes the date dialog and opens the input dialog with that time
                            // left in time_previous.
                            String check=database.check_previous_day(day_previous,time_previous);
                            if(check==""){
                                D_DatePicker.dismiss();
                                show_input_dialog_for_previous();
                                return;
                            }
                        }
                    }
                }
                // If no time qualifies, time_previous keeps the last candidate, "23:59:59", and
                // the input dialog still opens.
                D_DatePicker.dismiss();
                show_input_dialog_for_previous();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                D_DatePicker.dismiss();
            }
        });

        D_DatePicker.show();
    }

    /**
     * Returns null or an empty string unchanged. Otherwise each Unicode decimal digit outside '0'
     * to '9' is replaced by its value, and all other characters are copied. For example, an
     * Arabic-Indic two becomes "2" while "-" stays "-".
     */
    static String replaceNonstandardDigits(String input) {
        if (input == null || input.isEmpty()) return input;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (isNonstandardDigit(c)) {
                int value = Character.getNumericValue(c);
                // getNumericValue returns a negative value when a character has no numeric value.
                // Such a character is dropped rather than appended.
                if (value >= 0) out.append(value);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * True only for characters Character.isDigit accepts that lie outside ASCII '0' to '9'.
     */
    private static boolean isNonstandardDigit(char c) {
        if (!Character.isDigit(c)) return false;
        return !(c >= '0' && c <= '9');
    }

    /**
     * Works like showinputdialog but for past entries. It shows the logo for cat_num and saves
     * with the day and time chosen by DatePicker_previous, so it must only be opened after that
     * dialog has set them.
     */
    public void show_input_dialog_for_previous(){
        @SuppressLint("CommitPrefEdits") final Dialog dialog_input=new Dialog(MainActivity.this);
        dialog_input.setContentView(R.layout.input_layout);
        EditText editText1=dialog_input.findViewById(R.id.editText1);
        EditText editText2=dialog_input.findViewById(R.id.editText2);
        EditText editText3=dialog_input.findViewById(R.id.editText3);
        Button button1=dialog_input.findViewById(R.id.button1);
        Button button2=dialog_input.findViewById(R.id.button2);
        final ImageView  img_logo=dialog_input.findViewById(R.id.img_logo);

        // Independent ifs rather than an else chain. cat_num matches at most one of them, so the
        // result is the same. A value outside 1 to 21 leaves the layout's image.
        if(cat_num==1){
            img_logo.setImageResource(R.drawable.img1);}
        if(cat_num==2){
            img_logo.setImageResource(R.drawable.img2);}
        if(cat_num==3){
            img_logo.setImageResource(R.drawable.img3);}
        if(cat_num==4){
            img_logo.setImageResource(R.drawable.img4);}
        if(cat_num==5){
            img_logo.setImageResource(R.drawable.img5);}
        if(cat_num==6){
            img_logo.setImageResource(R.drawable.img6);}
        if(cat_num==7){
            img_logo.setImageResource(R.drawable.img7);}

        if(cat_num==8){
            img_logo.setImageResource(R.drawable.img8);}
        if(cat_num==9){
            img_logo.setImageResource(R.drawable.img9);}
        if(cat_num==10){
            img_logo.setImageResource(R.drawable.img10);}
        if(cat_num==11){
            img_logo.setImageResource(R.drawable.img11);}
        if(cat_num==12){
            img_logo.setImageResource(R.drawable.img12);}
        if(cat_num==13){
            img_logo.setImageResource(R.drawable.img13);}
        if(cat_num==14){
            img_logo.setImageResource(R.drawable.img14);}

        if(cat_num==15){
            img_logo.setImageResource(R.drawable.img15);}
        if(cat_num==16){
            img_logo.setImageResource(R.drawable.img16);}
        if(cat_num==17){
            img_logo.setImageResource(R.drawable.img17);}
        if(cat_num==18){
            img_logo.setImageResource(R.drawable.img18);}
        if(cat_num==19){
            img_logo.setImageResource(R.drawable.img19);}
        if(cat_num==20){
            img_logo.setImageResource(R.drawable.img20);}
        if(cat_num==21){
            img_logo.setImageResource(R.drawable.img21);}

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name,price,note;
                @SuppressLint("CutPasteId")
                TextView name_view= dialog_input.findViewById(R.id.editText1);
                TextView price_view= dialog_input.findViewById(R.id.editText2);
                @SuppressLint("CutPasteId")
                TextView note_view= dialog_input.findViewById(R.id.editText3);
                    name = name_view.getText().toString();
                    price = price_view.getText().toString();
                    // Same checks as the today dialog: a required name and a price that parses as
                    // a double. Otherwise the check toast is shown and nothing is saved.
                    if(name.length()==0 || price.length()==0){
                        String str2=getResources().getString(R.string.mainactivity_toast_check);
                        Toast.makeText(MainActivity.this,str2, Toast.LENGTH_SHORT).show();}
                    else{
                   double price_value;
                   try {
                       price_value= Double.valueOf(price).doubleValue();
                   } catch (NumberFormatException e) {
                       Toast.makeText(MainActivity.this,getResources().getString(R.string.mainactivity_toast_check), Toast.LENGTH_SHORT).show();
                       return;}
                        note = note_view.getText().toString();
                        String time_previous_to_database;
                        // Joins the two parts into one "yyyy-MM-dd HH:mm:ss" timestamp, for
                        // example the chosen day followed by " 00:00:00" when the day had no entry
                        // yet.
                        time_previous_to_database=day_previous+" "+time_previous;
                        // insertData_previous takes the timestamp first, then name, price, note
                        // and category. Entries saved here do not advance counter_ad.
                        Boolean isInserted=database.insertData_previous(time_previous_to_database,name,price_value,note,cat_num);
                        if(isInserted){
                            String str=getResources().getString(R.string.mainactivity_toast_ok);
                            Toast.makeText(MainActivity.this,str, Toast.LENGTH_SHORT).show();
                            name_view.setText("");
                            price_view.setText("");
                            note_view.setText("");
                            // Unlike the today dialog, success closes the dialog. Each past entry
                            // therefore goes back through the date dialog, which picks a fresh
                            // time instead of reusing the same one.
                            dialog_input.dismiss();}
                        else {
                            String str2=getResources().getString(R.string.mainactivity_toast_no);
                            Toast.makeText(MainActivity.this,str2, Toast.LENGTH_SHORT).show();}}}});
        // Cancel closes only this dialog. The category picker stays open beneath it.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_input.dismiss();
            }
        });
        dialog_input.show();
    }


    /**
     * An empty handler whose single View parameter fits the onClick signature. It does nothing
     * when called.
     */
    public void button1(View view) {
    }

    /**
     * An empty handler with the same View signature. It does nothing when called.
     */
    public void img1click(View view) {
    }
    /**
     * Shows the show_logo layout in a new plain dialog on each call. It has no buttons wired here,
     * so it closes by the dialog's default dismiss behaviour.
     */
    public void showlogo(View view) {
         Dialog dialog_logo=new Dialog(MainActivity.this);
         dialog_logo.setContentView(R.layout.show_logo);
         dialog_logo.show();
    }
}
