package layout;

/** Which layout a screen's bottom sheet uses; kind 18 is the trip screen's. */
public final class LayoutConfig {
    public final int kind;

    public LayoutConfig(int kind) {
        this.kind = kind;
    }
}
