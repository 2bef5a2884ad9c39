/*
 * Holds a title string together with integer x, y coordinates and the Paint given for it.
 */
package org.gallalia.ararat.view;

import android.graphics.Paint;

class TempText{
    int x, y ;
    Paint paint ;
    String title ;
    public TempText(String title, int x, int y, Paint paint) {
        this.title = title;
        this.x = x;
        this.y = y;
        this.paint = paint;
    }
}
