/*
 * Immutable value that records the placement of a completed purchase. Equality, hash and text form
 * all come from that single placement string, so two instances with the same placement are
 * interchangeable as map keys or set members.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseCompleted {

    @NotNull
    public final String placement;

    /**
     * A null placement is rejected here, which lets hashCode call placement.hashCode() without a
     * check.
     */
    public PurchaseCompleted(@NotNull String placement) {
        Intrinsics.checkNotNullParameter(placement, "placement");
        this.placement = placement;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseCompleted)) {
            return false;
        }
        PurchaseCompleted purchaseCompleted = (PurchaseCompleted) obj;
        return Intrinsics.areEqual(this.placement, purchaseCompleted.placement);
    }

    public int hashCode() {
        return this.placement.hashCode();
    }

    @NotNull
    public String toString() {
        return "PurchaseCompleted(placement=" + this.placement + ')';
    }
}
