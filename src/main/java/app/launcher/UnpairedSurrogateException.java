package app.launcher;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        // Message reads "Unpaired surrogate at index i of i2".
        super(Strings.format(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
