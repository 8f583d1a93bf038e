package navigation;

/** Moves through a flow of screens; finish ends it. */
public interface FlowNavigator {
    void finish();
}
