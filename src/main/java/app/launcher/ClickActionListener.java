/*
 * One click listener shared by many views: the kind fixed at construction picks a branch in
 * onClick, and target is cast to whatever type that branch expects. Branches clear and dismiss a
 * search field, toggle password masking, fan a purchase event out to registered listeners, refresh
 * purchase offers, mark a preference as seen, or start coroutine work on a held scope. A kind
 * paired with the wrong target type fails the cast with ClassCastException, so callers must match
 * them. Any kind outside 0 to 13 falls through to the retry branch.
 */
package app.launcher;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bitpit.launcher.purchase.ui.PurchaseProActivity;
import bitpit.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import purchase.LauncherTask;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Branch selector read on every click; each value from 0 to 13 has its own case, and any other
     * value runs the retry case.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; each case casts it without checking, so its runtime type
     * must match the kind.
     */
    public final Object target;

    public ClickActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object ctx = target;
        switch (kind) {
            case 0:
                Delays.openUrl(((ContextHolder)ctx).context, "https://help.app.example/article/82-pro-without-google-services");
                return;
            case 1:
                SearchBox searchBox = (SearchBox) ctx;
                EditText editText = searchBox.textField;
                // With no text field there is nothing to clear, and dismiss is skipped as well.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    searchBox.dismiss();
                }
                return;
            case 2:
                ((ActionHolder)ctx).run();
                return;
            case 3: {
                ViewPair pair = (ViewPair) ctx;
                // The click is forwarded only when the pending view is visible and not fully
                // faded, so a view at alpha 0 ignores clicks even while it is still VISIBLE.
                if (pair.pendingView.getVisibility() == View.VISIBLE && pair.pendingView.getAlpha() != 0.0F) {
                    ((Presenter)pair.presenter).show(view);
                }
                return;
            }
            case 4: {
                HomeActivity activity = (HomeActivity) ctx;
                // Once the activity is destroyed, a late click does nothing.
                if (!activity.isDestroyed()) {
                    HomeHolder holder = activity.getHolder();
                    FloatingActionButton button = activity.fab;
                    ScopedTask task = holder.task;
                    task.onButtonAttached(button);
                }
                return;
            }
            case 5: {
                Guard guard = (Guard) ctx;
                guard.isCancelledOnParent();
                throw null;
            }
            case 6: {
                PasswordToggle toggle = (PasswordToggle) ctx;
                TextView editText2 = toggle.textView;
                if (editText2 != null) {
                    // The caret position is saved before the swap and put back afterwards;
                    // getSelectionEnd returns -1 when there is no selection, and the later check
                    // skips restoring in that case.
                    int selectionEnd = editText2.getSelectionEnd();
                    TextView inputField2 = toggle.textView;
                    // The text is masked when no password transformation is set; otherwise the
                    // transformation is cleared so the text shows in plain form.
                    if (inputField2 != null && !(inputField2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggle.textView.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggle.textView.setSelection(selectionEnd);
                    }
                    // onToggle runs after the transformation has changed, so it sees the new
                    // state.
                    toggle.onToggle();
                }
                return;
            }
            case 7: {
                PurchaseClickData data = (PurchaseClickData) ctx;
                Plan plan = data.subscription.kind;
                Owner extras = data.sender;
                OwnerRegistry registry = (OwnerRegistry) extras;
                // Nothing is notified when lookup finds no entry for the plan or when the entry's
                // listener list is null.
                Entry entry = registry.lookup(plan);
                if (entry != null) {
                    ArrayList list = entry.listeners;
                    if (list != null) {
                        // Iterating over a copy means a listener that adds or removes listeners
                        // during its callback cannot cause a ConcurrentModificationException on
                        // the live list.
                        Iterator iterator = new ArrayList<>(list).iterator();
                        while (iterator.hasNext()) {
                            OwnerListener listener = (OwnerListener) iterator.next();
                            listener.onOwnerChanged(extras);
                        }
                    }
                }
                return;
            }
            case 8: {
                HostState host = (HostState) ctx;
                CoroutineBuildersKt.launch(host.scope, null, 0,
                        new HostAction(host, null),
                        3);
                return;
            }
            case 9: {
                LauncherTask task = ((PurchaseProActivity)ctx).controller;
                // The flag is set before refresh so that the refresh can use it.
                task.setShowAlternativeOffers(true);
                task.refresh();
                return;
            }
            case 10:
                PrefsHelper.markSeen(((ContextHolder)ctx).prefs);
                return;
            case 11:
                ((Runner)ctx).run();
                return;
            case 12: {
                Mode negative = Mode.NEGATIVE;
                ConfirmState state = (ConfirmState) ctx;
                // The mode becomes NEGATIVE before the coroutine is launched, so the launched
                // action already sees it.
                state.mode = negative;
                ViewAction action = new ViewAction(state, null, 0);
                CoroutineBuildersKt.launch(state.scope,
                        null, 0,
                        (Function2) (scope, continuation) -> action.invoke(scope, view, continuation), 3);
                return;
            }
            case 13:
                ((ToggleHolder)ctx).presenter.view.update();
                return;
            default: {
                RetryHolder holder = (RetryHolder) ctx;
                RetryAction retryAction = (RetryAction) holder.retry;
                // If the state is already a NetworkError, no error is shown; any other state
                // launches ShowErrorAction on the retry action's scope.
                if (!(retryAction.state instanceof NetworkError)) {
                    ShowErrorAction showError = new ShowErrorAction(retryAction, null);
                    CoroutineBuildersKt.launch(retryAction.scope, null, 0, showError, 3);
                    return;
                }
                return;
            }
        }
    }
}
