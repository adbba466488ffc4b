// Stand-in for the ShapeRipple view library (served by no registry): a view that draws its ripple
// shape once, centred, in the view's bounds, instead of animating rings out of it.
package com.rodolfonavalon.shaperipplelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rodolfonavalon.shaperipplelibrary.model.BaseShape;

public class ShapeRipple extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseShape shape;

    public ShapeRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(80, 30, 136, 229));
    }

    public void setRippleShape(BaseShape shape) {
        this.shape = shape;
        invalidate();
    }

    public void setEnableSingleRipple(boolean singleRipple) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape != null) {
            shape.draw(canvas, getWidth() / 2, getHeight() / 2, Math.min(getWidth(), getHeight()) / 2f, paint);
        }
    }
}
