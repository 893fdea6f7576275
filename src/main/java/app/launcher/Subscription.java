package app.launcher;

/**
 * A subscription offer: the plan it is of.
 */
public final class Subscription {
    public final Plan kind;

    public Subscription(Plan kind) {
        this.kind = kind;
    }
}
