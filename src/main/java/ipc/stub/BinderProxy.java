/*
 * Wraps a remote IBinder returned by asBinder; it is null until the field is set.
 */
package ipc.stub;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {
    public IBinder remoteBinder;

    @Override
    public final IBinder asBinder() {
        return this.remoteBinder;
    }
}
