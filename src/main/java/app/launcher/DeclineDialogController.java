package app.launcher;

public class DeclineDialogController {
}
