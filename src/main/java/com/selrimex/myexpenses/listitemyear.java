/*
 * Holds one month's total with its year and month, in the shape of a getAllrecord_year row.
 */
package com.selrimex.myexpenses;

public class listitemyear {
    public String item_yyyy, item_month, item_totalprice;

    public listitemyear (String date, String month, String total_p){
        this.item_yyyy = date;
        this.item_month = month;
        this.item_totalprice = total_p;
    }
}
