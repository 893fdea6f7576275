package app.launcher;

/**
 * Theme helpers; here the descriptor type a resource holder names.
 */
public class ThemeUtils {
}
