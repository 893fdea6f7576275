package app.launcher;

/**
 * Whether something is eligible, and whether it is blocked anyway.
 */
public class EligibilityState {
    /**
     * Two independent flags: a state can be eligible and blocked at once.
     */
    public final boolean eligible;
    public final boolean blocked;

    public EligibilityState(boolean eligible, boolean blocked) {
        this.eligible = eligible;
        this.blocked = blocked;
    }

    public boolean isEligible() {
        return eligible;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
