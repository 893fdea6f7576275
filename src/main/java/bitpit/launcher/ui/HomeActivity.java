package bitpit.launcher.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import app.launcher.BaseActivity;
import app.launcher.HomeActivityCompanion;
import app.launcher.HomeHolder;
import bitpit.launcher.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The home screen: the manifest's MAIN / HOME activity.
 */
public class HomeActivity extends BaseActivity {
    /**
     * A single shared instance, created when the class loads.
     */
    public static final HomeActivityCompanion Companion = new HomeActivityCompanion();

    private HomeHolder holder;
    /** The home screen's floating action button, shown from onCreate in the screen's corner. */
    public FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout screen = new FrameLayout(this);
        fab = new FloatingActionButton(this);
        fab.setImageResource(R.drawable.ic_fab_placeholder);
        // Bottom and END put the button in the lower trailing corner. In right-to-left layouts
        // that is the left side.
        screen.addView(fab, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(screen);
    }

    /** The home screen's task holder, made on first use. */
    public HomeHolder getHolder() {
        // The first call makes the holder with this activity's lifecycle scope. Every later call
        // returns that same holder.
        if (holder == null) {
            holder = new HomeHolder(this, LifecycleOwnerKt.getLifecycleScope(this));
        }
        return holder;
    }
}
