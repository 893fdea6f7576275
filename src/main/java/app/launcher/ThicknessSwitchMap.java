/*
 * Maps each Thickness ordinal to a switch case number: THIN to 1, BOLD to 2, and any other
 * constant to 0.
 */
package app.launcher;

import bitpit.launcher.icon.icon_pack.nld_icon_pack.NldConfig;

// Ordinal lookup table for switches over NldConfig.Material.Thickness.
public abstract class ThicknessSwitchMap {
    public static final int[] CASES_BY_ORDINAL;

    static {
        int[] map = new int[NldConfig.Material.Thickness.values().length];
        // Swallowing NoSuchFieldError leaves that slot at 0 when a constant is missing, instead of
        // failing class initialization.
        try {
            map[NldConfig.Material.Thickness.THIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NldConfig.Material.Thickness.BOLD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        CASES_BY_ORDINAL = map;
    }
}
