package app.reflection;

/** A callable (function or property) as seen through reflection. */
public interface ReflectedCallable {
}
