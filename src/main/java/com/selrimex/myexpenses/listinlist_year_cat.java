/*
 * Pairs a month label and its total price, both text, with the int category they belong to.
 */
package com.selrimex.myexpenses;

public class listinlist_year_cat {
    public String month, sumprice;
    public int category;

    public listinlist_year_cat (String name, String sumprice2, int cat){
        this.month = name;
        this.sumprice = sumprice2;
        this.category = cat;
    }
}
