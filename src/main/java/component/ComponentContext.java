package component;

/** What a screen component is built in: the application's context object. */
public final class ComponentContext {
    public final Object context;

    public ComponentContext(Object context) {
        this.context = context;
    }
}
