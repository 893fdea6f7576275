package bitpit.launcher.theming.wallpapers;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.BaseActivity;
import app.launcher.HeaderPanel;

/**
 * A wallpaper collection: a header over the list of its wallpapers; a picked wallpaper opens in the
 * preview image, which grows out of the picked thumbnail.
 */
public class WallpaperCollectionActivity extends BaseActivity {
    /** False while a wallpaper is opening, so further clicks are ignored. */
    public boolean acceptsClicks = true;
    public RecyclerView recyclerView;
    public HeaderPanel headerPanel;
    public ImageView previewImage;
    /** The thumbnail the open wallpaper's transition started from. */
    public ImageView transitionSource;
    /**
     * Holds the column and the preview image stacked on each other.
     */
    private FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        headerPanel = new HeaderPanel(this);
        column.addView(headerPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list's height is MATCH_PARENT in a vertical column, so it fills the space left under
        // the header.
        column.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(column);
        previewImage = new ImageView(this);
        // Invisible rather than gone, so it is still measured and laid out at full size while
        // hidden.
        previewImage.setVisibility(View.INVISIBLE);
        // It is added after the column, so it is drawn over the header and the list.
        root.addView(previewImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(root);
    }

    /** The view work for the screen is posted to. */
    public View getHost() {
        return root;
    }
}
