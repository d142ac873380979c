/*
 * Models sellable items as a closed hierarchy: a one-time Purchase and five subscription periods,
 * each identified only by its sku string. Every leaf is a Parcelable data class whose parcel holds
 * exactly one string, the sku. The concrete type is not stored in that string, so it comes from
 * whichever CREATOR Android uses to read it back. Each writeToParcel and its matching
 * createFromParcel must keep that single-string layout in step.
 */
package com.zenrolio.foundation.applicationmanagement.market

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, a when over Product can cover Subscription and Purchase, and a when over
 * Subscription can cover its five periods, without an else branch; adding a subclass makes such
 * exhaustive when expressions stop compiling.
 */
public sealed class Product(public open val sku: String) : Parcelable {
    public sealed class Subscription(override val sku: String) : Product(sku) {

        /**
         * Data-class equality also checks the class, so Annual("x") and Monthly("x") are not equal
         * even though their sku matches.
         */
        public data class Annual(override val sku: String) : Subscription(sku) {

            /**
             * Zero tells Android the parcel holds no file descriptors; only the sku string is
             * written.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * This writes the only field, and createFromParcel below reads it back with a single
             * readString, so any added field must be written and read in the same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(this.sku)
            }

            public class AnnualSubscriptionCreator : Parcelable.Creator<Annual> {
                override fun createFromParcel(parcel: Parcel): Annual {
                    // The non-null assertion throws if a null string sits at this position;
                    // writeToParcel always writes the non-null sku, so parcels written by this
                    // class read back intact.
                    return Annual(parcel.readString()!!)
                }

                /**
                 * Parcel calls this to size a typed array before filling it, so every slot starts
                 * as null.
                 */
                override fun newArray(size: Int): Array<Annual?> {
                    return arrayOfNulls(size)
                }
            }

            public companion object {
                /**
                 * JvmField exposes CREATOR as a static field on Annual itself, which is where
                 * Android's unparcelling looks for it; without it the field would live only on the
                 * companion object and reading fails.
                 */
                @JvmField
                public val CREATOR: Parcelable.Creator<Annual> = AnnualSubscriptionCreator()
            }
        }

        /**
         * Same one-string layout as Annual; only the class and the CREATOR it exposes differ.
         */
        public data class Semiannual(override val sku: String) : Subscription(sku) {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(this.sku)
            }

            public class SemiannualSubscriptionCreator : Parcelable.Creator<Semiannual> {
                override fun createFromParcel(parcel: Parcel): Semiannual {
                    return Semiannual(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Semiannual?> {
                    return arrayOfNulls(size)
                }
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Semiannual> = SemiannualSubscriptionCreator()
            }
        }

        /**
         * Same one-string layout as Annual.
         */
        public data class Trimonthly(override val sku: String) : Subscription(sku) {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(this.sku)
            }

            public class TrimonthlySubscriptionCreator : Parcelable.Creator<Trimonthly> {
                override fun createFromParcel(parcel: Parcel): Trimonthly {
                    return Trimonthly(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Trimonthly?> {
                    return arrayOfNulls(size)
                }
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Trimonthly> = TrimonthlySubscriptionCreator()
            }
        }

        /**
         * Same one-string layout as Annual.
         */
        public data class Monthly(override val sku: String) : Subscription(sku) {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(this.sku)
            }

            public class MonthlySubscriptionCreator : Parcelable.Creator<Monthly> {
                override fun createFromParcel(parcel: Parcel): Monthly {
                    return Monthly(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Monthly?> {
                    return arrayOfNulls(size)
                }
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Monthly> = MonthlySubscriptionCreator()
            }
        }

        /**
         * Same one-string layout as Annual.
         */
        public data class Weekly(override val sku: String) : Subscription(sku) {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(this.sku)
            }

            public class WeeklySubscriptionCreator : Parcelable.Creator<Weekly> {
                override fun createFromParcel(parcel: Parcel): Weekly {
                    return Weekly(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Weekly?> {
                    return arrayOfNulls(size)
                }
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Weekly> = WeeklySubscriptionCreator()
            }
        }
    }

    /**
     * Purchase sits beside Subscription rather than under it, so an is Subscription check is false
     * for it, yet it shares the same one-string parcel layout.
     */
    public data class Purchase(override val sku: String) : Product(sku) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sku)
        }

        public class PurchaseCreator : Parcelable.Creator<Purchase> {
            override fun createFromParcel(parcel: Parcel): Purchase {
                return Purchase(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Purchase?> {
                return arrayOfNulls(size)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Purchase> = PurchaseCreator()
        }
    }
}
