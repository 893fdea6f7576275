package app.launcher;

import android.os.IBinder;

public final class IpcSession extends BaseBinderProxy

        implements RemoteService{

    /**
     * Passes the binder, name and flags to the base proxy unchanged.
     */
    public IpcSession(IBinder native_class,  String name,int flags) {
        super(native_class, name,flags);
    }
}
