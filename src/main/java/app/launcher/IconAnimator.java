/*
 * Coroutine body that puts an icon into an item view's image view and pops it in. It sets the
 * drawable and uses the name as the content description. It then drops the scale to zero on both
 * axes and grows it back to full size over 300 ms.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import bitpit.launcher.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that puts an icon, described by its name, in the item's icon view and lets it grow
 * in from nothing (300 ms).
 */
public final class IconAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View itemView;
    public final String name;
    public final Drawable icon;

    public IconAnimator(View itemView, String name, Drawable icon, Continuation continuation) {
        super(2, continuation);
        this.itemView = itemView;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new IconAnimator(itemView, name, icon, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((IconAnimator) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ImageView imageView = itemView.findViewById(R.id.icon_image_view);
        imageView.setImageDrawable(icon);
        // The name becomes the accessibility description that screen readers announce for the
        // icon.
        imageView.setContentDescription(name);
        // The scale is reset to zero before animating, so each run grows the icon from nothing,
        // even if an earlier run left it at full size.
        imageView.setScaleX(0f);
        imageView.setScaleY(0f);
        imageView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        return Unit.INSTANCE;
    }
}
