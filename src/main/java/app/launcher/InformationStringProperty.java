/*
 * Describes the informationString getter of InformationSource as a PropertyRef, with a shared
 * instance whose get reads that string from a receiver.
 */
package app.launcher;

public final class InformationStringProperty extends PropertyRef {
    public static final InformationStringProperty informationStringProperty = new InformationStringProperty(InformationSource.class,
            "informationString", "getInformationString()Ljava/lang/String;");

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not an InformationSource throws ClassCastException here.
        return ((InformationSource) receiver).getInformationString();
    }

    public InformationStringProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
