/*
 * Holds one day's total; its fields line up with getAllrecord_month's year, month, day, weekday
 * and sum columns.
 */
package com.selrimex.myexpenses;

public class listitemmonth {
    public String item_yyyy, item_m, item_d, item_w, item_sumprice;

    public listitemmonth (String date, String m1, String d1, String w1, String sumprice){
        this.item_yyyy = date;
        this.item_m = m1;
        this.item_d = d1;
        this.item_w = w1;
        this.item_sumprice = sumprice;
    }
}
