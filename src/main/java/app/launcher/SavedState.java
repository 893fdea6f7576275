/*
 * Extends AbsSavedState to keep a page count and an enabled flag along with the superclass state.
 * The Parcel constructor must read fields in the order writeToParcel wrote them.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(11);
    public boolean enabled;
    public int pages;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // app.launcher.BaseState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.pages);
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.pages = parcel.readInt();
        this.enabled = parcel.readInt() != 0;
    }
}
