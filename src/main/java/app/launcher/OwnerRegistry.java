package app.launcher;

import java.util.HashMap;

/**
 * An owner keeping one entry, with its listeners, per plan.
 */
public final class OwnerRegistry implements Owner {
    public final HashMap<Plan, Entry> entries = new HashMap<>();

    public Entry lookup(Plan plan) {
        // Null for a plan with no entry; plans match by product id.
        return entries.get(plan);
    }
}
