package ipc.stub;

import android.os.IInterface;

/**
 * The interface a remote service exposes through a binder: the local stub and the remote proxy
 * both hand out the binder that carries their calls.
 */
public interface BinderInterface extends IInterface {
}
