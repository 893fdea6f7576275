package app.launcher;

public interface AppSettings {
}
