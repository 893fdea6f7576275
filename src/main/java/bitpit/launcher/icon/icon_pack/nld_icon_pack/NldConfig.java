package bitpit.launcher.icon.icon_pack.nld_icon_pack;

/**
 * Settings of the launcher's own icon pack.
 */
public final class NldConfig {

    public static final class Material {

        /** Stroke weight of the material icons; REGULAR is the default weight. */
        public enum Thickness {
            /**
             * Ordinals follow declaration order, 0 to 2, so reordering the constants changes them.
             */
            THIN,
            REGULAR,
            BOLD
        }
    }
}
