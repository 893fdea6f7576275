/*
 * Callback that receives a view and its window insets and returns the resulting insets.
 */
package app.launcher;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener {

    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
