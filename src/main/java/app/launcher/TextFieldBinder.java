/*
 * Binds one text-input row on a screen using settings fixed at construction. invoke takes the
 * screen and the row view, finds the TextInputLayout and its EditText, and runs the optional
 * initializer first. It then builds the optional icon and the change and action listeners, and
 * passes everything to TextFieldSetup.configure. Finally it focuses the field, asks the input
 * method to show the keyboard, and installs a focus listener. A null handler or a zero icon id
 * leaves that piece out, and null is passed in its place.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import bitpit.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.core.content.ContextCompat;

public final class TextFieldBinder implements Function2 {

    /**
     * These are InputType bits; they go to configure and are also tested for the multi-line flag.
     */
    public final int inputFlags;
    public final Function3 initializer;
    public final int iconResId;
    public final Function4 changeHandler;
    public final Function3 secondaryHandler;
    public final CharSequence hintText;
    public final CharSequence helperText;
    public final CharSequence errorText;
    public final CharSequence contentDescription;
    public final boolean editable;

    public TextFieldBinder(int inputFlags, Function3 initializer, int iconResId, Function4 changeHandler, Function3 secondaryHandler, CharSequence hintText, CharSequence helperText, CharSequence errorText, CharSequence contentDescription, boolean editable) {
        this.inputFlags = inputFlags;
        this.initializer = initializer;
        this.iconResId = iconResId;
        this.changeHandler = changeHandler;
        this.secondaryHandler = secondaryHandler;
        this.hintText = hintText;
        this.helperText = helperText;
        this.errorText = errorText;
        this.contentDescription = contentDescription;
        this.editable = editable;
    }

    @Override
    public Object invoke(Object screen, Object row) {
        // The first argument must be a TextInputScreen and the second a View, or these casts
        // throw.
        Screen screenContext = (TextInputScreen) screen;
        View view = (View) row;
        TextInputLayout textInputLayout = view.findViewById(R.id.edit_text_input_layout);
        EditText editText = textInputLayout.findViewById(R.id.edit_text);
        // Only multi-line input gets a limit, which is capped at 10 visible lines.
        if ((this.inputFlags & InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            editText.setMaxLines(10);
        }

        Function3 initializer = this.initializer;
        if (initializer != null) {
            // The initializer gets the screen, layout and edit text before configure runs.
            initializer.invoke(screenContext, textInputLayout, editText);
        }

        Drawable drawable = null;
        int iconRes = this.iconResId;
        // An icon id of 0 means no icon, so configure receives a null drawable.
        if (iconRes != 0) {
            drawable = ContextCompat.getDrawable(screenContext.context, iconRes);
        }

        FieldChangeAdapter changeListener = null;
        Function4 changeCallback = this.changeHandler;
        if (changeCallback != null) {
            // Without a change handler no adapter is made, and configure gets a null listener.
            changeListener = new FieldChangeAdapter(changeCallback, screenContext, textInputLayout, editText, 7);
        }

        FieldActionAdapter secondaryListener = null;
        Function3 secondaryCallback = this.secondaryHandler;
        if (secondaryCallback != null) {
            secondaryListener = new FieldActionAdapter(secondaryCallback, screenContext, textInputLayout, editText, 1);
        }

        TextFieldSetup.configure(textInputLayout, editText, this.hintText, this.helperText,
                this.errorText, this.contentDescription, drawable, this.inputFlags, this.editable,
                changeListener, secondaryListener, 0, 2048);
        screenContext.getClass();
        // Focus is requested before showSoftInput so the keyboard opens for this field.
        editText.requestFocus();
        ((InputHost) screenContext.host).getInputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        // The listener is set after the focus request, so it is not notified of that first focus
        // change.
        editText.setOnFocusChangeListener(new ScreenFocusListener(1, screenContext));
        return Unit.INSTANCE;
    }
}
