/*
 * Immutable pairing of a Tag with a name string, both set once in the constructor.
 */
package app.launcher;

public final class TaggedValue {
    public final String name;
    public final Tag tag;

    public TaggedValue(Tag tag, String name) {
        this.name = name;
        this.tag = tag;
    }
}
