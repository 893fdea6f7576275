/*
 * Holds one immutable process record: key, class name, timestamp, tag, optional description and a
 * bit-flag int that drives every predicate. Bit 2 means marked, bit 8 voided, bit 128
 * test-related, and bits 1 and 1024 must both be set for an entry to be deferrable or runnable.
 * isDeferrable needs the entry unmarked and isRunnableNow needs it marked, so at most one of them
 * can be true. copy builds a new entry and mixes fields from an existing one by mask, and equals
 * and hashCode compare and hash all six fields.
 */
package app.launcher;

import kotlin.text.StringsKt;

public final class ProcessEntry implements EntryDetails {
    public final String key;
    public final String className;
    public final long timestamp;
    public final String tag;
    public final String description;
    public final int flags;

    public ProcessEntry(String key, String className, long timestamp, String tag, String description, int flags) {
        this.key = key;
        this.className = className;
        this.timestamp = timestamp;
        this.tag = tag;
        this.description = description;
        this.flags = flags;
    }

    // Bits in mask select which values are taken from the given entry instead of the arguments.
    public static ProcessEntry copy(ProcessEntry entry, String className, long timestamp, String tag, int flags, int mask) {
        // Key and description are taken from the source entry whatever the mask, so a copy never
        // changes identity or text.
        String key = entry.key;
        String newClassName = className;
        // Example: mask 6 (bits 2 and 4) keeps the entry's class name and timestamp and takes tag
        // and flags from the arguments.
        if ((mask & 2) != 0) {
            newClassName = entry.className;
        }

        long newTimestamp = timestamp;
        if ((mask & 4) != 0) {
            newTimestamp = entry.timestamp;
        }

        String newTag = tag;
        if ((mask & 8) != 0) {
            newTag = entry.tag;
        }

        String description = entry.description;
        int newFlags = flags;
        if ((mask & 32) != 0) {
            newFlags = entry.flags;
        }

        return new ProcessEntry(key, newClassName, newTimestamp, newTag, description, newFlags);
    }

    public final boolean isTestRelated() {
        // True if bit 128 is set or the class name contains lowercase "test"; the match is
        // case-sensitive, so "MyTest" alone does not count.
        if ((this.flags & 128) != 128 && !StringsKt.contains(this.className, "test", false)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final boolean isMarked() {
        boolean result;
        if ((this.flags & 2) == 2) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Each early return rejects one condition. Flags 1025 (bits 1 and 1024) with no 2 or 16 pass,
     * provided the entry is not test-related.
     */
    public final boolean isDeferrable() {
        if (this.isMarked()) {
            return false;
        } else if ((this.flags & 16) == 16) {
            return false;
        } else if ((this.flags & 1) != 1) {
            return false;
        } else if ((this.flags & 1024) != 1024) {
            return false;
        } else {
            return !this.isTestRelated();
        }
    }

    /**
     * Flags 1027 (bits 1024, 2 and 1) without bit 8 give true unless test-related; dropping bit 2
     * makes it false.
     */
    public final boolean isRunnableNow() {
        if (this.isVoided()) {
            return false;
        } else if ((this.flags & 1024) != 1024) {
            return false;
        } else if (!this.isMarked()) {
            return false;
        } else if ((this.flags & 1) != 1) {
            return false;
        } else {
            return !this.isTestRelated();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProcessEntry)) {
            return false;
        } else {
            ProcessEntry entry = (ProcessEntry) other;
            if (!ValueUtils.areEqual(this.key, entry.key)) {
                return false;
            } else if (!ValueUtils.areEqual(this.className, entry.className)) {
                return false;
            } else if (this.timestamp != entry.timestamp) {
                return false;
            } else if (!ValueUtils.areEqual(this.tag, entry.tag)) {
                return false;
            } else if (!ValueUtils.areEqual(this.description, entry.description)) {
                return false;
            } else {
                return this.flags == entry.flags;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme, each field in the order equals checks them, so equal
        // entries hash equally.
        byte prime = 31;
        int hash = this.key.hashCode();
        // hashCombine calls hashCode on className and tag, so both must be non-null here, and so
        // must key.
        hash = StringResources.hashCombine(this.className, hash * prime, prime);
        long time = this.timestamp;
        // The timestamp is folded to an int by xoring its high 32 bits into the low ones.
        hash = StringResources.hashCombine(this.tag, (hash + (int) (time >>> 32 ^ time)) * prime, prime);
        String description = this.description;
        int descriptionHash;
        // Description is the one field allowed to be null; it then contributes 0.
        if (description == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = description.hashCode();
        }

        return (hash + descriptionHash) * prime + this.flags;
    }

    @Override
    public final String describe() {
        // Appends " (Voided)" only when bit 8 is set.
        return Describer.describe(this) + "\nflags: " + ValueUtils.flagsToString(this.flags) + (this.isVoided() ? " (Voided)" : "");
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    public final boolean isVoided() {
        boolean result;
        if ((this.flags & 8) == 8) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final String getClassName() {
        return this.className;
    }

    @Override
    public final String toString() {
        return "Pe(s='" + this.className + "', f=" + ValueUtils.flagsToString(this.flags) + ")";
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }
}
