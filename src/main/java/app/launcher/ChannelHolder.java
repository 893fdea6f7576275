package app.launcher;

/**
 * Holds the channel a task sends its elements through.
 */
public class ChannelHolder {
    public Object channel;

    /**
     * Not final, so the channel can be set or replaced after construction.
     */
    public ChannelHolder(Object channel) {
        this.channel = channel;
    }
}
