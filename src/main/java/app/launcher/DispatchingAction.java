/*
 * Packs many small two-argument callbacks into one Function2: the constructor stores a target, a
 * payload and an opcode, and invoke switches on the opcode to cast those fields and its two
 * arguments to the types that branch needs. Most branches either fill views found by id in an item
 * view, start a coroutine on a scope taken from one of the objects, or turn a pixel measurement
 * into density-independent units. Case 14 zooms a tapped wallpaper thumbnail into a preview image.
 * invoke returns Unit.INSTANCE on every path, so callers get no result value.
 */
package app.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.R;
import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;
import bitpit.launcher.theming.wallpapers.WallpaperInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Two-argument callback; opcode selects which of the bundled behaviours invoke runs.
public final class DispatchingAction implements Function2 {

    /**
     * Receiver whose type depends on the opcode; each branch casts it, so a target that does not
     * match its opcode fails with ClassCastException only when invoke runs.
     */
    public final Object target;

    /**
     * Extra per-branch value, cast by each branch just like the target.
     */
    public final Object payload;
    /**
     * Chooses the switch branch; any value other than 0 to 14 runs the default measuring branch.
     */
    public final int opcode;

    /**
     * The roles of the arguments vary by branch: in most view branches first is the item and
     * second the item view, but case 14 takes the view first and the item second.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Unit result = Unit.INSTANCE;
        switch (opcode) {
            // Cases 0 and 1 differ only in the payload's item type, which chooses the bindItem
            // overload.
            case 0: {
                ((PreferenceHost) target).controller.bindItem(
                        (ItemHolder) second, (ItemType) payload, (View) first);
                break;
            }
            case 1: {
                ((PreferenceHost) target).controller.bindItem(
                        (ItemHolder) second, (OtherItemType) payload, (View) first);
                break;
            }
            case 2:
                TextView tv = ((View) second).findViewById(R.id.header_text_view);
                Interpolator interpolator = Interpolators.DEFAULT;

                tv.setTypeface(((FontProvider) target).getTypeface());
                // The typeface is set and the text made fully transparent before the header
                // animation coroutine is launched with that view.
                tv.setAlpha(0f);
                CoroutineBuildersKt.launch(
                        ((HelpItem) first).scope,
                        null,
                        0,
                        new HeaderAnimator(
                                (HelpItem) first,
                                tv,
                                interpolator,
                                (ViewState) payload,
                                null),
                        3);
                break;
            case 3:
                View itemView = (View) second;
                AppCompatImageView imageView = itemView.findViewById(R.id.icon_image_view);
                TextView textView = itemView.findViewById(R.id.content_text_view);
                textView.setText(((HelpContent)target).text);
                imageView.setImageDrawable((Drawable) payload);
                break;
            case 4:
                Store s = (Store) target;
                Entry e = (Entry) first;
                Key k = (Key) second;
                // equals is called on the new key, so a null second argument throws; an equal key
                // is ignored, so repeated calls with the same key start no further updates.
                if (!k.equals(s.current)) {
                    s.current = k;
                    CoroutineBuildersKt.launch(e.label, null, 0,
                            new Updater((Listener) payload, e, null), 3);
                }
                break;
            case 5: {
                Presenter p = (Presenter) target;
                Request r = (Request) first;

                // When the notification flag is on and POST_NOTIFICATIONS is not granted, a
                // coroutine asks for the permission; in every other case the callback is posted
                // straight away.
                if (SdkFlags.NOTIFICATIONS_ENABLED &&
                        !((PermissionChecker)p.permissions).check("android.permission.POST_NOTIFICATIONS")) {

                    PermissionRequester requester = new PermissionRequester(p, r, null);
                    CoroutineBuildersKt.launch(p.controller, null, 0, requester, 3);

                } else {
                    ValueUtils.post(p.payload, new PostRunnable(
                            (Callback) payload, 24, p));
                }
                break;
            }
            case 6:
                ColorItem c = (ColorItem) first;
                // The coroutine runs in the lifecycle scope of the item's owner, so it is
                // cancelled once that owner is destroyed.
                CoroutineBuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) c.payload),
                        null,
                        0,
                        new ColorUpdater(
                                (Host) target,
                                (ColorTarget) payload,
                                null
                        ),
                        3);
                break;
            case 7:
                Holder h = (Holder) second;
                Sized s0 = (Sized) target;
                Metrics m0 = ((Lookup) s0.lookup).find((Item) first);

                float widthToMeasure = Backoff.putIntPair(((Sizer) payload).size, m0.layout);

                // The pixel width is divided by display density to get dp before rounding; for
                // example, 270 px at density 3.0 gives 90.
                h.width = ErrorLogger.round(
                        widthToMeasure
                                / s0.controller.getResources().getDisplayMetrics().density);

                break;
            case 8:
                Loader target1 = (Loader) target;
                CoroutineBuildersKt.launch(
                        target1.scope,
                        null,
                        0,
                        new LoaderJob(target1, (ContextHolder) payload, null),
                        3);
                break;
            case 9:
                View itemView1 = (View) second;
                AppCompatImageView imageView1 = itemView1.findViewById(R.id.icon_image_view);
                TextView textView2 = itemView1.findViewById(R.id.content_text_view);

                textView2.setText(((ContextHolder)target).payload);
                imageView1.setImageDrawable((Drawable) payload);
                break;
            case 10:
                View itemView3 = (View) second;
                AppCompatImageView imageView3 = itemView3.findViewById(R.id.icon_image_view);
                TextView textView3 = itemView3.findViewById(R.id.content_text_view);
                // This container is handed to the animation coroutine together with the icon and
                // text views.
                View container = itemView3.findViewById(R.id.container_to_animate);

                CoroutineBuildersKt.launch(
                        ((HelpItem) first).scope,
                        null,
                        0,
                        new ItemAnimator(
                                container,
                                (Function2) (SuspendLambda) target,
                                itemView3,
                                imageView3,
                                textView3,
                                (CharSequence) payload,
                                null),
                        3);
                break;
            case 11: {
                View itemView2 = (View) second;
                CoroutineBuildersKt.launch(
                        ((HelpItem) first).scope,
                        null,
                        0,
                        new IconAnimator(
                                itemView2,
                                (String) target,
                                (Drawable) payload,
                                null),
                        3);
                break;
            }
            case 12:
                View itemView4 = (View) second;
                ListHolder h2 = (ListHolder) target;
                // The item's key and text are copied for the list before the source is updated and
                // the holder is refreshed with false.
                h2.list.launch(new ItemCopy(h2.item.key, h2.item.text));
                ValueUtils.runWithOptions(h2.source, ((HelpItemList) payload).content, false, null, 4);
                h2.update(false);
                break;
            case 13:
                View itemView5 = (View) second;
                Manager m = (Manager) target;
                CoroutineBuildersKt.launch(
                        m.scope,
                        null,
                        0,
                        new ManagerJob(m, (Source) payload, (Request) first, null),
                        3);
                break;
            case 14: {
                View itemView6 = (View)first;
                WallpaperItem item = (WallpaperItem) second;
                WallpaperState pl = (WallpaperState) payload;
                WallpaperCollectionActivity controller = ((WallpaperHost) target).controller;

                controller.getClass();
                // This flag object is shared by the load listener and the completion action; it
                // starts true and is cleared when no zoom can run.
                Flags flags = new Flags();
                flags.value = true;

                // Clicks are turned off, scrolling is stopped and the header is expanded before
                // the transition starts.
                controller.acceptsClicks = false;
                RecyclerView recyclerView = controller.recyclerView;
                recyclerView.stopScroll();
                HeaderPanel panel = controller.headerPanel;
                panel.setExpanded(true);

                final ImageView animatedView = pl.image;
                controller.transitionSource = animatedView;
                // When the thumbnail has no drawable, or its drawable is not a LoadedImage, no
                // zoom runs: the flag is cleared, an ActivityTask is posted to the host and the
                // branch exits.
                if (ErrorLogger.drawableOf(animatedView) == null
                        || !(ErrorLogger.drawableOf(animatedView) instanceof LoadedImage)) {
                    flags.value = false;
                    ActivityTask n = new ActivityTask(
                            5,
                            controller);
                    ValueUtils.post(
                            controller.getHost(),
                            new DeferredTask(18, n));
                    break;
                }
                ImageView localView = controller.previewImage;

                WallpaperInfo info = item.payload;

                String prefix = "https://cdn.sample.example/";
                // The full image address is a fixed base joined with the wallpaper's path.
                String url = StringResources.concatStrings(
                        prefix,
                        info.path);

                PictureLoader loader = PictureLoaders.get(localView.getContext());

                PictureRequestBuilder request = new PictureRequestBuilder(localView.getContext());

                request.data = url;
                request.into(localView);
                String name = info.thumbnailKey;
                request.placeholderKey = name != null ? new CacheKey(name) : null;

                // The memory and disk keys combine path and variant, so each variant of a
                // wallpaper is cached on its own; string concatenation never yields null, so the
                // memory key is always set.
                String cacheKey = info.path + "|" + item.variant;
                request.memoryKey = cacheKey != null ? new CacheKey(cacheKey) : null;
                request.diskKey = cacheKey;
                request.listener = new RequestCallback(flags, controller, flags, 26);

                loader.enqueue(request.build());

                localView = controller.previewImage;

                // Animation
                CompletionAction onComplete = new CompletionAction(controller, 9, flags);

                // computeBounds gives the start bounds, clip rectangles and scale that map the
                // thumbnail onto the preview.
                TransitionBounds scale = Transitions.computeBounds(animatedView, localView);

                // With the pivot at the top-left corner, scaling stays consistent with the X and Y
                // animation from the start bounds' corner.
                localView.setPivotX(0f);
                localView.setPivotY(0f);

                AnimatorSet set = new AnimatorSet();
                // The radius is 16 dp in pixels, divided by the start scale so that the corners
                // appear as 16 dp while the view is scaled down; it animates to 0. For example,
                // density 2 gives 32 px, and a start scale of 0.25 gives 128.
                float cornerRadius = 16* localView.getResources().getDisplayMetrics().density;
                float startScale = scale.startScale;
                RectF b0 = scale.clipStart;
                RectF b1 = scale.endBounds;

                AnimatorSet.Builder builder = set.play(
                        Transitions.clipAnimator(localView, b0, b1, cornerRadius/startScale, 0f)
                );
                builder.with(ObjectAnimator.ofFloat(localView, View.X, scale.startBounds.left, b1.left));
                builder.with(ObjectAnimator.ofFloat(localView, View.Y, scale.startBounds.top, b1.top));
                builder.with(ObjectAnimator.ofFloat(localView, View.SCALE_X, startScale, 1f));
                builder.with(ObjectAnimator.ofFloat(localView, View.SCALE_Y, startScale, 1f));

                // onComplete runs through this listener once the set has finished.
                set.addListener(new AnimationEndListener(localView, 0, onComplete));

                set.setInterpolator(new DecelerateInterpolator());
                // X, Y, both scales and the clip run together for 300 ms with deceleration.
                set.setDuration(300);
                set.start();

                // The preview is shown only after start() has been called on the set.
                localView.setVisibility(View.VISIBLE);
                break;
            }
            // Works like case 7, but it takes the measure spec from the payload and the density
            // from the measurer's context.
            default: {
                Item measuredItem = (Item) first;
                Holder holder = (Holder) second;
                Measurer measurer = (Measurer) target;
                Metrics metrics = ((Lookup) measurer.lookup).find(measuredItem);
                MeasureSpec spec = ((Metrics) payload).layout;
                LayoutScope layout = metrics.layout;
                holder.width = ErrorLogger.round(Backoff.putIntPair(spec.size, layout)
                        / measurer.context.getResources().getDisplayMetrics().density);
                break;
            }
        }
        return result;
    }

    /**
     * Fixes the opcode at 10; a target that is not a SuspendLambda makes the cast throw
     * ClassCastException.
     */
    public DispatchingAction(Function2 target, CharSequence payload) {
        this.opcode = 10;
        this.target = (SuspendLambda)target;
        this.payload = payload;
    }

    /**
     * General form: the caller must give a target and payload of the types that the opcode's
     * branch casts them to.
     */
    public DispatchingAction(Object target, int opcode, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }
}
