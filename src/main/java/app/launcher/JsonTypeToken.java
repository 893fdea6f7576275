package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Gives the descriptor of one kind of JSON element: 9 primitive, 10 null, 11 literal, 12 object,
 * 13 array.
 */
public final class JsonTypeToken implements Function0<SerialDescriptor> {
    public final int kind;

    public JsonTypeToken(int kind) {
        this.kind = kind;
    }

    @Override
    public SerialDescriptor invoke() {
        // Any kind other than 9 to 12 gives the array descriptor, not only 13.
        switch (this.kind) {
            case 9:
                // Each call asks the serializer again; JsonTypeFactory keeps the first result.
                return JsonPrimitive.Companion.serializer().getDescriptor();
            case 10:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            // A new descriptor is made on each call for this kind.
            case 11:
                // The literal's serializer is internal to the library; its descriptor is this one.
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 12:
                return JsonObject.Companion.serializer().getDescriptor();
            default:
                return JsonArray.Companion.serializer().getDescriptor();
        }
    }
}
