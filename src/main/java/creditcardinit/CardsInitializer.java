package creditcardinit;

import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;

import kotlin.jvm.functions.Function0;

/** The lazily built parts of the saved cards screen, one per kind (0 to 2): 0 the list of the saved cards, 1 the view shown without any, 2 the add button. */
public final class CardsInitializer implements Function0<Object> {
    public final CreditCardsActivity activity;
    public final int kind;

    public CardsInitializer(CreditCardsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0 || kind > 2) {
            throw new IllegalArgumentException("CardsInitializer: unknown kind " + kind);
        }
        if (kind == 0) {
            return new widget.SettingsState(activity, com.lanviren.taxi.android.R.id.credit_cards_list);
        }
        if (kind == 1) {
            return new styling.EmptyView(activity, com.lanviren.taxi.android.R.id.credit_cards_empty);
        }
        return new db.FenvibexSheet(activity, com.lanviren.taxi.android.R.id.credit_cards_add);
    }
}
