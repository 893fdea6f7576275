package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for material's TextInputLayout: material's resources can't be compiled by Debian's
 * aapt, so the real view can't be inflated here. Holds the members the launcher calls: hint,
 * helper text, error and the start icon with its description, kept as set.
 */
public class TextInputLayout extends LinearLayout {
    private CharSequence hint;
    private CharSequence helperText;
    private CharSequence error;
    private Drawable startIcon;
    private CharSequence startIconContentDescription;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setHelperText(CharSequence helperText) {
        this.helperText = helperText;
    }

    public CharSequence getHelperText() {
        return helperText;
    }

    public void setError(CharSequence error) {
        // Only kept here; material shows the error text below the field.
        this.error = error;
    }

    public CharSequence getError() {
        return error;
    }

    public void setStartIconDrawable(Drawable icon) {
        this.startIcon = icon;
    }

    public Drawable getStartIconDrawable() {
        return startIcon;
    }

    public void setStartIconContentDescription(CharSequence description) {
        this.startIconContentDescription = description;
    }

    public CharSequence getStartIconContentDescription() {
        return startIconContentDescription;
    }
}
