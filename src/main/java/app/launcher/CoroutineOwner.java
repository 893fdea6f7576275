package app.launcher;

public class CoroutineOwner {
}
