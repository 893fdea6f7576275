/*
 * Work item whose kind selects one of three jobs, each reading the three stored objects as
 * different types. Kind 0 resolves an app's launcher activity for a user and loads its icon at the
 * configured density. Kind 1 stores a drawable in an icon cache. Any other kind launches an error
 * action for a server connection failure on a coroutine scope and returns Unit.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import bitpit.launcher.util.exception.ServerConnectionException;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class IconLoader2 implements Work {

    public final int kind;
    public final Object source;
    public final Object holder;
    public final Object context;

    /**
     * Arguments arrive in a different order from the fields, with kind passed last.
     */
    public IconLoader2(Object source, Object holder, Object context, int kind) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0: {
                IconSource cache = (IconSource) source;
                LauncherService service = cache.launcherService;
                LauncherUser user = ((AppEntry) holder).user;
                LauncherActivityInfo launcherActivityInfo = ((LauncherApi) service).resolve(user);
                // When resolve returns null, there is no activity for that user, and the result is
                // null.
                if (launcherActivityInfo != null) {
                    int iconDpi = ((IconConfig) context).iconDpi;
                    // A SecurityException, a missing resource or an index error from getIcon is
                    // swallowed and yields null, the same result as an unresolved activity.
                    try {
                        return launcherActivityInfo.getIcon(iconDpi);
                    } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException ignored) {
                    }
                }
                return null;
            }
            case 1: {
                Drawable drawable = (Drawable) holder;
                Context context = (Context) this.context;
                IconCache cache = (IconCache) source;
                return IconCache.store(cache, drawable, context);
            }
            default: {
                ServerConnectionException exception = (ServerConnectionException) context;
                Updater updater = (Updater) holder;
                ErrorAction action = new ErrorAction(updater, exception, null);
                CoroutineBuildersKt.launch((CoroutineScope) source, null, 0, action, 3);
                // Unit is returned so this kind gives a non-null completion value.
                return Unit.INSTANCE;
            }
        }
    }
}
