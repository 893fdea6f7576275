/*
 * Remote-service binder proxy that passes its binder, name and flags to its base.
 */
package app.launcher;

import android.os.IBinder;

public final class IpcSession extends BaseBinderProxy

        implements RemoteService{

    public IpcSession(IBinder binder, String name, int flags) {
        super(binder, name, flags);
    }
}
