/*
 * Builds the five-star title from a string resource whose annotation tags mark the parts that are
 * recoloured with the theme accent.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.content.Context
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import themes.resolveColor
import zenvetec.mirror.free.R

/**
 * The "we love you too" title of the five-star-only mode. Parts marked with the annotation
 * color="colorAccent" are coloured with the theme accent; span positions are read from the
 * original and set on the copy.
 */
internal fun ratingTitle(context: Context): CharSequence {
    val spannable = SpannableString(context.getText(R.string.feedback_we_love_you_too))
    // getText keeps the resource's annotation tags as Annotation spans; a plain string would carry
    // none.
    val annotations = spannable.getSpans(0, spannable.length, Annotation::class.java)
    // The copy keeps the original's text and spans, so offsets read from spannable fit it. For "We
    // love you too" with "you" annotated, the accent covers offsets 8 to 11.
    val coloredText = SpannableString(spannable)
    for (annotation in annotations) {
        if (annotation.key == "color" && annotation.value == "colorAccent") {
            coloredText.setSpan(
                ForegroundColorSpan(resolveColor(context, R.attr.colorAccent)),
                spannable.getSpanStart(annotation),
                spannable.getSpanEnd(annotation),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }
    return coloredText
}
