package app.reflection;

/** A property as seen through reflection. */
public interface ReflectedProperty extends ReflectedCallable {
}
