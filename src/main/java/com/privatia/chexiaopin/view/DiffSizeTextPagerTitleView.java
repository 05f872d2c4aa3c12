/*
 * Title view for a MagicIndicator navigator. The setters store a normal and a selected style, and
 * the normal ones are also applied at once since a title starts deselected. The IPagerTitleView
 * callbacks onSelected and onDeselected swap colour, typeface and size together.
 */
package com.privatia.chexiaopin.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title whose colour, typeface and text size (sp) differ between the selected and the normal
 * state.
 */
public class DiffSizeTextPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * Both colours stay 0 until set, which setTextColor draws as fully transparent.
     */
    private int normalColor;
    private int selectedColor;
    private Typeface normalFace = Typeface.DEFAULT;
    private Typeface selectedFace = Typeface.DEFAULT;
    /**
     * Sizes default to 14 sp, so without the setters the size never changes between states.
     */
    private float normalSize = 14;
    private float selectedSize = 14;

    public DiffSizeTextPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        // Only stored; it shows on the next onSelected.
        this.selectedColor = selectedColor;
    }

    public void setNormalFace(Typeface normalFace) {
        this.normalFace = normalFace;
        setTypeface(normalFace);
    }

    public void setSelectedFace(Typeface selectedFace) {
        this.selectedFace = selectedFace;
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTypeface(selectedFace);
        // With 14 normal and 18 selected, selecting grows the text from 14 to 18 sp, which can
        // widen the title.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTypeface(normalFace);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
    }
}
