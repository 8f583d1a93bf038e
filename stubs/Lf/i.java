// Stand-in for Kotlin's class-reference name table (kotlin.jvm.internal.ClassReference keeps it
// private): Java class names of primitives and built-ins by their Kotlin qualified names.
package Lf;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps Java class names, primitives included, to Kotlin qualified names, filled once in the static
 * block; here the map is a public, mutable field, unlike Kotlin's ClassReference, which keeps its
 * table private.
 */
public final class i {
    public static final Map<String, String> d = new HashMap<>();

    static {
        d.put("boolean", "kotlin.Boolean");
        d.put("char", "kotlin.Char");
        d.put("byte", "kotlin.Byte");
        d.put("short", "kotlin.Short");
        d.put("int", "kotlin.Int");
        d.put("float", "kotlin.Float");
        d.put("long", "kotlin.Long");
        d.put("double", "kotlin.Double");
        d.put("java.lang.Boolean", "kotlin.Boolean");
        d.put("java.lang.Character", "kotlin.Char");
        d.put("java.lang.Byte", "kotlin.Byte");
        d.put("java.lang.Short", "kotlin.Short");
        d.put("java.lang.Integer", "kotlin.Int");
        d.put("java.lang.Float", "kotlin.Float");
        d.put("java.lang.Long", "kotlin.Long");
        d.put("java.lang.Double", "kotlin.Double");
        d.put("java.lang.Object", "kotlin.Any");
        d.put("java.lang.String", "kotlin.String");
        d.put("java.lang.CharSequence", "kotlin.CharSequence");
        d.put("java.lang.Throwable", "kotlin.Throwable");
        d.put("java.lang.Cloneable", "kotlin.Cloneable");
        d.put("java.lang.Number", "kotlin.Number");
        d.put("java.lang.Comparable", "kotlin.Comparable");
        d.put("java.lang.Enum", "kotlin.Enum");
        d.put("java.lang.annotation.Annotation", "kotlin.Annotation");
        d.put("java.lang.Iterable", "kotlin.collections.Iterable");
        d.put("java.util.Iterator", "kotlin.collections.Iterator");
        d.put("java.util.Collection", "kotlin.collections.Collection");
        d.put("java.util.List", "kotlin.collections.List");
        d.put("java.util.Set", "kotlin.collections.Set");
        d.put("java.util.ListIterator", "kotlin.collections.ListIterator");
        d.put("java.util.Map", "kotlin.collections.Map");
        d.put("java.util.Map$Entry", "kotlin.collections.Map.Entry");
    }

    private i() {
    }
}
