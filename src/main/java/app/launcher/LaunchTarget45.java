package app.launcher;

public class LaunchTarget45 {
}
