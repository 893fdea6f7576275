package app.launcher;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Binds settings items into their views: a plain item shows its title, a switch item its title and
 * state; the holder keeps the view bound.
 */
public final class PreferenceController {

    public void bindItem(ItemHolder holder, ItemType type, View view) {
        // The holder records the view first; a plain item's view must be a TextView, or the cast
        // throws.
        holder.itemView = view;
        ((TextView) view).setText(type.title);
    }

    public void bindItem(ItemHolder holder, OtherItemType type, View view) {
        holder.itemView = view;
        // A switch item's view must be a CompoundButton, or the cast throws.
        CompoundButton button = (CompoundButton) view;
        button.setText(type.title);
        button.setChecked(type.checked);
    }
}
