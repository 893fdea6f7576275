package app.launcher;

public class LaunchTarget41 {
}
