package bitpit.launcher.theming;

public class ThemingTarget {
}
