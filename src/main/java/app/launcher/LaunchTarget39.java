package app.launcher;

public class LaunchTarget39 {
}
