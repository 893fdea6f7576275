package app.launcher;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Draws a drawable over its own blurred shadow: the shadow is the drawable's shape in the shadow
 * colour, blurred by radius and offset by dx, dy (pixels, times scale). On a light theme the shadow
 * is drawn at half its colour's alpha, so it stays soft on light wallpapers.
 */
public final class ShadowDrawable extends DrawableWrapper {
    public final int radius;
    public final int dx;
    public final int dy;
    public final int shadowColor;
    public final float scale;
    public final boolean lightTheme;

    public ShadowDrawable(Drawable drawable, int radius, int dx, int dy, int shadowColor, float scale, boolean lightTheme) {
        super(drawable);
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.shadowColor = shadowColor;
        this.scale = scale;
        this.lightTheme = lightTheme;
    }

    /** Alpha of the shadow as drawn, 0 to 255. */
    public int getShadowAlpha() {
        int alpha = Color.alpha(shadowColor);
        // Integer halving: alpha 255 gives 127, and alpha 1 gives 0, which draws no shadow.
        return lightTheme ? alpha / 2 : alpha;
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Rect bounds = getBounds();
        // Skips the shadow for a missing drawable, empty bounds or zero alpha; createBitmap
        // rejects a zero width or height.
        if (drawable != null && !bounds.isEmpty() && getShadowAlpha() > 0) {
            // ALPHA_8 keeps only the shape's coverage; the paint's colour tints it when drawn.
            Bitmap shape = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ALPHA_8);
            Canvas shapeCanvas = new Canvas(shape);
            // Moves the bounds' top-left corner to the bitmap's origin, so the drawable lands
            // inside the bitmap.
            shapeCanvas.translate(-bounds.left, -bounds.top);
            drawable.draw(shapeCanvas);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(shadowColor);
            // setAlpha after setColor replaces the colour's own alpha with the possibly halved
            // one.
            paint.setAlpha(getShadowAlpha());
            if (radius > 0) {
                // BlurMaskFilter needs a radius above zero, so radius 0 gives a sharp shadow;
                // radius 4 at scale 2.5 blurs by 10 px.
                paint.setMaskFilter(new BlurMaskFilter(radius * scale, BlurMaskFilter.Blur.NORMAL));
            }
            // Example: dx 2 and dy 3 at scale 1.5 put the shadow 3 px right and 4.5 px down of the
            // drawable.
            canvas.drawBitmap(shape, bounds.left + dx * scale, bounds.top + dy * scale, paint);
        }
        // Drawn after the shadow, so the drawable sits on top of it.
        super.draw(canvas);
    }
}
