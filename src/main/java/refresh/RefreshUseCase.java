package refresh;

/** Refreshes the session; holder is the di.ComponentHolder it reaches the session repository through. */
public final class RefreshUseCase {
    public final Object holder;

    public RefreshUseCase(Object holder) {
        this.holder = holder;
    }
}
