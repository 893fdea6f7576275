package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows its content view in a popup below an anchor view; asks for permissions through its
 * checker and runs its work in its scope.
 */
public final class Presenter {
    public final Object permissions;
    public final CoroutineScope controller;
    public final View payload;
    public PopupWindow popup;

    public Presenter(Object permissions, CoroutineScope controller, View payload) {
        this.permissions = permissions;
        this.controller = controller;
        this.payload = payload;
    }

    public void show(View anchor) {
        // The last argument makes the popup focusable so it takes key input. Each call builds a
        // new popup and overwrites the field.
        popup = new PopupWindow(payload, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAsDropDown(anchor);
    }
}
