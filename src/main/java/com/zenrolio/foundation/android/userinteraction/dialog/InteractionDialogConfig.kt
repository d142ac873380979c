/*
 * Describes one interaction dialog as an immutable value that can be passed between components
 * inside a Parcel. Callers fill a Builder and call build(), which fixes most behaviour flags, and
 * the receiving side rebuilds the object through CREATOR.createFromParcel. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order and encoding. Nullable objects
 * are preceded by an int marker, booleans are stored as ints, the type is sent by its enum name,
 * and the payload uses Java serialization.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.userinteraction.R
import interactiondialog.DefaultInteractionDialogPayload
import interactiondialog.InteractionDialogPayload
import interactiondialog.InteractionDialogType
import kotlinx.parcelize.parcelableCreator

/**
 * The constructor is private, so instances come only from Builder.build() or from
 * CREATOR.createFromParcel.
 */
class InteractionDialogConfig private constructor(
    val title: CharSequence,
    val message: CharSequence?,
    val image: InteractionDialogImage?,
    val positiveButton: InteractionDialogButton?,
    val negativeButton: InteractionDialogButton?,
    val isCancelable: Boolean,
    val isOutsideTouchable: Boolean,
    val showsBadge: Boolean,
    val keepsScreenOn: Boolean,
    val isAnimated: Boolean,
    val isDismissOnBack: Boolean,
    @StyleRes val themeResId: Int,
    val type: InteractionDialogType,
    val payload: InteractionDialogPayload,
    val extras: Bundle,
    /**
     * Night mode of the dialog activity, so it matches the screen that opened it.
     */
    val isDarkTheme: Boolean,
    val statusBarVisible: Boolean,
    val navigationBarVisible: Boolean,
    /**
     * Whether the exit button closes the dialog; the buttons always do.
     */
    val showCloseButton: Boolean,
    /**
     * Whether the secondary "hide" control is shown; it dismisses like back does.
     */
    val isSecondaryVisible: Boolean
) : Parcelable {

    /**
     * The builder sets only some fields, directly or through the setters. build() fixes the rest:
     * cancelable and outside-touchable, no badge, screen-on, animation or dismiss-on-back, both
     * system bars shown, no close or secondary control.
     */
    class Builder(val title: CharSequence) {
        /**
         * The message under the title; null hides the message view.
         */
        @JvmField var description: String? = null
        /**
         * These public fields can be assigned directly from Java or Kotlin; the set methods below
         * write the same fields and do nothing more.
         */
        @JvmField var image: InteractionDialogImage? = null
        @JvmField var positiveButton: InteractionDialogButton? = null
        @JvmField var negativeButton: InteractionDialogButton? = null
        /**
         * Any style resource may be assigned here; useCompactTheme() replaces it with the compact
         * style, and build() uses whichever value was written last.
         */
        @JvmField var themeResId: Int = R.style.InteractionDialogTheme
        @JvmField var isDarkTheme: Boolean = false
        /**
         * Starts as DIALOG and only asSheet() changes it; the builder offers no way back.
         */
        private var type: InteractionDialogType = InteractionDialogType.DIALOG
        /**
         * Created once per Builder and passed as the same instances to every config it builds.
         * Nothing in the builder writes to extras, so built configs carry an empty Bundle.
         */
        private val payload = DefaultInteractionDialogPayload()
        private val extras = Bundle()

        /**
         * Each call creates a new config from the current field values, with description becoming
         * message, so the builder can be changed and built again.
         */
        fun build(): InteractionDialogConfig = InteractionDialogConfig(
            title = title,
            message = description,
            image = image,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            isCancelable = true,
            isOutsideTouchable = true,
            showsBadge = false,
            keepsScreenOn = false,
            isAnimated = false,
            isDismissOnBack = false,
            themeResId = themeResId,
            type = type,
            payload = payload,
            extras = extras,
            isDarkTheme = isDarkTheme,
            statusBarVisible = true,
            navigationBarVisible = true,
            showCloseButton = false,
            isSecondaryVisible = false
        )

        fun setImage(image: InteractionDialogImage?) {
            this.image = image
        }

        fun setMessage(message: String?) {
            this.description = message
        }

        fun setButton(button: InteractionDialogButton?) {
            this.positiveButton = button
        }

        fun useCompactTheme() {
            themeResId = R.style.InteractionDialogTheme_Compact
        }

        fun asSheet() {
            type = InteractionDialogType.SHEET
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes fields in the order createFromParcel reads them. For example, a config with no image
     * but with a positive button writes 0, then 1 followed by the button's own data, then the
     * negative button's marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TextUtils keeps the spans of styled text and also encodes a null message, which
        // CHAR_SEQUENCE_CREATOR reads back as null.
        TextUtils.writeToParcel(title, dest, flags)
        TextUtils.writeToParcel(message, dest, flags)

        if (image != null) {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (positiveButton != null) {
            dest.writeInt(1)
            positiveButton.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (negativeButton != null) {
            dest.writeInt(1)
            negativeButton.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        // Booleans are stored as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (isCancelable) 1 else 0)
        dest.writeInt(if (isOutsideTouchable) 1 else 0)
        dest.writeInt(if (showsBadge) 1 else 0)
        dest.writeInt(if (keepsScreenOn) 1 else 0)
        dest.writeInt(if (isAnimated) 1 else 0)
        dest.writeInt(if (isDismissOnBack) 1 else 0)

        dest.writeInt(themeResId)
        // The reader passes this name to valueOf, which throws IllegalArgumentException if no
        // InteractionDialogType constant has it.
        dest.writeString(type.name)

        // The payload goes through Java serialization, so every object it holds must be
        // Serializable or the write fails.
        dest.writeSerializable(payload)
        dest.writeBundle(extras)
        // The fields from here on come after extras in both methods; a new field must be added at
        // the same position in each.
        dest.writeInt(if (isDarkTheme) 1 else 0)
        dest.writeInt(if (statusBarVisible) 1 else 0)
        dest.writeInt(if (navigationBarVisible) 1 else 0)
        dest.writeInt(if (showCloseButton) 1 else 0)
        dest.writeInt(if (isSecondaryVisible) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives Java callers and the Parcel machinery the static CREATOR
     * field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<InteractionDialogConfig> {

        override fun createFromParcel(parcel: Parcel): InteractionDialogConfig {
            val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)

            // A marker of 0 means the object was absent; any other value means its data follows.
            val image = if (parcel.readInt() == 0) {
                null
            } else {
                InteractionDialogImage.CREATOR.createFromParcel(parcel)
            }

            val positiveButton = if (parcel.readInt() == 0) {
                null
            } else {
                // The button creator is looked up at runtime through kotlinx.parcelize's
                // parcelableCreator, while the image uses its own CREATOR directly.
                parcelableCreator<InteractionDialogButton>().createFromParcel(parcel)
            }

            val negativeButton = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<InteractionDialogButton>().createFromParcel(parcel)
            }

            val isCancelable = parcel.readInt() != 0
            val isOutsideTouchable = parcel.readInt() != 0
            val showsBadge = parcel.readInt() != 0
            val keepsScreenOn = parcel.readInt() != 0
            val isAnimated = parcel.readInt() != 0
            val isDismissOnBack = parcel.readInt() != 0

            val themeResId = parcel.readInt()
            val type = InteractionDialogType.valueOf(parcel.readString()!!)

            val payload = parcel.readSerializable() as InteractionDialogPayload
            // The class's loader lets the Bundle unmarshal custom Parcelable values; the non-null
            // assertion matches writeToParcel, which always writes a non-null Bundle.
            val extras = parcel.readBundle(InteractionDialogConfig::class.java.classLoader)!!
            val isDarkTheme = parcel.readInt() != 0
            val statusBarVisible = parcel.readInt() != 0
            val navigationBarVisible = parcel.readInt() != 0
            val showCloseButton = parcel.readInt() != 0
            val isSecondaryVisible = parcel.readInt() != 0

            return InteractionDialogConfig(
                title = title,
                message = message,
                image = image,
                positiveButton = positiveButton,
                negativeButton = negativeButton,
                isCancelable = isCancelable,
                isOutsideTouchable = isOutsideTouchable,
                showsBadge = showsBadge,
                keepsScreenOn = keepsScreenOn,
                isAnimated = isAnimated,
                isDismissOnBack = isDismissOnBack,
                themeResId = themeResId,
                type = type,
                payload = payload,
                extras = extras,
                isDarkTheme = isDarkTheme,
                statusBarVisible = statusBarVisible,
                navigationBarVisible = navigationBarVisible,
                showCloseButton = showCloseButton,
                isSecondaryVisible = isSecondaryVisible
            )
        }

        override fun newArray(size: Int): Array<InteractionDialogConfig?> = arrayOfNulls(size)
    }
}
