/*
 * Abstract Binder base for the remote settings interface, exposing transaction code 0.
 */
package app.launcher;

import android.os.Binder;

public abstract class RemoteSettingsStub extends Binder implements RemoteSettingsInterface {

    public static final int transactionCode = 0;
}
