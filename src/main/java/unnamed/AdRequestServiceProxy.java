/*
 * Client-side binder proxy for the request-service interface named in its constructor. sendRequest
 * packs an ad request parcel and an optional listener binder into a Parcel, makes a blocking
 * transaction on the binder passed in, and rethrows any error the remote side reports.
 */
package unnamed;

import ads_mobile_sdk.fs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdRequestServiceProxy extends fs implements ProxyMarker {
    public AdRequestServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    public final void sendRequest(ads_mobile_sdk.dl0 adRequestParcel, ads_mobile_sdk.wt3 iAdResponseListener) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.b);
        int i = RequestConstants.marker;
        // The 1 before the object follows the AIDL convention that a parcelable is present;
        // adRequestParcel is written directly, so it cannot be null here.
        data.writeInt(1);
        adRequestParcel.writeToParcel(data, 0);
        // A null listener is sent as a null binder instead of failing.
        if (iAdResponseListener == null) {
            data.writeStrongBinder(null);
        } else {
            data.writeStrongBinder(iAdResponseListener);
        }
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, and both parcels are recycled on every path,
            // including when transact or readException throws.
            this.a.transact(8, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
