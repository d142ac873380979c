/*
 * Models a picture as either a Single or a Set, each holding a uri, a file name and a mutable
 * corrupted flag. Each variant writes uri, then the flag as an int, then the file name to a
 * Parcel, and its CREATOR reads them back in that same order. markCorrupted sets the flag in
 * place, so it changes the instance being shared.
 */
package zenvetec.mirror.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, a `when` over Single and Set is exhaustive without an else branch.
 */
sealed interface Image : Parcelable {
    val uri: Uri
    val fileName: String
    val isCorrupted: Boolean

    fun markCorrupted()

    data class Single(
        override val uri: Uri,
        override var isCorrupted: Boolean = false,
        override val fileName: String
    ) : Image, Parcelable {

        // isCorrupted is a data-class constructor property, so marking changes equals and
        // hashCode, and an instance already stored in a hash-based collection may no longer be
        // found there.
        override fun markCorrupted() {
            isCorrupted = true
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(uri, flags)
            // The flag travels as 1 or 0; on read, any nonzero value counts as true.
            writeInt(if (isCorrupted) 1 else 0)
            writeString(fileName)
        }

        @Suppress("unused")
        companion object CREATOR : Parcelable.Creator<Single> {
            override fun createFromParcel(parcel: Parcel): Single = with(parcel) {
                // Reads must follow the write order in writeToParcel, and `!!` throws if the uri
                // or file name read back is null.
                Single(
                    uri = readParcelable(Uri::class.java.classLoader)!!,
                    isCorrupted = readInt() != 0,
                    fileName = readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Single?> = arrayOfNulls(size)
        }
    }

    data class Set(
        override val uri: Uri,
        override var isCorrupted: Boolean = false,
        override val fileName: String
    ) : Image, Parcelable {

        override fun markCorrupted() {
            isCorrupted = true
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(uri, flags)
            writeInt(if (isCorrupted) 1 else 0)
            writeString(fileName)
        }

        @Suppress("unused")
        companion object CREATOR : Parcelable.Creator<Set> {
            override fun createFromParcel(parcel: Parcel): Set = with(parcel) {
                Set(
                    uri = readParcelable(Uri::class.java.classLoader)!!,
                    isCorrupted = readInt() != 0,
                    fileName = readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Set?> = arrayOfNulls(size)
        }
    }
}
