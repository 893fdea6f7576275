package app.launcher;

public class LaunchTarget36 {
}
