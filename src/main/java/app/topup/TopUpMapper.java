/*
 * Supplies the Function steps that TopUpPresenter puts into its Rx chains, and caseId picks what
 * apply does with the incoming value. Cases 0, 1, 6 and default open a screen for the given Card
 * through the presenter's Dependencies. They map its result with a ResultMappers step and return a
 * Maybe for the caller's SingleFlatMapMaybe. Cases 3 to 5 ask a repository for the card's account,
 * and case 2 unwraps an optional balance. The presenter's topUpInteractor and use-case holders
 * must already be set, which its constructor does before any stream is built.
 */
package app.topup;

import app.registry.CurrencyInfo;
import app.registry.PaymentDetails;
import app.repository.FawryRepository;
import app.repository.MobileWalletRepository;
import app.repository.PixRepository;
import results.ResultMappers;
import app.model.Card;
import app.model.Currency2;
import model.Money;

import factory.CardScreenFactory;
import factory.Dependencies;
import factory.PaymentScreenFactory;
import factory.ScreenResultMapper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional;

import java.util.Optional;

// Mapping steps of the TopUpPresenter streams, picked by caseId.
public final class TopUpMapper implements Function {
    /**
     * Values 0 to 6 have their own case. Any other value runs default, such as 7, which onEvent
     * uses for BY_MTN.
     */
    public final int caseId;
    public final TopUpPresenter presenter;

    public TopUpMapper(TopUpPresenter topUpPresenter, int caseId) {
        this.caseId = caseId;
        this.presenter = topUpPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            // Reached from onEvent for BY_MPESA, with the presenter as the opener.
            // MaybeMapOptional emits only when the mapper returns a present Optional; otherwise
            // the Maybe completes empty.
            case 0: {
                Card card = (Card) obj;
                TopUpPresenter topUpPresenter = this.presenter;
                Dependencies dependencies = topUpPresenter.topUpInteractor;
                PaymentScreenFactory screenFactory = new PaymentScreenFactory(dependencies, card, PaymentDetails.BY_MPESA, 1);
                ScreenResultMapper resultMapper = new ScreenResultMapper(dependencies, 28);
                Maybe maybe = dependencies.screens.openForResult(topUpPresenter, screenFactory, resultMapper);
                ResultMappers mapper = new ResultMappers(12);
                return new MaybeMapOptional<>(maybe, mapper);
            }
            case 1: {
                Card card = (Card) obj;
                TopUpPresenter topUpPresenter = this.presenter;
                Dependencies dependencies = topUpPresenter.topUpInteractor;
                CardScreenFactory screenFactory = new CardScreenFactory(dependencies, card, 4);
                ScreenResultMapper resultMapper = new ScreenResultMapper(dependencies, 25);
                // Reached from onEvent for BY_FAWRY. mapOptional behaves like the MaybeMapOptional
                // in case 0: an empty mapped Optional completes the Maybe without a value.
                return dependencies.screens.openForResult(topUpPresenter, screenFactory, resultMapper).mapOptional(new ResultMappers(10));
            }
            case 2: {
                CurrencyInfo currencyInfo = this.presenter.topUpParams.currency;
                // An empty balance becomes a zero Money in the top-up currency. For example,
                // Optional.empty() with currency code "EUR" yields Money(0, Currency2.of("EUR")).
                // With no currency info, the zero Money carries a null currency.
                return (Money) ((Optional) obj).orElse(new Money(0L, currencyInfo != null ? Currency2.of(currencyInfo.code) : null));
            }
            // Cases 3 to 5 cast the holder's stored repository to its concrete type. A holder
            // built around a different repository fails here with ClassCastException.
            case 3:
                return ((PixRepository) this.presenter.pixUseCase.value).accountFor((Card) obj);
            case 4:
                return ((FawryRepository) this.presenter.fawryUseCase.value).accountFor((Card) obj);
            case 5:
                return ((MobileWalletRepository) this.presenter.mobileWalletUseCase.payload).accountFor((Card) obj);
            // Reached from onEvent for BY_PIX. It follows the same shape as case 1 and differs
            // only in the factory, result-mapper and ResultMappers arguments.
            case 6: {
                Card card = (Card) obj;
                TopUpPresenter topUpPresenter = this.presenter;
                Dependencies dependencies = topUpPresenter.topUpInteractor;
                CardScreenFactory screenFactory = new CardScreenFactory(dependencies, card, 5);
                ScreenResultMapper resultMapper = new ScreenResultMapper(dependencies, 26);
                return dependencies.screens.openForResult(topUpPresenter, screenFactory, resultMapper).mapOptional(new ResultMappers(11));
            }
            // Reached with caseId 7 from onEvent for BY_MTN. It matches case 0 except that the
            // screen is built for BY_MTN.
            default: {
                Card card = (Card) obj;
                TopUpPresenter topUpPresenter = this.presenter;
                Dependencies dependencies = topUpPresenter.topUpInteractor;
                PaymentScreenFactory screenFactory = new PaymentScreenFactory(dependencies, card, PaymentDetails.BY_MTN, 1);
                ScreenResultMapper resultMapper = new ScreenResultMapper(dependencies, 28);
                Maybe maybe = dependencies.screens.openForResult(topUpPresenter, screenFactory, resultMapper);
                ResultMappers mapper = new ResultMappers(12);
                return new MaybeMapOptional<>(maybe, mapper);
            }
        }
    }
}
