package app.launcher;

public class LaunchTarget40 {
}
