package app.launcher;

import java.util.Date;
import java.util.Map;

/**
 * Fetched remote-config values and the time they were fetched.
 */
public final class Data {
    public final Map<String, String> values;
    public final Date fetchTime;

    /**
     * The map is kept as passed, not copied, so later changes to it show through here.
     */
    public Data(Map<String, String> values, Date fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}
