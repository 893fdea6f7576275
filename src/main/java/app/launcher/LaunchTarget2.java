package app.launcher;

public class LaunchTarget2 {
}
