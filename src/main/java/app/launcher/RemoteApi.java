package app.launcher;

public class RemoteApi {
}
