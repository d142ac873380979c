/*
 * Describes an image by Uri, corruption flag and file name, with Single and Set as two closed
 * variants sharing fields and parcel layout. Each writes the Uri, then the flag, then the name,
 * and its creator reads them in that order.
 */
package com.zenrolio.mirror.domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

public sealed interface Image : Parcelable {
    public val uri: Uri
    public val isCorrupted: Boolean
    public val fileName: String

    /**
     * Because isCorrupted has a default but fileName does not, a caller skipping the flag must
     * pass fileName by name.
     */
    public data class Single(
        override val uri: Uri,
        override val isCorrupted: Boolean = false,
        override val fileName: String
    ) : Image {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
            // The flag is stored as 1 or 0; the reader treats any non-zero int as true.
            parcel.writeInt(if (isCorrupted) 1 else 0)
            parcel.writeString(fileName)
        }

        public class ImageSingleCreator : Parcelable.Creator<Single> {
            override fun createFromParcel(parcel: Parcel): Single {
                return Single(
                    parcel.readParcelable<Uri>(Single::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Single?> {
                return arrayOfNulls(size)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Single> = ImageSingleCreator()
        }
    }

    /**
     * Inside Image the name Set means this class and shadows kotlin.collections.Set, so the
     * collection type must be written out in full here.
     */
    public data class Set(
        override val uri: Uri,
        override val isCorrupted: Boolean = false,
        override val fileName: String
    ) : Image {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
            parcel.writeInt(if (isCorrupted) 1 else 0)
            parcel.writeString(fileName)
        }

        public class ImageSetCreator : Parcelable.Creator<Set> {
            /**
             * Reads Single's field order; a change to either writeToParcel needs the same change
             * in its creator.
             */
            override fun createFromParcel(parcel: Parcel): Set {
                return Set(
                    parcel.readParcelable<Uri>(Set::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Set?> {
                return arrayOfNulls(size)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Set> = ImageSetCreator()
        }
    }
}
