package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import org.xmlpull.v1.XmlPullParser

/**
 * Loads the icons of an icon set by drawable name from the icon source's package.
 */
class IconLoader {

    /** The names of the icons in the set, in the set's order: the items of the package's xml/drawable. */
    fun getNames(context: Context, source: IconSource): List<String> {
        // Throws PackageManager.NameNotFoundException when the source package is not installed.
        val resources = context.packageManager.getResourcesForApplication(source.packageName)
        // getIdentifier gives 0 when the package has no xml/drawable, and getXml then throws
        // Resources.NotFoundException.
        val parser = resources.getXml(resources.getIdentifier("drawable", "xml", source.packageName))
        val names = mutableListOf<String>()
        // Each call to next() moves to the next event; the loop ends at the end of the document.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only item start tags count; other tags, text and end tags are passed over, and
            // repeated names are kept in order.
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "item") names.add(parser.getAttributeValue(null, "drawable"))
        }
        return names
    }

    /**
     * The drawable named [name] in the source's package, or null when the package has none by that
     * name; [mutable] gives a copy whose state is not shared with other users of the drawable.
     */
    fun loadIcon(context: Context, source: IconSource, name: String, mutable: Boolean): Drawable? {
        // Throws PackageManager.NameNotFoundException when the source package is not installed.
        val resources = context.packageManager.getResourcesForApplication(source.packageName)
        val id = resources.getIdentifier(name, "drawable", source.packageName)
        // 0 is what getIdentifier returns for a name it cannot find, and getDrawable would throw
        // on it.
        if (id == 0) return null
        // Loading with the context's theme lets theme attributes inside the drawable resolve.
        val drawable = resources.getDrawable(id, context.theme)
        // Without mutate(), changes such as alpha or tint could reach other drawables loaded from
        // the same resource.
        return if (mutable) drawable.mutate() else drawable
    }
}

/** One loaded icon of a list; null when the icon could not be found. */
data class DrawableItem(val drawable: Drawable?)
