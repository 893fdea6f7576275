/*
 * Holds a label and an optional drawable resource id, stamped with a time, and turns the id into a
 * Drawable on demand. Equality and hashing look only at label and resId, so two instances that
 * differ only in timeMillis compare equal.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public final class IconResource {
    public static final IconResourceCompanion Companion = new IconResourceCompanion();
    public final String label;
    public final Integer resId;
    /**
     * Not read by equals or hashCode.
     */
    public final long timeMillis;

    public IconResource(long timeMillis, String label, Integer resId) {
        this.timeMillis = timeMillis;
        this.label = label;
        this.resId = resId;
    }

    /**
     * Returns null both when resId is null and when it is 0, so 0 acts as "no icon" and
     * ContextCompat.getDrawable is called only with a nonzero id.
     */
    public final Drawable getDrawable(Context context) {
        Integer num = this.resId;
        if (num == null) {
            return null;
        }
        if (num.intValue() != 0) {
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
        // The two fields must both match for the objects to be equal.
        if (!ValueUtils.same(str, str2) || !ValueUtils.same(this.resId, iconResource.resId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null label or resId hashes as 0, as equals accepts either null.
        return (Objects.hashCode(this.label) * 31) + Objects.hashCode(this.resId);
    }
}
