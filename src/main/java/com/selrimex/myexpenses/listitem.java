/*
 * Holds one item: date, name, price and note as text, plus an int category image value.
 */
package com.selrimex.myexpenses;

public class listitem {
    public String item_date, item_name, item_price, item_note;
    public int item_category_image;

    public listitem (String date, String name, String price, String note, int category_image){
        this.item_date = date;
        this.item_name = name;
        this.item_price = price;
        this.item_note = note;
        this.item_category_image = category_image;
    }
}
