/*
 * Names are fetched on the IO dispatcher, then each is turned into a DrawableItem in the same
 * order as the names.
 */
package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.withContext

/**
 * Loads an icon for every name the loader returns.
 */
class IconListLoader(val loader: IconLoader, val source: IconSource) {
    suspend fun load(context: Context): List<DrawableItem> {
        // Only the name lookup moves to IO; the icon loads in map run on the caller's context.
        return withContext(DispatcherProvider.io) {
            loader.getNames(context, source)
        }.map { name ->
            DrawableItem(loader.loadIcon(context, source, name, false))
        }
    }
}
