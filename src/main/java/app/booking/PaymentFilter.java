package app.booking;

import app.common.CommonPredicate;
import app.company.PriceOptionMapper;
import app.compare.ErrorReportComparator;
import app.fares.FareUtils;
import app.mappers.OptionMapper;
import app.messages.CompanyProfile;
import app.messages.FixedPrice;
import app.messages.Itinerary;
import app.model.Currency2;
import model.Money;
import app.model.Payment;
import model.PaymentType;
import app.model.PriceOption;
import app.offers.PriceSelection;
import selection.CachedVehicle;
import orderlist.MapperFunction;
import app.prices.PriceOptionData;
import app.quotes.FareQuote;
import app.text.MessageFormatter;
import trips.Trip;
import app.tuples.CacheEntry;
import app.util.CollectionUtils;
import app.util.LoadResult;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Both a Predicate and a Function over one order (Trip), with behaviour chosen by kind. apply's
 * default branch turns a profile and price options tuple into a PriceSelection, preferring an
 * enabled fixed price over the options' minimum. apply kind 1 picks one payment type from a list,
 * preferring cash, or fails when the list is empty. test kind 0 accepts Apple Pay payments that
 * have a token for this order's number. test's other kinds accept only this exact Trip instance.
 */
public final class PaymentFilter implements Predicate, Function {

    public final int kind;
    public final Trip orderContext;

    public PaymentFilter(Trip trip, int i10) {
        this.kind = i10;
        this.orderContext = trip;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {

            default:
                // The first tuple element is an Optional company profile; the second is the list
                // of PriceOptionData.
                CacheEntry tuple3Var = (CacheEntry) obj;
                Optional profile = (Optional) tuple3Var.first;
                List options = (List) tuple3Var.second;
                PriceSelection selection;
                // An empty option list or an absent profile gives PriceSelection.EMPTY. A null
                // itinerary keeps the options but has no itinerary and no choice.
                if (!options.isEmpty() && profile.isPresent()) {
                    Itinerary itinerary = this.orderContext.itinerary;
                    if (itinerary != null) {
                        ArrayList priceOptions = new ArrayList<>(options.size());
                        // Each data item is copied field by field into a new PriceOption,
                        // preserving order.
                        for (PriceOptionData data : (List<PriceOptionData>) options) {
                            PriceOption option = new PriceOption();
                            option.label = data.label;
                            option.id = data.id;
                            option.value = data.value;
                            option.details = data.details;
                            priceOptions.add(option);
                        }
                        ArrayList tariffs = ((CompanyProfile) profile.get()).tariffs;
                        // The fixed price is always expressed in USD.
                        Currency2 currency = Currency2.USD;
                        FixedPrice fixedPrice = itinerary.fixedPrice;
                        Optional best;
                        // An enabled fixed price wins over the cheapest listed option.
                        if (fixedPrice != null && !fixedPrice.disabled) {
                            Money money = new Money(itinerary.fixedPrice.amount, currency);
                            PriceOption first = (PriceOption) CollectionUtils.first(priceOptions);
                            List extras = Collections.emptyList();
                            boolean eligible = FareUtils.isEligible(itinerary, extras);
                            // The fixed-price quote pairs the amount with the first converted
                            // option. It uses no extras and a factor of 1.0.
                            best = Optional.of(new FareQuote(money, first, eligible, extras, 1.0));
                        } else {
                            best = CollectionUtils.isNullOrEmpty(priceOptions) ? FareUtils.defaultOption(itinerary, null)
                                    : priceOptions.stream().map(new PriceOptionMapper(itinerary))
                                    .filter(new CommonPredicate(13))
                                    .map(new OptionMapper(24)).min(new ErrorReportComparator(6));
                        }
                        // The winning quote is mapped again with the profile's tariffs and turned
                        // back into a PriceOption. An empty result becomes PriceOptionData.EMPTY.
                        PriceOption chosen = (PriceOption) best.map(new PriceOptionMapper(itinerary, tariffs))
                                .map(new MapperFunction(22)).orElse(null);
                        PriceOptionData chosenData = chosen == null ? PriceOptionData.EMPTY : new PriceOptionData(chosen);
                        selection = new PriceSelection(options, itinerary, chosenData);
                    } else {
                        selection = new PriceSelection(options, null, null);
                    }
                } else {
                    selection = PriceSelection.EMPTY;
                }
                return selection;

            case 1:
                List list = (List) obj;
                if (list.isEmpty()) {
                    // The failure is returned inside a Single rather than thrown. For example,
                    // order number 42 gives "Order 42 issue with payment types selection".
                    return Single.error(new IllegalArgumentException(
                            MessageFormatter.join("Order ", String.valueOf(this.orderContext.getNumber()),
                                    " issue with payment types selection")));
                }
                // Cash wins wherever it appears in the list. For example, [CREDIT_CARD, CASH]
                // yields CASH, while [TERMINAL, CREDIT_CARD] yields TERMINAL.
                if (list.contains(PaymentType.CASH)) {
                    return Single.just(new CachedVehicle(PaymentType.CASH, null));
                }
                return Single.just(new CachedVehicle((PaymentType) list.get(0), null));
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.kind) {

            case 0:
                LoadResult payment = (LoadResult) obj;
                // Objects.equals treats two null numbers as a match.
                if (java.util.Objects.equals(((Trip) payment.first).getNumber(), this.orderContext.getNumber())) {
                    Payment payment2 = (Payment) payment.second;
                    if (payment2.type == PaymentType.APPLE_PAY && payment2.token != null) {
                        return true;
                    }
                }
                return false;

            default:
                // This compares identity, so an equal but distinct Trip does not match.
                return (Trip) obj == this.orderContext;
        }
    }
}
