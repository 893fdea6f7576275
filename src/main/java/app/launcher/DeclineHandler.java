package app.launcher;

public class DeclineHandler {
}
