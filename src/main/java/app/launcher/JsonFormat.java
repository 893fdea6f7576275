package app.launcher;

public class JsonFormat {
}
