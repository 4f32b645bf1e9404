/*
 * Holds one list row: an int image value plus the item's name and price as text.
 */
package com.selrimex.myexpenses;

public class listinlist {
    public String item_name, item_price;
    public int item_logo;

    public listinlist (int img,String name, String price){
        this.item_logo = img;
        this.item_name = name;
        this.item_price = price;
    }
}
