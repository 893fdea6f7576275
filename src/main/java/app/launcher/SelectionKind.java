package app.launcher;

/**
 * Which proxy selector or authenticator HttpClient uses: the system's default one, or none.
 */
public enum SelectionKind {
    DEFAULT,
    NONE
}
