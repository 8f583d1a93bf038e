package app.adapters;

import app.presentation.bindings.BonusPresenter;

import formatting.FormatContext;
import formatting.MoneyFormatter;

import java.util.Locale;
import java.util.function.Function;

import model.Money;

/** The rows of the bonus list. Kind 5: each bonus level (Money) is shown as its amount in the device's locale. */
public final class BonusItemsAdapter implements Function<Object, Object> {
    public final BonusPresenter binding;
    public final int kind;

    public BonusItemsAdapter(BonusPresenter binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        if (kind != 5) {
            throw new IllegalStateException("kind " + kind);
        }
        return new MoneyFormatter(new FormatContext(Locale.getDefault(), null)).format((Money) item);
    }
}
