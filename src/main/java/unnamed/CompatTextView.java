/*
 * Exposes the superclass versions of the auto-size and text classifier getters and setters through
 * static methods. Code outside the class can then reach AppCompatTextView's implementation even
 * where this class or a subclass overrides those calls. Each access method calls a private
 * wrapper, and the wrapper calls super. The pair is needed because super can only be named inside
 * an instance method of the class.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.textclassifier.TextClassifier;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An AppCompatTextView whose static access methods reach the superclass (platform) versions of
 * the auto-size and text classifier calls: 001 maximum, 101 minimum and 201 step of the auto-size
 * text, 301 the preset sizes, 401 the auto-size type, 501 the text classifier, 601 to 901 the
 * matching setters.
 */
public class CompatTextView extends AppCompatTextView {

    /**
     * Only the two-argument constructor exists, the one inflation from a layout calls.
     */
    public CompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static, so a caller holding only the view can use it. It returns what AppCompatTextView's
     * own getter returns, past any override further down.
     */
    public static int access$001(CompatTextView view) {
        return view.superAutoSizeMaxTextSize();
    }

    public static int access$101(CompatTextView view) {
        return view.superAutoSizeMinTextSize();
    }

    public static int access$201(CompatTextView view) {
        return view.superAutoSizeStepGranularity();
    }

    public static int[] access$301(CompatTextView view) {
        return view.superAutoSizeTextAvailableSizes();
    }

    public static int access$401(CompatTextView view) {
        return view.superAutoSizeTextType();
    }

    public static TextClassifier access$501(CompatTextView view) {
        return view.superTextClassifier();
    }

    /**
     * Passes all four arguments unchanged. The three sizes are read in unit, a TypedValue complex
     * unit.
     */
    public static void access$601(CompatTextView view, int minTextSize, int maxTextSize, int stepGranularity, int unit) {
        view.superSetAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, unit);
    }

    public static void access$701(CompatTextView view, int[] presetSizes, int unit) {
        view.superSetAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    public static void access$801(CompatTextView view, int autoSizeTextType) {
        view.superSetAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }

    public static void access$901(CompatTextView view, TextClassifier textClassifier) {
        view.superSetTextClassifier(textClassifier);
    }

    /**
     * Each wrapper does nothing but name super, which a static method cannot do, so the access
     * methods route through these.
     */
    private int superAutoSizeMaxTextSize() {
        return super.getAutoSizeMaxTextSize();
    }

    private int superAutoSizeMinTextSize() {
        return super.getAutoSizeMinTextSize();
    }

    private int superAutoSizeStepGranularity() {
        return super.getAutoSizeStepGranularity();
    }

    private int[] superAutoSizeTextAvailableSizes() {
        return super.getAutoSizeTextAvailableSizes();
    }

    private int superAutoSizeTextType() {
        return super.getAutoSizeTextType();
    }

    private TextClassifier superTextClassifier() {
        return super.getTextClassifier();
    }

    private void superSetAutoSizeTextTypeUniformWithConfiguration(int minTextSize, int maxTextSize, int stepGranularity, int unit) {
        super.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, unit);
    }

    private void superSetAutoSizeTextTypeUniformWithPresetSizes(int[] presetSizes, int unit) {
        super.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    private void superSetAutoSizeTextTypeWithDefaults(int autoSizeTextType) {
        super.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }

    private void superSetTextClassifier(TextClassifier textClassifier) {
        super.setTextClassifier(textClassifier);
    }
}
