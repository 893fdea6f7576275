package app.launcher;

public class IconLoader {
}
