package app.launcher;

import android.content.Context;

/**
 * A screen asking for one text input; its host shows the keyboard.
 */
public class TextInputScreen extends Screen {

    public TextInputScreen(Context context, InputHost host) {
        // The context and host are passed to Screen; this class adds no state.
        super(context, host);
    }
}
