/*
 * Draws a drawer menu item as a square image covering the whole view, with a single-line white
 * title laid over its top. Every constructor calls setupViews, which creates both children and
 * gives the view the theme's selectable background. onMeasure sizes the image square from the
 * offered width and gives the title a fixed box inside it. onLayout then places the image over the
 * full bounds and centres the title horizontally just below the top edge.
 */
package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.b0;
import androidx.core.widget.i;

import com.zenrolio.foundation.crosspromotion.CrossPromotion;

import zenvetec.mirror.free.R;

/**
 * View implementation presenting the cross promotion (ad) item
 * within app drawer navigation menu
 */
public class CrossPromotionView extends ViewGroup {
    public ImageView imageView;
    public b0 titleView;
    public CrossPromotion crossPromotionApp;

    public CrossPromotionView(Context context) {
        super(context);
        setupViews();
    }

    public CrossPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public CrossPromotionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }

    public CrossPromotionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupViews();
    }

    public final void setupViews() {
        titleView = new b0(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setMaxLines(1);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        // Both branches ask for uniform auto-sized text from 8 to 112 in steps of 1, in unit 1,
        // which is TypedValue.COMPLEX_UNIT_DIP. Below O_MR1 this only happens when the title view
        // also implements androidx.core.widget.b.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            i.e.f(
                titleView,
                8,
                112,
                1,
                1);
        } else if (titleView instanceof androidx.core.widget.b) {
            titleView.setAutoSizeTextTypeUniformWithConfiguration(
                8,
                112,
                1,
                1);
        }

        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.ic_item_crosspromotion_placeholder);

        // The theme attribute is resolved to a drawable resource id, so the whole item uses the
        // theme's press feedback as its background.
        final TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);

        // The image is added before the title so the title draws over it.
        addView(imageView);
        addView(titleView);
    }

    public CrossPromotion getCrossPromotionApp() {
        return crossPromotionApp;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int w = (right - left);
        final int h = (bottom - top);
        imageView.layout(0, 0, w, h);
        // The title sits 2% of the height below the top; for a 200 px tall item that is 4 px.
        final int topMargin = (int) (h * 0.02f);

        final int labelHeight = titleView.getMeasuredHeight();
        final int labelWidth = titleView.getMeasuredWidth();
        // Centres the title using its measured width: a 200 px wide item with a 180 px label gives
        // labelLeft 10.
        final int labelLeft = (w - labelWidth) / 2;
        titleView.layout(labelLeft, topMargin, labelLeft + labelWidth, topMargin + labelHeight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the offered width is used and the height spec is ignored, so the view is always
        // square: a width of 200 gives a 200 by 200 image and a 180 by 40 title box.
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        imageView.measure(widthMeasureSpec, widthMeasureSpec);
        final int width = imageView.getMeasuredWidth();
        final int height = imageView.getMeasuredHeight();

        final int labelWidthSpec = MeasureSpec.makeMeasureSpec((int) (width * 0.9f), MeasureSpec.EXACTLY);
        final int labelHeightSpec = MeasureSpec.makeMeasureSpec((int) (height * 0.2f), MeasureSpec.EXACTLY);
        titleView.measure(labelWidthSpec, labelHeightSpec);

        setMeasuredDimension(width, height);
    }
}
