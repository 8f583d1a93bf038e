package serializers;

import java.util.ArrayList;
import java.util.List;

import descriptors.TypeDescriptor;

/** Describes an enum for serialization: one element per constant, in declaration order. */
public final class EnumTypeDescriptor implements TypeDescriptor {
    public final List<String> elementNames;
    public final List<Boolean> optional;

    public EnumTypeDescriptor(int elementCount) {
        this.elementNames = new ArrayList<>(elementCount);
        this.optional = new ArrayList<>(elementCount);
    }

    public void addElement(String name, boolean isOptional) {
        elementNames.add(name);
        optional.add(isOptional);
    }
}
