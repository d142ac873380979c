/*
 * A parcelable feedback stage identified only by a title resource id, which it hands to
 * TitledStage and also keeps in its own field; CREATOR rebuilds it from one int.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only titleResId is written to and read back from the parcel.
 */
public final class InputStage extends TitledStage {

    public static final Parcelable.Creator<InputStage> CREATOR = new InputStageCreator();

    public final int titleResId;

    public InputStage(int titleResId) {

        super(titleResId);
        this.titleResId = titleResId;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes a single int, and createFromParcel reads exactly one int back, so the two must
        // change together.
        parcel.writeInt(titleResId);
    }

    public static final class InputStageCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel in) {

            Intrinsics.checkNotNullParameter(in, "in");
            return new InputStage(in.readInt());
        }

        @Override
        public Object[] newArray(int size) {

            // Creates the typed InputStage array that Parcelable array reading requires.
            return new InputStage[size];
        }
    }
}
