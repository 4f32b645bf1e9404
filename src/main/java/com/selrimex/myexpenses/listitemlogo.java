/*
 * Holds three int image values, each paired with a category label as text.
 */
package com.selrimex.myexpenses;

public class listitemlogo {
        public int img1, img2, img3;
        public String cat1, cat2, cat3;

        public listitemlogo (int im1,String c1, int im2,String c2,int im3,String c3){
            this.img1 = im1;
            this.cat1 = c1;
            this.img2 = im2;
            this.cat2 = c2;
            this.img3 = im3;
            this.cat3 = c3;
        }
}
