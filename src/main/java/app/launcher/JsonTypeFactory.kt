package app.launcher

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A descriptor that asks its token for the real one only when first read, so descriptors that
 * name each other (a JSON element and its kinds) can be built.
 */
@OptIn(SealedSerializationApi::class)
class JsonTypeFactory(token: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * The token runs once, on the first read of any member, and its result is kept. If the token
     * throws, nothing is kept and the next read calls it again. A token that reads this descriptor
     * would recurse.
     */
    private val original: SerialDescriptor by lazy(token)

    /**
     * Every member forwards to original, so building this object calls no token; only reading a
     * member does.
     */
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int) = original.getElementName(index)
    override fun getElementIndex(name: String) = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
