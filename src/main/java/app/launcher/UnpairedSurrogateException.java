package app.launcher;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        // Message reads "Unpaired surrogate at index <index> of <length>".
        super(Strings.format(index, length, "Unpaired surrogate at index ", " of "));
    }
}
