package app.launcher;

public class PageRepository {
}
