package app.launcher;

public abstract class IntCodes {
    /**
     * Codes number a set of constants from 1 (see StringResources.fromCode); the constant's
     * position counts from 0.
     */
    public static int toCode(int code) {
        // Code 1 gives position 0 and code 3 gives 2; code 0 gives -1, which is no position.
        return code - 1;
    }
}
