/*
 * Immutable Parcelable value holding one int resource id for a bottom-sheet dialog image; the id
 * is the entire state, so it is the only value written to the Parcel, the sole basis of equality
 * and, unchanged, the hash code.
 */
package com.zenrolio.foundation.android.userinteraction.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ParameterChecks;

import creators.BottomSheetDialogImageCreator;

import text.StringBuilderSupport;

public final class BottomSheetDialogImage implements Parcelable {
    /**
     * Instances are recreated from a Parcel through this creator, which has to consume exactly the
     * single int written below.
     */
    public static final Parcelable.Creator<BottomSheetDialogImage> CREATOR = new BottomSheetDialogImageCreator();
    public final int resId;

    public BottomSheetDialogImage(int resId) {
        this.resId = resId;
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
        if (!(obj instanceof BottomSheetDialogImage)) {
            return false;
        }
        return this.resId == ((BottomSheetDialogImage) obj).resId;
    }

    @Override
    public final int hashCode() {
        return this.resId;
    }

    @Override
    public final String toString() {
        return StringBuilderSupport.appendAndClose(new StringBuilder("BottomSheetDialogImage(resId="), this.resId, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParameterChecks.checkParameterNotNull(parcel, "out");
        parcel.writeInt(this.resId);
    }
}
