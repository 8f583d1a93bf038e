package fare;

import settings.FlagHolder;

/** Reads the wallet's balance setting: flags holds whether the wallet should be offered. */
public final class FareMapper {
    public final FlagHolder flags;
    public final int kind;

    public FareMapper(FlagHolder flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }
}
