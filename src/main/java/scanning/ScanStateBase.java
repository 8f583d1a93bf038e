package scanning;

/** Base of the card scanner's states; each state carries one flag (true only for the enabled state). */
public abstract class ScanStateBase {
    public final boolean enabled;

    public ScanStateBase(boolean enabled) {
        this.enabled = enabled;
    }
}
