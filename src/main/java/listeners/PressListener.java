package listeners;

/**
 * What a plain click on a view's button does, chosen by kind. Kind 6: nothing beyond taking the
 * click, for buttons whose action runs on press (their press listener), so the click does not reach
 * the views below.
 */
public final class PressListener implements Runnable {
    public final int kind;

    public PressListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) {
            throw new IllegalArgumentException("PressListener: unknown kind " + kind);
        }
    }
}
