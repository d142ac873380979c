/*
 * Immutable value for one gallery entry: an image, its selection state, corruption and
 * text-detection flags, and an update counter. equals and hashCode use all five fields, so two
 * states that differ only in hackyUpdateId are treated as different entries. copy and the mask
 * constructor follow the Kotlin default-argument pattern, where each mask bit chooses between the
 * value passed in and a kept or default value.
 */
package com.zenrolio.zenvetec.feature.gallery.internal.item;

import com.zenrolio.mirror.domain.entity.Image;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.CoroutineUtils2;
import unnamed.GalleryEntry;
import unnamed.HashUtils;
import unnamed.IntCodes;

public final class ItemState implements GalleryEntry {
    public final Image image;
    public final SelectionState selectionState;
    public final boolean isImageCorrupted;
    public final boolean isTextDetected;
    public final int hackyUpdateId;

    public ItemState(Image image, SelectionState selectionState, boolean isImageCorrupted, boolean isTextDetected, int hackyUpdateId) {
        // getClass() acts as a null check: a null image or selection state throws
        // NullPointerException here.
        image.getClass();
        selectionState.getClass();
        this.image = image;
        this.selectionState = selectionState;
        this.isImageCorrupted = isImageCorrupted;
        this.isTextDetected = isTextDetected;
        this.hackyUpdateId = hackyUpdateId;
    }

    /**
     * Only selectionState and hackyUpdateId can change. Mask bit 2 keeps the old selection and bit
     * 16 keeps the old id. For example, copy(s, newSel, 0, 16) gives a new selection with the same
     * id.
     */
    public static ItemState copy(ItemState itemState, SelectionState selectionState, int hackyUpdateId, int mask) {
        Image image = itemState.image;
        SelectionState newSelectionState = (mask & 2) != 0 ? itemState.selectionState : selectionState;
        boolean isImageCorrupted = itemState.isImageCorrupted;
        boolean isTextDetected = itemState.isTextDetected;
        int newHackyUpdateId = (mask & 16) != 0 ? itemState.hackyUpdateId : hackyUpdateId;
        return new ItemState(image, newSelectionState, isImageCorrupted, isTextDetected, newHackyUpdateId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemState)) {
            return false;
        }
        ItemState itemState = (ItemState) obj;
        if (!CoroutineUtils2.areEqual(this.image, itemState.image) ||
                !CoroutineUtils2.areEqual(this.selectionState, itemState.selectionState)) {
            return false;
        }
        if (this.isImageCorrupted != itemState.isImageCorrupted) {
            return false;
        }
        if (this.isTextDetected != itemState.isTextDetected) {
            return false;
        }
        // The update counter takes part in equality, so bumping it makes an otherwise identical
        // state unequal to the old one.
        return this.hackyUpdateId == itemState.hackyUpdateId;
    }

    @Override
    public final int hashCode() {
        int i = this.image.hashCode() * 31;
        // Fields are folded in the same order equals compares them, multiplied by 31 at each step,
        // so equal states produce equal hashes.
        int hash = HashUtils.combine(HashUtils.combine((this.selectionState.hashCode() + i) * 31, 31, this.isImageCorrupted), 31, this.isTextDetected);
        return Integer.hashCode(this.hackyUpdateId) + hash;
    }

    @Override
    public final String toString() {
        // The text begins with "Image(" rather than the class name.
        return IntCodes.appendAndBuild(new StringBuilder("Image(image=").append(this.image).append(", selectionState=").append(this.selectionState)
                .append(", isImageCorrupted=").append(this.isImageCorrupted).append(", isTextDetected=").append(this.isTextDetected)
                .append(", hackyUpdateId="), this.hackyUpdateId, ")");
    }

    public ItemState(Image image, SelectionState selectionState, boolean isImageCorrupted, boolean isTextDetected, int hackyUpdateId, int mask, DefaultConstructorMarker configSource) {
        // Defaults by mask bit: 2 gives Inactive, 4 and 8 give false, and 16 gives 0. The image
        // has no default.
        this(image, (mask & 2) != 0 ? SelectionState.Inactive.INSTANCE : selectionState, (mask & 4) != 0 ? false : isImageCorrupted, (mask & 8) != 0 ? false : isTextDetected, (mask & 16) != 0 ? 0 : hackyUpdateId);
    }
}
