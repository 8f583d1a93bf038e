package serializers;

import descriptors.TypeDescriptor;

/**
 * Serializes an enum by constant. The descriptor is given when the enum declares one; otherwise it
 * is built from the constants on first use.
 */
public final class EnumTypeSerializer {
    public final Enum<?>[] values;
    public final TypeDescriptor descriptor;

    public EnumTypeSerializer(Enum<?>[] values, TypeDescriptor descriptor) {
        this.values = values;
        this.descriptor = descriptor;
    }
}
