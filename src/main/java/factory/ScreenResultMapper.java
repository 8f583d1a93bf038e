package factory;

import java.util.function.Consumer;

/**
 * Shows a wallet child screen that Dependencies.open created (25 Fawry, 26 Pix, 28 mobile money,
 * 29 the card picker): the screen id goes to ResultHandler of the same kind, which opens the
 * activity hosting it.
 */
public final class ScreenResultMapper implements Consumer {
    public final Dependencies owner;
    public final int kind;

    public ScreenResultMapper(Dependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object screenId) {
        new ResultHandler(owner, kind).accept(screenId);
    }
}
