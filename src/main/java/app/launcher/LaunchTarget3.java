package app.launcher;

public class LaunchTarget3 {
}
