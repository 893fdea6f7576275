package app.launcher;

public class HelpScreen {
}
