/*
 * Abstract Binder base that also implements BinderInterface and defines transaction code 0.
 */
package ipc.stub;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {
    public static final int TRANSACTION_DEFAULT = 0;

}
