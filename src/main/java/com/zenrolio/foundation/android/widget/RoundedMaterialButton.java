/*
 * A Material button whose four corners round to half its height, giving fully rounded ends. At
 * runtime the shape is set once in the constructor with a relative size that follows later height
 * changes. In layout-editor preview that step is skipped, and onLayout rebuilds the shape from the
 * current height on each pass.
 */
package com.zenrolio.foundation.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import zenvetec.mirror.free.R;

public final class RoundedMaterialButton extends MaterialButton {

    public RoundedMaterialButton(Context context) {
        // Passes null attributes, so only the theme's default button style applies.
        this(context, null);
    }

    public RoundedMaterialButton(Context context, AttributeSet attrs) {
        // Falls back to the theme's materialButtonStyle attribute for default styling.
        this(context, attrs, R.attr.materialButtonStyle);
    }

    public RoundedMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped in edit mode, where onLayout builds the shape instead; at runtime the shape is
        // set once here.
        if (!isInEditMode()) {
            final ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
            // A relative size of 0.5 resolves against the shape's height at draw time, so a 48px
            // button gets a 24px radius and the radius stays correct after resizing.
            final CornerSize cornerSize = new RelativeCornerSize(0.5f);
            builder.setTopLeftCornerSize(cornerSize);
            builder.setTopRightCornerSize(cornerSize);
            builder.setBottomRightCornerSize(cornerSize);
            builder.setBottomLeftCornerSize(cornerSize);
            final CornerTreatment cornerTreatment = new RoundedCornerTreatment();
            // Each setter also applies the treatment's compat size; a plain RoundedCornerTreatment has
            // none (-1), so the sizes set above stay.
            builder.setTopLeftCorner(cornerTreatment);
            builder.setTopRightCorner(cornerTreatment);
            builder.setBottomRightCorner(cornerTreatment);
            builder.setBottomLeftCorner(cornerTreatment);
            setShapeAppearanceModel(builder.build());
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the preview path runs here; at runtime the constructor's relative size already
        // tracks the height.
        if (isInEditMode()) {
            final ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
            // The absolute size is fixed from this pass's height, so a 40px preview gets 20px
            // corners; a new builder is made on each layout, hence the DrawAllocation suppression.
            final CornerSize cornerSize = new AbsoluteCornerSize(getHeight() * 0.5f);
            builder.setTopLeftCornerSize(cornerSize);
            builder.setTopRightCornerSize(cornerSize);
            builder.setBottomRightCornerSize(cornerSize);
            builder.setBottomLeftCornerSize(cornerSize);
            final CornerTreatment cornerTreatment = new RoundedCornerTreatment();
            // Each setter also applies the treatment's compat size; a plain RoundedCornerTreatment has
            // none (-1), so the sizes set above stay.
            builder.setTopLeftCorner(cornerTreatment);
            builder.setTopRightCorner(cornerTreatment);
            builder.setBottomRightCorner(cornerTreatment);
            builder.setBottomLeftCorner(cornerTreatment);
            setShapeAppearanceModel(builder.build());
        }
    }
}
