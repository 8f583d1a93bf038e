package listeners;

import kotlin.jvm.functions.Function1;

/** Hands an on/off switch of some UI part to the function it was built with. */
public class ToggleListener {
    public final Function1<Object, Object> onToggle;

    public ToggleListener(Function1<Object, Object> onToggle) {
        this.onToggle = onToggle;
    }
}
