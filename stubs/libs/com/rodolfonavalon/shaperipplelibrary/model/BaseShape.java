// Stand-in for the ShapeRipple library's shape type (served by no registry): what a ripple draws.
package com.rodolfonavalon.shaperipplelibrary.model;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BaseShape {
    public abstract void draw(Canvas canvas, int x, int y, float radius, Paint paint);
}
