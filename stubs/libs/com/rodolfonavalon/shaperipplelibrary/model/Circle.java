// Stand-in for the ShapeRipple library's circle shape (served by no registry).
package com.rodolfonavalon.shaperipplelibrary.model;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Circle extends BaseShape {
    @Override
    public void draw(Canvas canvas, int x, int y, float radius, Paint paint) {
        canvas.drawCircle(x, y, radius, paint);
    }
}
