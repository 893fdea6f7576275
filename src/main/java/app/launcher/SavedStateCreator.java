/*
 * Rebuilds SavedState objects from a parcel. The variant fixed at construction picks what to
 * build, and only variant 11 is handled. A creator made with any other value throws
 * IllegalStateException on every read.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator shared by the saved states; the variant names the class it builds (11: SavedState).
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int variant;

    public SavedStateCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (variant) {
            case 11:
                return new SavedState(parcel, classLoader);
            default:
                throw new IllegalStateException("No saved state for creator variant " + variant);
        }
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        // Delegates with a null class loader, so both entry points share the variant switch.
        return createFromParcel(parcel, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
