package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class IconResource {
    public static final IconResourceCompanion Companion = new IconResourceCompanion();
    public final String label;
    public final Integer resId;
    public final long timeMillis;

    public IconResource(long timeMillis, String str, Integer resId) {
        this.timeMillis = timeMillis;
        this.label = str;
        this.resId = resId;
    }

    /**
     * Returns null when there is no resource id or the id is 0.
     */
    public final Drawable getDrawable(Context context) {
        Integer num = this.resId;
        if (num == null) {
            return null;
        }
        if (num == null || num.intValue() != 0) {
            return ContextCompat.getDrawable(context, num);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        IconResource iconResource = obj instanceof IconResource ? (IconResource) obj : null;
        if (iconResource == null) {
            return false;
        }
        String str = this.label;
        String str2 = iconResource.label;
        // Equality ignores timeMillis, so two entries differing only in time compare equal,
        // matching hashCode.
        if (!ValueUtils.same(str, str2) || !this.resId.equals(iconResource.resId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws if label or resId is null, while equals tolerates a null label through
        // ValueUtils.same.
        return (this.label.hashCode() * 31) + this.resId.intValue();
    }
}
