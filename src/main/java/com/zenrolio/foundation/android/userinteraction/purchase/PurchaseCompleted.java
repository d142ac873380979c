package com.zenrolio.foundation.android.userinteraction.purchase;

import android.support.v4.media.c;

import androidx.constraintlayout.core.motion.a;

import kotlinx.coroutines.g0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Equality and hash depend only on placement, so two instances with the same placement are
 * interchangeable.
 */
public final class PurchaseCompleted {

    @NotNull
    public final String placement;

    public PurchaseCompleted(@NotNull String placement) {
        g0.h(placement, "placement");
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
        return g0.c(this.placement, purchaseCompleted.placement);
    }

    public int hashCode() {
        return this.placement.hashCode();
    }

    @NotNull
    public String toString() {
        return a.a(c.a("PurchaseCompleted(placement="), this.placement, ')');
    }
}
