package app.launcher;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The client side of a binder interface: the remote binder, its interface descriptor and the
 * transaction flags.
 */
public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    /**
     * The descriptor has to match the remote interface's descriptor, or the other side rejects its
     * transactions.
     */
    public BaseBinderProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder itself, so callers transact on it directly.
        return remote;
    }
}
