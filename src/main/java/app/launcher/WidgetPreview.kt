package app.launcher

import android.graphics.drawable.Drawable

/** A widget's preview image (null when it has none) and its label. */
data class WidgetPreview(val drawable: Drawable?, val label: CharSequence)
