package app.launcher

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/** The shape of a generated coin face: a disc whose label fills [labelFraction] of its diameter. */
object FaceStyle {
    /**
     * The label is half the disc's diameter: bounds 100 px wide give radius 50 and a text size of
     * 50.
     */
    const val labelFraction = 0.5f
}

/** Colours of a generated face: the disc and the label (0: the label is cut out of the disc). */
class FaceColor(val disc: Int, val label: Int)

/** How the coin's faces are drawn: the typeface of their labels. */
class FlipSettings(val typeface: Typeface)

/** The launcher's icon as a coin face, tinted with setTint. */
class CoinDrawable(context: Context, resId: Int) : DrawableWrapper(context.getDrawable(resId)!!.mutate())

/** Draws the coin's generated faces. */
object CoinFaces {

    /**
     * A face showing [label] on a disc of [sizeDp] dp (times [scale]); [bold] draws the label in the
     * bold face of the settings' typeface.
     */
    fun createFace(style: FaceStyle, label: String, color: FaceColor, scale: Float, bold: Boolean,
                   settings: FlipSettings, sizeDp: Int): Drawable =
        LabelFace(style, label, color, scale, Typeface.create(settings.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL), sizeDp)
}

private class LabelFace(
    private val style: FaceStyle,
    val label: String,
    private val color: FaceColor,
    private val scale: Float,
    typeface: Typeface,
    private val sizeDp: Int
) : Drawable() {
    private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = this@LabelFace.color.disc }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.typeface = typeface
        textAlign = Paint.Align.CENTER
        this.color = this@LabelFace.color.label
        // A label colour of 0 clears those pixels instead of painting, cutting the text out of the
        // disc; this needs the saved layer in draw.
        if (this@LabelFace.color.label == 0) xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR)
    }

    /**
     * Converts dp to pixels with the system density: 40 dp at scale 1 and density 2.75 gives 110.
     */
    override fun getIntrinsicWidth() = (sizeDp * scale * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Square: the height always equals the width.
     */
    override fun getIntrinsicHeight() = intrinsicWidth

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Fits the smaller side, so non-square bounds still give a round disc.
        val radius = minOf(b.width(), b.height()) / 2f
        // The offscreen layer keeps CLEAR from punching through to whatever lies beneath the face.
        val layer = canvas.saveLayer(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), null)
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, discPaint)
        labelPaint.textSize = radius * 2 * style.labelFraction
        // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically.
        canvas.drawText(label, b.exactCenterX(), b.exactCenterY() - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint)
        canvas.restoreToCount(layer)
    }

    override fun setAlpha(alpha: Int) {
        // Alpha and the colour filter reach the disc alone; the label keeps its own paint.
        discPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        discPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
