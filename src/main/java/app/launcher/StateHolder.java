package app.launcher;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds one value, and the state the current task of a stack shows: the live value, the task that
 * owns it and the value a restoring task puts back.
 */
public class StateHolder {
    public Object value;
    /**
     * Created with no value, so observers receive nothing until one is set.
     */
    public final MutableLiveData<Object> liveValue = new MutableLiveData<>();
    public ScopedTask owner;
    public Object savedValue;
    public boolean restored;

    /** Keeps the value the owning task holds now as the one a restoring task puts back. */
    public void prepare() {
        // With no owner, savedValue keeps whatever it held before.
        if (owner != null) {
            savedValue = owner.value;
        }
    }
}
