/*
 * Keeps every expense in one SQLite table, items, keyed by its timestamp. Writes go through
 * insertData, insertData_previous, updaterowintheitemstable and deleterowfromitemstable. Reads
 * either return an open Cursor already moved to its first row, which the caller must close, or
 * reduce a one-row aggregate to a String. Date filters compare strftime text built from item_date,
 * so callers must pass dates in exactly the pattern each query builds: 'dd/mm/yyyy' for a day,
 * 'mm/yyyy' for a month and 'yyyy' for a year, with 'YYYY-MM-DD' only in check_previous_day.
 * Category filters take a numeric string that Integer.parseInt turns into the int compared with
 * item_category.
 */
package com.selrimex.myexpenses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBProject extends SQLiteOpenHelper  {
    /**
     * File name of the database in the app's database storage, opened by the constructor.
     */
    public static final String DBname="Data.db";

    public DBProject(Context context){
        // Schema version 1 with no cursor factory. Raising the version makes SQLiteOpenHelper run
        // onUpgrade, which drops every stored item.
        super(context, DBname, null, 1);
    }

    /**
     * Runs once, when the database file is first created. item_date is the primary key and its
     * default has one-second resolution. Two rows inserted without an explicit date in the same
     * second therefore collide, and the second insert fails.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //item_name & item_price & item_category are not null , we should fill them during inserting any record
        //item_date defaults to the current local time
        //item_note can have null record
        db.execSQL("create table items(item_date datetime default(datetime('now','localtime')) " +
                "primary key, " +
                "item_name text not null, " +
                "item_price real not null, " +
                "item_note text, " +
                "item_category Integer not null )");
        }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Discards every row and migrates nothing, so any version change loses the stored
        // expenses.
        db.execSQL("drop table if exists items");
        // Recreates the same schema so the helper ends in the state a fresh install has.
        onCreate(db);
    }

    /**
     * Adds an item stamped with the current local time, because item_date is left out and the
     * column default fills it. insert returns the new row id, or -1 on failure, which becomes
     * false here. Failures include a null name and a timestamp already taken within the same
     * second.
     */
    public boolean insertData(String item_name, double item_price, String item_note, int item_category){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("item_name", item_name);
        contentValues.put("item_price", item_price);
        // A null note is stored as SQL NULL, which the schema allows.
        contentValues.put("item_note", item_note);
        contentValues.put("item_category", item_category);
        long result = db.insert("items",null,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    /**
     * Same as insertData but with an explicit item_date, stored exactly as given. It needs
     * SQLite's 'YYYY-MM-DD HH:MM:SS' form, or the strftime filters in the read methods yield NULL
     * for it and the row matches no day, month or year. A value equal to an existing row's key
     * fails the primary key and returns false.
     */
    public boolean insertData_previous(String item_date, String item_name, double item_price, String item_note, int item_category){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("item_date", item_date);
        contentValues.put("item_name", item_name);
        contentValues.put("item_price", item_price);
        contentValues.put("item_note", item_note);
        contentValues.put("item_category", item_category);
        long result = db.insert("items",null,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }


    /**
     * day is 'YYYY-MM-DD' and time is 'HH:MM:SS'. Returns that time when a row already holds that
     * timestamp, otherwise "".
     */
    public String check_previous_day(String day, String time){
        String result="";
        Cursor cursor = null;
        try {
            // Both arguments are compared as zero-padded strftime text. The query returns the
            // matched time itself, so a non-empty result always equals the time argument.
            cursor = this.getReadableDatabase().rawQuery("select strftime('%H:%M:%S',item_date) from items where strftime('%Y-%m-%d',item_date) = ? and strftime('%H:%M:%S', item_date) = ? ",  new String[] {String.valueOf(day), String.valueOf(time)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Fetches the item at one exact second, with date as 'dd/mm/yyyy' and time as 'HH:MM:SS'. On
     * no match moveToFirst leaves the cursor with getCount 0, so callers must check that before
     * reading columns.
     */
    public Cursor showrecordindialog(String date, String time) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select strftime('%H:%M:%S',item_date), item_name, item_price, item_note," +
                "item_category from items where strftime('%d/%m/%Y',item_date) = ? and strftime('%H:%M:%S',item_date) = ? ", new String[] {String.valueOf(date), String.valueOf(time)});
        if (res != null) {
            // The result of moveToFirst is ignored; an empty cursor stays before its first row.
            res.moveToFirst();
        }
        return res;
    }

    /**
     * All items of one day ('dd/mm/yyyy'). Column 0 is the time of day and column 4 the raw
     * item_date. That raw value is the exact key that updaterowintheitemstable and
     * deleterowfromitemstable match on.
     */
    public Cursor getAllrecord(String dmy) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select strftime('%H:%M:%S',item_date), item_name, item_price, item_note, item_date," +
                "item_category from items where strftime('%d/%m/%Y',item_date) = ? ", new String[] {String.valueOf(dmy)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * Category, name and price of every item on one day, in that column order.
     */
    public Cursor getAllrecord_listinlist(String date) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select item_category, item_name, item_price from items " +
                "where strftime('%d/%m/%Y',item_date) = ? ", new String[] {String.valueOf(date)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * Same as getAllrecord_listinlist narrowed to one category. cat must parse as an int, or
     * Integer.parseInt throws NumberFormatException before any query runs.
     */
    public Cursor getAllrecord_listinlist_month(String cat, String date) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The category goes into the SQL as a quoted number. item_category has INTEGER affinity,
        // so SQLite converts the quoted text back to a number for the comparison.
        Cursor res = db.rawQuery("select item_category, item_name, item_price from items " +
                "where strftime('%d/%m/%Y',item_date) = ? and item_category = '" + Integer.parseInt(cat) + "' ", new String[] {String.valueOf(date)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * Daily totals for a month given as 'mm/yyyy', grouped by the two-digit day in newcol. A month
     * with items on 3 different days yields 3 rows, each holding the day and the sum of its
     * prices; days without items have no row.
     */
    public Cursor getAllrecord_listinlist_year(String date) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select strftime('%d',item_date) newcol, sum(item_price) from items " +
                "where strftime('%m/%Y',item_date) = ? group by newcol ", new String[] {String.valueOf(date)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }


    /**
     * The same daily totals restricted to one category. Every row in a group has that category, so
     * the third column just echoes the filter.
     */
    public Cursor getAllrecord_listinlist_year_category(String cat, String date) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select strftime('%d',item_date) newcol, sum(item_price), item_category from items " +
                "where strftime('%m/%Y',item_date) = ? and item_category = '" + Integer.parseInt(cat) + "' group by newcol ", new String[] {String.valueOf(date)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }


    /**
     * The row is found by exact text match on item_date, so pass the value stored in the column,
     * not a reformatted one. Date and category stay unchanged. Returns false when no row matches.
     */
    public boolean updaterowintheitemstable(String olddatetime, String newitemname, double newitemprice, String newitemnote) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("item_name", newitemname);
        contentValues.put("item_price", newitemprice);
        contentValues.put("item_note", newitemnote);
        // update returns the number of rows changed; 0 means olddatetime matched no stored key.
        long result = db.update("items",contentValues,"item_date = ?",new String[] {olddatetime});
        if(result < 1)
            return false;
        else
            return true;
        }

    /**
     * Removes the item whose item_date text equals olddatetime exactly and returns how many rows
     * went, 0 when none matched. Like the update, it needs the stored column text, such as column
     * 4 of getAllrecord.
     */
    public Integer deleterowfromitemstable(String olddatetime) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("items","item_date = ?",new String[] {olddatetime});
    }

    /**
     * Distinct 'mm/yyyy' strings, one for each month that has at least one item.
     */
    public Cursor getAllrecord_monthandyear() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select distinct strftime('%m/%Y', item_date)" +
                " from items ", null);
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * Distinct four-digit years that have at least one item.
     */
    public Cursor getAllrecord_yeardistinct() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select distinct strftime('%Y', item_date)" +
                " from items ", null);
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * One row per month of the year: the year, the month (mm) and that month's total.
     */
    public Cursor getAllrecord_year(String yyyy) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Months with no items produce no row, so the cursor can hold fewer than twelve rows.
        // Column 1 is the zero-padded month text.
        Cursor res = db.rawQuery("select strftime('%Y',item_date) newcol, strftime('%m',item_date)," +
                "sum(item_price) from items " +
                "where strftime('%Y',item_date) = ? group by strftime('%m',item_date)", new String[] {String.valueOf(yyyy)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * Per-month totals of one year for a single category, in the same three columns as
     * getAllrecord_year; cat must be numeric.
     */
    public Cursor getAllrecord_year_category(String cat, String yyyy) {
        int category = Integer.parseInt(cat);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select strftime('%Y',item_date) newcol, strftime('%m',item_date)," +
                "sum(item_price) from items " +
                "where strftime('%Y',item_date) = ? and item_category = '"+ category +"' group by strftime('%m',item_date)", new String[] {String.valueOf(yyyy)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * Daily totals for a month given as 'mm/yyyy', one row per day that has items. Columns are the
     * day as 'dd/mm/yyyy', then year, month and day, then the weekday from strftime('%w') (0 for
     * Sunday to 6 for Saturday), then the sum of prices.
     */
    public Cursor getAllrecord_month(String mmyyyy) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select strftime('%d/%m/%Y',item_date) newcol, strftime('%Y',item_date)," +
                "strftime('%m',item_date), strftime('%d',item_date),strftime('%w',item_date),sum(item_price) from items " +
                "where strftime('%m/%Y',item_date) = ? group by newcol", new String[] {String.valueOf(mmyyyy)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * The same daily rows as getAllrecord_month, limited to one category.
     */
    public Cursor getAllrecord_category_month(String cat, String mmyyyy) {
        int category = Integer.parseInt(cat);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select strftime('%d/%m/%Y',item_date) newcol, strftime('%Y',item_date)," +
                "strftime('%m',item_date), strftime('%d',item_date),strftime('%w',item_date),sum(item_price) from items " +
                "where strftime('%m/%Y',item_date) = ?" +
                " and item_category = '"+ category +"' group by newcol", new String[] {String.valueOf(mmyyyy)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * Items of one day in one category, with the same six columns as getAllrecord.
     */
    public Cursor getAllrecord_category_day(String cat, String dmy) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select strftime('%H:%M:%S',item_date), item_name, item_price, item_note, item_date,item_category" +
                " from items where strftime('%d/%m/%Y',item_date) = ? and item_category = '" + Integer.parseInt(cat) + "' ", new String[] {String.valueOf(dmy)});
        if (res != null) {
            res.moveToFirst();
        }
        return res;
    }

    /**
     * Total price of one day ('dd/mm/yyyy'). An aggregate without group by always yields exactly
     * one row, so the getCount check passes even on an empty day. sum over no rows is NULL, so the
     * method then returns null rather than its initial value. Items priced 2.5 and 4 give "6.5".
     */
    public String getsumprice(String dmy) {
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  sum(item_price) from items where strftime('%d/%m/%Y',item_date) = ? ",  new String[] {String.valueOf(dmy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }


    /**
     * Number of items on one day, as text. count(*) gives "0" for an empty day, never null.
     */
    public String getcountitems(String dmy) {
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  count(*) from items where strftime('%d/%m/%Y',item_date) = ? ",  new String[] {String.valueOf(dmy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Day total for one category; null when that category has no items that day.
     */
    public String getsumprice_category(String cat, String dmy) {
        int category = Integer.parseInt(cat);
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  sum(item_price) from items where strftime('%d/%m/%Y',item_date) = ? " +
                    "and item_category = '"+ category +"' ",  new String[] {String.valueOf(dmy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Item count for one day and category, as text, and "0" when none match.
     */
    public String getcountitems_category(String cat, String dmy) {
        int category = Integer.parseInt(cat);
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  count(*) from items where strftime('%d/%m/%Y',item_date) = ? " +
                    "and item_category = '"+ category +"'",  new String[] {String.valueOf(dmy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }


    /**
     * mmyyyy is 'mm/yyyy'. With no items it returns null.
     */
    public String getsumprice_month(String mmyyyy) {
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  sum(item_price) from items where strftime('%m/%Y',item_date) = ? ",  new String[] {String.valueOf(mmyyyy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }


    /**
     * Month total for one category. mmyyyy is 'mm/yyyy'.
     */
    public String getsumprice_month_category(String cat, String mmyyyy) {
        // Throws NumberFormatException for a non-numeric cat. Like the other sums, it returns null
        // when nothing matches.
        int category = Integer.parseInt(cat);
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  sum(item_price) from items where strftime('%m/%Y',item_date) = ?" +
                    " and item_category = '"+ category +"' ",  new String[] {String.valueOf(mmyyyy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Month item count. mmyyyy is 'mm/yyyy'.
     */
    public String getcountitems_month(String mmyyyy) {
        String result="";
        Cursor cursor = null;
        try {
            // count(*) makes the result "0" for an empty month.
            cursor = this.getReadableDatabase().rawQuery("select  count(*) from items where strftime('%m/%Y',item_date) = ? ",  new String[] {String.valueOf(mmyyyy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }


    /**
     * Month item count for one category. mmyyyy is 'mm/yyyy'.
     */
    public String getcountitems_month_category(String cat, String mmyyyy) {
        int category = Integer.parseInt(cat);
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  count(*) from items where strftime('%m/%Y',item_date) = ? " +
                    "and item_category = '"+ category +"' ",  new String[] {String.valueOf(mmyyyy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * yyyy is a four-digit year. With no items that year it returns null.
     */
    public String getsumprice_year(String yyyy) {
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  sum(item_price) from items where strftime('%Y',item_date) = ? ",  new String[] {String.valueOf(yyyy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Year total for one category; null when that category has no items that year.
     */
    public String getsumprice_year_cat(String cat, String yyyy) {
        int category = Integer.parseInt(cat);
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  sum(item_price) from items where strftime('%Y',item_date) = ? " +
                            "and item_category = '"+ category +"' ",  new String[] {String.valueOf(yyyy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Item count for one year, as text, and "0" when the year is empty.
     */
    public String getcountitems_year(String yyyy) {
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  count(*) from items where strftime('%Y',item_date) = ? ",  new String[] {String.valueOf(yyyy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Year item count narrowed to one category; cat must be numeric.
     */
    public String getcountitems_year_cat(String cat, String yyyy) {
        int category = Integer.parseInt(cat);
        String result="";
        Cursor cursor = null;
        try {
            cursor = this.getReadableDatabase().rawQuery("select  count(*) from items where strftime('%Y',item_date) = ? " +
                    "and item_category = '"+ category +"' ",  new String[] {String.valueOf(yyyy)});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

}
