package app.mappers;

import java.util.Optional;
import java.util.function.Function;

/** Shared stream mapping chosen by kind. Kind 24: unwraps an Optional (it must hold a value). */
public final class OptionMapper implements Function {
    public final int kind;

    public OptionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 24:
                return ((Optional) value).get();
            default:
                throw new IllegalStateException("OptionMapper kind " + kind + " is unknown");
        }
    }
}
