package app.loader;

/** Gives the loader that turns a model of one class into data of another. */
public interface SourceRequest {
    SourceLoader build(Class<?> modelClass, Class<?> dataClass);
}
