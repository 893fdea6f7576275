package bitpit.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.launcher.BaseActivity;
import app.launcher.PreviewScale;
import app.launcher.WidgetPreview;
import app.launcher.WidgetPreviewLoader;
import bitpit.launcher.R;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Opened by the system when an app asks to pin a shortcut or widget to the home screen.
 */
public class AddItemActivity extends BaseActivity {
    /** The request the activity was opened with, null when it carries none. */
    public LauncherApps.PinItemRequest pinRequest;
    /** The scale of widget previews on this screen, read from the resources when first needed. */
    public final Lazy<PreviewScale> scaleState = LazyKt.lazy(
            () -> new PreviewScale(getResources().getFraction(R.fraction.widget_preview_scale, 1, 1)));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent carries no pin request; then the widget branch below is skipped.
        pinRequest = getSystemService(LauncherApps.class).getPinItemRequest(getIntent());
        // A widget's request shows the widget's preview above its label in the preview layout.
        if (pinRequest != null && pinRequest.getRequestType()
                == LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET) {
            WidgetPreviewLoader loader =
                    new WidgetPreviewLoader(this, pinRequest.getAppWidgetProviderInfo(this), null);
            // The loader is given this activity's lifecycle scope, which is cancelled when the
            // activity is destroyed.
            WidgetPreview preview =
                    (WidgetPreview) loader.invoke(LifecycleOwnerKt.getLifecycleScope(this), null);
            setContentView(R.layout.dialog_content_shortcut_preview);
            TextView label = findViewById(R.id.shortcut_preview_label);
            label.setText(preview.getLabel());
            // The preview goes in the top drawable slot at its own size, so it shows above the
            // label text.
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, preview.getDrawable(), null, null);
        }
    }
}
