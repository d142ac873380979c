/*
 * A feedback stage with a title resource id and a list of integer option ids, with value equality
 * and Parcel support. writeToParcel writes the title, then the list size, then each item.
 * QuestionStageCreator reads them back in that same order to build a new instance.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionStage extends TitledStage {

    public static final Parcelable.Creator<QuestionStage> CREATOR = new QuestionStageCreator();
    /**
     * Also passed to the TitledStage constructor; equality, hashing and parcelling use this copy.
     */
    public final int stageTitleRes;
    public List<Integer> questionTextItems;

    public QuestionStage(int stageTitleRes, List<Integer> questionTextItemsRes) {
        super(stageTitleRes);
        Intrinsics.checkNotNullParameter(questionTextItemsRes, "questionTextItemsRes");
        this.stageTitleRes = stageTitleRes;
        this.questionTextItems = questionTextItemsRes;
    }

    /**
     * Destructuring order: the title, then the options.
     */
    public final int component1() {
        return stageTitleRes;
    }

    public final List<Integer> component2() {
        return questionTextItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof QuestionStage)) {
            return false;
        }

        QuestionStage stage = (QuestionStage) o;
        if (stageTitleRes != stage.stageTitleRes) {
            return false;
        }

        // Lists compare by content and order, so two stages with the same ids in a different order
        // are not equal.
        if (!Intrinsics.areEqual(questionTextItems, stage.questionTextItems)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Title 5 with an empty list hashes to 155 plus 1, the hash of an empty list, giving 156.
        int hash = stageTitleRes * 31;
        return questionTextItems.hashCode() + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("QuestionStage(stageTitleRes=");
        builder.append(stageTitleRes);
        builder.append(", questionTextItemsRes=");
        return builder.append(questionTextItems).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(stageTitleRes);
        List<Integer> items = questionTextItems;
        // The count goes first so the reader knows how many ints follow; a null element would fail
        // when unboxed.
        out.writeInt(items.size());
        for (Integer item : items) {
            out.writeInt(item);
        }
    }

    public static final class QuestionStageCreator implements Parcelable.Creator<QuestionStage> {
        @Override
        public QuestionStage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int stageTitleRes = parcel.readInt();
            int size = parcel.readInt();
            ArrayList<Integer> items = new ArrayList<>(size);
            int index = 0;
            // Reads exactly size ints; a size of 0 yields an empty list.
            while (index != size) {
                items.add(Integer.valueOf(parcel.readInt()));
                index++;
            }
            return new QuestionStage(stageTitleRes, items);
        }

        @Override
        public QuestionStage[] newArray(int size) {
            return new QuestionStage[size];
        }
    }
}
