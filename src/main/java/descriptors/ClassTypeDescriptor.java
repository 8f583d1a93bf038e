package descriptors;

/** Describes a generic class for serialization: its serial name and the descriptors of its type parameters. */
public final class ClassTypeDescriptor implements TypeDescriptor {
    public final String serialName;
    public final TypeDescriptor[] typeParameters;

    public ClassTypeDescriptor(String serialName, TypeDescriptor[] typeParameters) {
        this.serialName = serialName;
        this.typeParameters = typeParameters;
    }
}
