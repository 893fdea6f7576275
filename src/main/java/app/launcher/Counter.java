package app.launcher;

/**
 * The number a counter shows.
 */
public final class Counter {
    public long value;

    /**
     * Any long, negatives included; nothing bounds it.
     */
    public Counter(long value) {
        this.value = value;
    }
}
