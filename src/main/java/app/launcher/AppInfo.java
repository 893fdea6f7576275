package app.launcher;

public class AppInfo implements AppSettings {
}
