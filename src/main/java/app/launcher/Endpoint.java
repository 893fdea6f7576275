package app.launcher;

public interface Endpoint {
}
