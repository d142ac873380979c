/*
 * Binder stub for the androidx.room multi-instance invalidation callback interface. Transaction
 * code 1 reads an array of table names and passes it to onInvalidated. One other code is answered
 * with the descriptor string, and all remaining codes are left to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InvalidationCallbackStub extends Binder implements MultiInstanceCallback {
    public InvalidationCallbackStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface checks that the caller wrote the same descriptor before the payload, so
        // a mismatched caller fails before any data is read.
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
        // The subclass must also implement InvalidationTarget, or the cast on the next line throws
        // a ClassCastException.
        String[] tables = data.createStringArray();
        ((InvalidationTarget) this).onInvalidated(tables);
        return true;
    }
}
