package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads a value from a context in its scope and keeps the last one loaded.
 */
public final class Loader {
    public final CoroutineScope scope;
    public final Function1<Context, Object> source;
    public Object loaded;

    public Loader(CoroutineScope scope, Function1<Context, Object> source) {
        this.scope = scope;
        this.source = source;
    }
}
