package app.launcher;

/**
 * Kotlin's IntRange: the integers from first up to and including end, in steps; last is the
 * final one reached. An empty range is like EMPTY: first 1, last 0.
 */
public final class IntRange {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int end, int step) {
        this.first = first;
        this.step = step;
        // With first 1, end 10, step 3: 9 / 3 * 3 = 9, so last is 10. With end 9: 8 / 3 * 3 = 6,
        // so last is 7. A step of 0 divides by zero.
        this.last = end > first ? first + (end - first) / step * step : end;
    }
}
