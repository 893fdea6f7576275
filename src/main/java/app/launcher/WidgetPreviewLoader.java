/*
 * Coroutine body that builds a WidgetPreview for a widget provider being pinned through
 * AddItemActivity. It looks for a RemoteViews preview in the pin request's extras, renders it at
 * the provider's minimum size scaled by the activity's current PreviewScale, and draws the result
 * into a bitmap. If no preview exists or rendering fails, it falls back to the provider's preview
 * image and then to its icon. It pairs the chosen drawable with the provider's label. The work
 * runs in one invokeSuspend pass with no suspension points.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.core.os.BundleCompat;

import bitpit.launcher.shortcut.AddItemActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetPreviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddItemActivity activity;
    public final AppWidgetProviderInfo info;

    public WidgetPreviewLoader(AddItemActivity activity, AppWidgetProviderInfo info, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Builds a fresh loader for the given continuation through create and runs it at once with
        // Unit, so this instance only serves as a template.
        return ((WidgetPreviewLoader) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The value argument is ignored; only activity and info carry over to the new loader.
        return new WidgetPreviewLoader(this.activity, this.info, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        AddItemActivity addItemActivity = this.activity;
        LauncherApps.PinItemRequest request = addItemActivity.pinRequest;
        Drawable drawable = null;
        // A missing pin request, or a request with no extras, leads straight to the provider-image
        // fallback.
        Bundle bundle = request == null ? null : request.getExtras();
        RemoteViews preview;
        if (bundle != null) {
            // Platform.useTypedBundle selects the type-checked BundleCompat lookup; otherwise the
            // untyped getter's result is cast, which throws ClassCastException if the key holds a
            // different Parcelable type.
            preview = (RemoteViews) (Platform.useTypedBundle
                    ? (Parcelable) BundleCompat.getParcelable(bundle, "appWidgetPreview", RemoteViews.class)
                    : bundle.getParcelable("appWidgetPreview"));
        } else {
            preview = null;
        }
        AppWidgetProviderInfo appWidgetProviderInfo = this.info;
        if (preview != null) {
            PreviewScale previewScale = addItemActivity.scaleState.getValue();
            previewScale.getClass();
            // The target size is the provider's minimum size times the current scale, truncated to
            // int: scale 1.5 and minWidth 101 give 151.
            int scaledWidth = (int) (previewScale.scale * appWidgetProviderInfo.minWidth);
            int scaledHeight = (int) (previewScale.scale * appWidgetProviderInfo.minHeight);
            Size size = new Size(scaledWidth, scaledHeight);
            int width = size.getWidth();
            int height = size.getHeight();
            Bitmap sourceBitmap = null;
            View view = null;
            int measuredWidth = 0;
            int measuredHeight = 0;
            try {
                // Inflates the views against a new FrameLayout parent, then sizes them to the
                // target and lays them out at the origin so they can be drawn.
                view = preview.apply(addItemActivity, new FrameLayout(addItemActivity));
                // Both dimensions use exact mode.
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                measuredWidth = view.getMeasuredWidth();
                measuredHeight = view.getMeasuredHeight();
                view.layout(0, 0, measuredWidth, measuredHeight);
            } catch (Exception ignored) {
                // The preview could not be inflated or laid out; the provider's own images are used instead.
                view = null;
            }
            // A zero measured side skips the bitmap, because a bitmap needs positive dimensions;
            // this happens, for example, when scale times minHeight is below 1.
            if (view != null && measuredWidth > 0 && measuredHeight > 0) {
                Bitmap createBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                canvas.scale(1.0f, 1.0f);
                view.draw(canvas);
                // Detaches the bitmap from the canvas once drawing is done.
                canvas.setBitmap(null);
                sourceBitmap = createBitmap;
            }
            if (sourceBitmap != null) {
                drawable = new BitmapDrawable(addItemActivity.getResources(), sourceBitmap);
            }
        }
        // Fallback order is the rendered RemoteViews, then the provider's preview image, then its
        // icon; 0 is passed as the density argument to both loaders.
        if (drawable == null) {
            drawable = appWidgetProviderInfo.loadPreviewImage(addItemActivity, 0);
            if (drawable == null) {
                drawable = appWidgetProviderInfo.loadIcon(addItemActivity, 0);
            }
        }
        // Pairs the chosen drawable with the provider's label, looked up through the package
        // manager.
        return new WidgetPreview(drawable, appWidgetProviderInfo.loadLabel(addItemActivity.getPackageManager()));
    }
}
