package app.booking2;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

/**
 * Callbacks of the tariff selection screen, chosen by kind: 0 takes the company's loaded tariff
 * config into every group, 1 marks the offer the passenger picked (the others are unmarked). Both
 * republish the tariff list.
 */
public final class TariffCallback implements Consumer<Object> {
    public final TariffSelectionPresenter presenter;
    public final int kind;

    public TariffCallback(TariffSelectionPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                for (Object group : presenter.tariffItems) {
                    ((TariffGroup) group).config = value;
                }
                break;
            case 1:
                for (Object group : presenter.tariffItems) {
                    TariffGroup tariffGroup = (TariffGroup) group;
                    tariffGroup.offer.selected = Objects.equals(tariffGroup.offer, value);
                }
                break;
            default:
                throw new IllegalStateException("TariffCallback kind " + kind + " is unknown");
        }
        presenter.updateTariffs();
    }
}
