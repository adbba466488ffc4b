/*
 * Custom Material button that sets its typeface from an app asset file, named by a layout
 * attribute or defaulting to a bundled Roboto font, with slightly widened letter spacing.
 */
package ru.zendavex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import app.attrs.StyleableIds;

public class MaterialBaseButton extends MaterialButton {

    public MaterialBaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout previews return here, so no asset font is loaded there.
        if (isInEditMode()) return;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.MATERIAL_BASE_BUTTON);
        String fontName = a.getString(0);
        a.recycle();
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        if (fontName != null) tf = Typeface.createFromAsset(context.getAssets(), fontName);
        if (tf != null) setTypeface(tf);
        setLetterSpacing(0.01f);
    }

}
