package app.reflect;

import app.reflection.ReflectedCallable;

/**
 * A reference to a function or property: its bound receiver, owner class, name and JVM signature.
 * The reflected form is computed by the subclass and cached in {@code reflected}.
 */
public abstract class CallableBase implements ReflectedCallable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean topLevel;
    protected transient ReflectedCallable reflected;

    protected CallableBase() {
        this(null, null, null, null, false);
    }

    protected CallableBase(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    /** Builds the reflected form of this reference. */
    protected abstract ReflectedCallable computeReflected();
}
