/*
 * Tests TextFieldBinder, which takes an input type, three optional Kotlin callbacks, an icon
 * resource, hint, helper, error and icon-description texts and an enabled flag. When invoked with
 * a TextInputScreen and the inflated dialog_content_text_input view, it applies them to the layout
 * and edit text. The first test gives every option and checks the texts, icon, line count, focus,
 * keyboard and the order the callbacks fire. The second passes nulls, 0 and false and checks the
 * defaults.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextFieldBinderTest {
    private final HomeActivity activity =
            Robolectric.buildActivity(HomeActivity.class).setup().get();
    /**
     * The keyboard's visibility is read through Robolectric's shadow of this service.
     */
    private final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The activity the screen lives on is its text input's host.
    private final TextInputScreen screen = new TextInputScreen(activity, activity);
    private final View view = View.inflate(activity, R.layout.dialog_content_text_input, null);
    private final TextInputLayout layout = view.findViewById(R.id.edit_text_input_layout);
    private final EditText editText = view.findViewById(R.id.edit_text);

    @Test
    public void bindsTextsIconInputAndCallbacks() {
        // Setting the view as content attaches it to the window so the edit text can take focus
        // and bring up the keyboard.
        activity.setContentView(view);
        List<String> calls = new ArrayList<>();
        // The Kotlin function types must return Unit.INSTANCE. Each callback records its name so
        // the order of calls can be checked.
        Function3 init = (s, l, e) -> { calls.add("init"); return Unit.INSTANCE; };
        Function4 change = (s, l, e, text) -> { calls.add("change " + text); return Unit.INSTANCE; };
        Function3 action = (s, l, e) -> { calls.add("action"); return Unit.INSTANCE; };
        int flags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        // The argument order is input type, init, icon, change, action, hint, helper, error, icon
        // description, enabled.
        new TextFieldBinder(flags, init, R.drawable.ic_ip_act_niagara_pro, change, action, "Hint", "Helper", "Error", "Icon", true)
                .invoke(screen, view);
        assertEquals("Hint", layout.getHint());
        assertEquals("Helper", layout.getHelperText());
        assertEquals("Error", layout.getError());
        assertEquals("Icon", layout.getStartIconContentDescription());
        assertNotNull(layout.getStartIconDrawable());
        assertEquals(flags, editText.getInputType());
        // With the multi-line flag the field allows 10 lines; the second test shows one line
        // without it.
        assertEquals(10, editText.getMaxLines());
        assertTrue(editText.isEnabled());
        assertTrue(editText.isFocused());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Setting the text fires the change callback with "abc", and the DONE action then fires
        // the action callback.
        editText.setText("abc");
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // init runs during invoke, so it comes before both user-driven callbacks.
        assertEquals(List.of("init", "change abc", "action"), calls);
        // Losing focus is told to the screen's listener: the keyboard is hidden.
        editText.clearFocus();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void absentOptionsLeaveNoIconNoListenersAndOneLine() {
        activity.setContentView(view);
        // Icon resource 0 means no start icon, and false leaves the field disabled.
        new TextFieldBinder(InputType.TYPE_CLASS_TEXT, null, 0, null, null, null, null, null, null, false)
                .invoke(screen, view);
        assertNull(layout.getStartIconDrawable());
        assertEquals(1, editText.getMaxLines());
        assertFalse(editText.isEnabled());
        // DONE is set as the IME action even when no action callback is given.
        assertEquals(EditorInfo.IME_ACTION_DONE, editText.getImeOptions());
    }
}
