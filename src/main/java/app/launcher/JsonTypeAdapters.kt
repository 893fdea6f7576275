package app.launcher

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

/** Adds a named element to a descriptor being built (its annotations empty, not optional). */
object JsonTypeAdapters {
    @JvmStatic
    fun register(builder: ClassSerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) {
        // Names have to be unique within one descriptor; element throws IllegalArgumentException
        // when a name is added twice.
        builder.element(name, descriptor)
    }
}
