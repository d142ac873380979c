/*
 * Rebuilds a dl0 from a SafeParcel: it reads field headers until the object's end, keeps field 1
 * as a string, skips every other field and checks that reading stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Unknown fields are skipped, not rejected. If field 1 is missing the string stays
            // null; if it appears twice, the last value wins.
            if (SafeParcelReader.getFieldId(readHeader) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                str = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ads_mobile_sdk.dl0(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ads_mobile_sdk.dl0[i];
    }
}
