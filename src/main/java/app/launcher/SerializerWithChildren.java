package app.launcher;

import kotlinx.serialization.KSerializer;

/**
 * Serializes a Kotlin object.
 */
public interface SerializerWithChildren extends KSerializer<Object> {
    /**
     * Get nested child serializers for serializing property types of object.
     * 
     * @return - child serializers
     */
    KSerializer<?>[] childSerializers();

    /**
     * Get serializers for the type parameters of the serialized type.
     * 
     * @return - type parameter serializers
     */
    KSerializer<?>[] typeParametersSerializers();
}
