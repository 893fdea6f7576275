package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects strings in the order they are added.
 */
public class StringSink {
    public final List<String> strings = new ArrayList<>();

    /**
     * Null and duplicate strings are kept as given.
     */
    public void add(String string) {
        strings.add(string);
    }
}
