package app.launcher;

/**
 * How much larger than on the home screen a widget's preview is drawn.
 */
public final class PreviewScale {
    /**
     * A factor: 1.5 draws the preview at 150% of its home-screen size.
     */
    public final float scale;

    public PreviewScale(float scale) {
        this.scale = scale;
    }
}
