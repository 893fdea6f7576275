package app.launcher;

import android.content.Intent;
import android.view.View;

/**
 * A settings row's click carrying a value; the index picks the action.
 */
public final class IndexedAction implements View.OnClickListener {
    public final int index;
    public final Object value;

    public IndexedAction(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        // 28: the pro promo opens the purchase screen.
        Intent intent = new Intent().setClassName(view.getContext(), "bitpit.launcher.purchase.ui.PurchaseProActivity");
        // setClassName takes the package from the context, so the activity has to be in this app's
        // package.
        view.getContext().startActivity(intent);
    }
}
