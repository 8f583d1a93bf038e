package serializers;

import java.util.Arrays;

import descriptors.ClassTypeDescriptor;
import descriptors.TypeDescriptor;

/** Hash codes of type descriptors, cached by the descriptors that use them. */
public final class DescriptorHashing {
    private DescriptorHashing() {
    }

    /** Combines the serial name with the type parameters, so List<Int> and List<String> differ. */
    public static int hashCodeOf(ClassTypeDescriptor descriptor, TypeDescriptor[] typeParameters) {
        return 31 * descriptor.serialName.hashCode() + Arrays.hashCode(typeParameters);
    }
}
