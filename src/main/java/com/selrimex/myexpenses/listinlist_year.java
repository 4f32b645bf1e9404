/*
 * Pairs a month label with its total price, both as text.
 */
package com.selrimex.myexpenses;

public class listinlist_year {
    public String month, sumprice;

    public listinlist_year (String name,  String sumprice2){
        this.month = name;
        this.sumprice = sumprice2;
    }
}
