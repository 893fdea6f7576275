package app.launcher;

/**
 * Where icons come from: the package whose drawables are the icons, and the launcher service that
 * resolves apps' own activity icons.
 */
public final class IconSource {
    public final LauncherService launcherService;
    public final String packageName;

    /**
     * Neither value is checked; a package that is not installed only fails later, when its
     * resources are read.
     */
    public IconSource(LauncherService launcherService, String packageName) {
        this.launcherService = launcherService;
        this.packageName = packageName;
    }
}
