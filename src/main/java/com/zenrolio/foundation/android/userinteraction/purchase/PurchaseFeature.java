/*
 * Immutable title and summary pair for a purchase feature, with value equality over both strings.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseFeature {

    @NotNull
    public final String summary;

    @NotNull
    public final String title;

    /**
     * Both arguments are checked for null, so equals, hashCode and toString never meet a null
     * field.
     */
    public PurchaseFeature(@NotNull String title, @NotNull String summary) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(summary, "summary");
        this.title = title;
        this.summary = summary;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseFeature)) {
            return false;
        }
        PurchaseFeature purchaseFeature = (PurchaseFeature) obj;
        return Intrinsics.areEqual(this.title, purchaseFeature.title) && Intrinsics.areEqual(this.summary, purchaseFeature.summary);
    }

    public int hashCode() {
        // Title is weighted by 31, so swapped strings usually hash differently; e.g. title hash 2
        // and summary hash 5 give 5 + 62 = 67.
        return this.summary.hashCode() + (this.title.hashCode() * 31);
    }

    @NotNull
    public String toString() {
        // Produces text like PurchaseFeature(title=Pro, summary=No ads).
        StringBuilder builder = new StringBuilder("PurchaseFeature(title=");
        builder.append(this.title);
        builder.append(", summary=");
        return builder.append(this.summary).append(')').toString();
    }
}
