package bitpit.launcher.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import app.launcher.BaseActivity;
import app.launcher.HomeActivityCompanion;
import app.launcher.HomeHolder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The home screen: the manifest's MAIN / HOME activity.
 */
public class HomeActivity extends BaseActivity {
    public static final HomeActivityCompanion Companion = new HomeActivityCompanion();

    private HomeHolder holder;
    /** The home screen's floating action button, null until the screen shows one. */
    public FloatingActionButton fab;

    /** The home screen's task holder, made on first use. */
    public HomeHolder getHolder() {
        if (holder == null) {
            holder = new HomeHolder(this, LifecycleOwnerKt.getLifecycleScope(this));
        }
        return holder;
    }
}
