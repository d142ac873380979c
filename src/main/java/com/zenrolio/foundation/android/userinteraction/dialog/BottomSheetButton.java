/*
 * Immutable Parcelable value naming a bottom-sheet button by one int text resource id; that id is
 * its whole state, so it is the only value written to a Parcel and the sole basis of equality and
 * hashing.
 */
package com.zenrolio.foundation.android.userinteraction.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ParameterChecks;

import creators.BottomSheetButtonCreator;

import text.StringBuilderSupport;

public final class BottomSheetButton implements Parcelable {
    /**
     * Parcel rebuilds instances through this creator, which has to read back exactly the one int
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<BottomSheetButton> CREATOR = new BottomSheetButtonCreator();
    public final int textResId;

    public BottomSheetButton(int textResId) {
        this.textResId = textResId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomSheetButton)) {
            return false;
        }
        return this.textResId == ((BottomSheetButton) obj).textResId;
    }

    @Override
    public final int hashCode() {
        // Returning the id itself as the hash stays consistent with equals, which compares only
        // the id.
        return this.textResId;
    }

    @Override
    public final String toString() {
        return StringBuilderSupport.appendAndClose(new StringBuilder("BottomSheetButton(textResId="), this.textResId, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParameterChecks.checkParameterNotNull(parcel, "out");
        parcel.writeInt(this.textResId);
    }
}
