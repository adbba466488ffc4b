/*
 * An ImageView that remembers the size of its last non-null bitmap or drawable and, when measured,
 * scales that size up to the parent's height while keeping the aspect ratio. With no stored size
 * it measures to the drawable's intrinsic size.
 */
package ru.zendavex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

  private int imageWidth = 0;
  private int imageHeight = 0;

  public ResizableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Without a drawable, measuring falls back to the normal ImageView behaviour.
    if (getDrawable() == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
      int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
      // Если картинка ниже доступной высоты, растягиваем её до этой высоты с сохранением пропорций.
      if ((imageWidth > 0) && (imageHeight > 0)) {
        if (imageHeight < parentHeight) {
          // The scale factor is parentHeight / imageHeight; e.g. a 200x100 image in a 300 px tall
          // parent gives 3.0, so the measured size is 600x300.
          float koef = ((parentHeight * 100.0f) / imageHeight) / 100.0f;
          // The stored fields are overwritten with the scaled size, so later measure passes start
          // from the enlarged values.
          imageWidth = (int) (imageWidth * koef);
          imageHeight = parentHeight;
        }
        setMeasuredDimension(imageWidth, imageHeight);
      } else {
        setMeasuredDimension(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
      }
      requestLayout();
    }
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    // A null bitmap leaves the previous stored size in place.
    if (bm != null) {
      imageWidth = bm.getWidth();
      imageHeight = bm.getHeight();
    }
    super.setImageBitmap(bm);
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    if (drawable != null) {
      imageWidth = drawable.getIntrinsicWidth();
      imageHeight = drawable.getIntrinsicHeight();
    }
    super.setImageDrawable(drawable);
  }

}
