package app.launcher;

/**
 * Holds the panel whose view a toggle updates.
 */
public final class ToggleHolder {
    public final Panel presenter;

    public ToggleHolder(Panel presenter) {
        this.presenter = presenter;
    }

    /** A panel and its view. */
    public static final class Panel {
        /**
         * update takes no arguments, so the view must redraw from its own state.
         */
        public final Updatable view;

        public Panel(Updatable view) {
            this.view = view;
        }
    }

    /** A view that redraws itself from its state. */
    public interface Updatable {
        void update();
    }
}
