/*
 * Defines a sealed image type with two variants, Single and Set, that hold the same uri, corrupted
 * flag and file name and can be passed through Android Parcels. Each variant writes these three
 * values in a fixed order, and its creator reads them back in that same order, so both sides must
 * change together. Only the corrupted flag can change after construction.
 */
package zenvetec.mirror.view.gallery

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Representation of one image between several in a gallery.
 */
sealed interface Image : Parcelable {
    val uri: Uri
    /**
     * As a var in a data class, this flag is part of equals and hashCode, so changing it changes
     * equality.
     */
    var isCorrupted: Boolean
    val fileName: String

    data class Single(
        override val uri: Uri,
        override var isCorrupted: Boolean = false,
        override val fileName: String,
    ) : Image, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeParcelable(uri, flags)
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (isCorrupted) 1 else 0)
            writeString(fileName)
        }

        class SingleCreator : Parcelable.Creator<Single> {
            /**
             * Reads values in the order writeToParcel wrote them; the !! throws a
             * NullPointerException if the parcel held null for the uri or file name.
             */
            override fun createFromParcel(src: Parcel) =
                Single(
                    uri = src.readParcelable(Single::class.java.classLoader)!!,
                    isCorrupted = src.readInt() != 0,
                    fileName = src.readString()!!
                )
            override fun newArray(size: Int) = arrayOfNulls<Single>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Single> = SingleCreator()
        }
    }

    data class Set(
        override val uri: Uri,
        override var isCorrupted: Boolean = false,
        override val fileName: String,
    ) : Image, Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeParcelable(uri, flags)
            writeInt(if (isCorrupted) 1 else 0)
            writeString(fileName)
        }

        class SetCreator : Parcelable.Creator<Set> {
            /**
             * Same layout as Single's creator, so the two variants differ only in the class they
             * build.
             */
            override fun createFromParcel(src: Parcel) =
                Set(
                    uri = src.readParcelable(Set::class.java.classLoader)!!,
                    isCorrupted = src.readInt() != 0,
                    fileName = src.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<Set>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Set> = SetCreator()
        }
    }
}
