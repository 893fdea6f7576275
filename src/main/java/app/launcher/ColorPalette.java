/*
 * Immutable value holding three int colors, with equality, hash and text all based on those three
 * values.
 */
package app.launcher;

public final class ColorPalette {

    public final int stroke;
    public final int fill;
    public final int background;

    public ColorPalette(int stroke, int fill, int background) {
        this.stroke = stroke;
        this.fill = fill;
        this.background = background;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPalette)) {
            return false;
        }
        ColorPalette colorPalette = (ColorPalette) obj;
        // Fields are compared in the same order as the hash combines them: stroke, then fill, then
        // background.
        if (this.stroke != colorPalette.stroke) {
            return false;
        }
        if (this.fill != colorPalette.fill) {
            return false;
        }
        return this.background == colorPalette.background;
    }

    @Override
    public int hashCode() {
        // For example, stroke 1, fill 2 and background 3 give (1*31+2)*31+3 = 1026. Large color
        // ints overflow and wrap, which still keeps the hash consistent with equals.
        return (((this.stroke * 31) + this.fill) * 31) + this.background;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NldColorPalette(stroke=");
        sb.append(this.stroke);
        sb.append(", fill=");
        sb.append(this.fill);
        sb.append(", background=");
        return StringBuilderUtils.appendAndFinish(sb, this.background, ")");
    }
}
