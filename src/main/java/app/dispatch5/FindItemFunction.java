/*
 * A java.util.function.Function that accepts two input shapes, chosen by matchMode. Mode 0 takes a
 * PaymentProvider and first maps its methods to Money values with ItemSelector(10); any other mode
 * takes a CardOption and scans its amounts directly.
 */
package app.dispatch5;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import checkout.CardOption;
import checkout.PaymentProvider;
import app.model.Currency2;
import model.Money;
import selectors.ItemSelector;
import app.util.CollectionUtils;

/**
 * Finds the first Money whose currency is targetId's code (Money keeps the ISO code, not the
 * Currency2). An empty or unmatched list gives an empty Optional.
 */
public final class FindItemFunction implements Function {
    public final int matchMode;
    public final Currency2 targetId;

    public FindItemFunction(Currency2 currency2, int matchMode) {
        this.matchMode = matchMode;
        this.targetId = currency2;
    }

    /**
     * andThen and compose only delegate to the interface defaults.
     */
    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (matchMode) {
            case 0:
                for (Money money : (ArrayList<Money>) CollectionUtils.mapAll(((PaymentProvider) obj).methods, new ItemSelector(10))) {
                    // Objects.equals means a null targetId matches only a Money whose currency is
                    // null; the first match in list order wins.
                    if (java.util.Objects.equals(money.currency, this.targetId != null ? this.targetId.code : null)) {
                        return Optional.of(money);
                    }
                }
                return Optional.empty();
            default:
                for (Money money : (List<Money>) ((CardOption) obj).amounts) {
                    if (java.util.Objects.equals(money.currency, this.targetId != null ? this.targetId.code : null)) {
                        return Optional.of(money);
                    }
                }
                return Optional.empty();
        }
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
