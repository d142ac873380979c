/*
 * Calls that are forwarded straight to the platform TextView.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;

/**
 * The auto-size and text classifier calls of a text view that go straight to the platform
 * TextView (API 26+). The names give the values in this order: maximum, minimum and step of the
 * auto-size text, the preset sizes, the auto-size type.
 */
public interface TextViewSuperCalls {
    int getSelectionStart();

    int getSelectionEnd();

    int getCompositionStart();

    int[] getSpanOffsets();

    int getCompositionEnd();

    TextClassifier getTextClassifier();

    /**
     * Per the parameter names: the smallest and largest auto-size text sizes and the step between
     * them, all read in unit.
     */
    void setSelectionOffsets(int minTextSize, int maxTextSize, int stepGranularity, int unit);

    /**
     * presetSizes are the only sizes auto-size may pick, read in unit.
     */
    void setSpanRanges(int[] presetSizes, int unit);

    /**
     * autoSizeTextType chooses between no auto-size and uniform auto-size.
     */
    void setImportance(int autoSizeTextType);

    void setTextClassifier(TextClassifier textClassifier);
}
