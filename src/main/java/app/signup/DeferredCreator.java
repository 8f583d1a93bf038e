/*
 * Builds a screen presenter or a checkout Single on demand from three untyped arguments and an
 * integer kind fixed at construction. Each get call switches on kind, casts first, second and
 * third to the types that branch expects and constructs a new object, so repeated calls give fresh
 * instances. Most branches set a transition on the presenter before returning it. Kind 0 also
 * records the new code step on the VerificationPresenter, and any kind outside 0 to 8 builds the
 * payment chain.
 */
package app.signup;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.bonus.BonusConfig;
import app.booking.filter.OrderStream;
import payment.AppSettings;
import payment.SavedCard;
import app.config.ConfigArgs;
import app.dispatch5.CheckoutController;
import app.dispatch5.CheckoutFunction;
import app.dispatch5.PaymentOptions;
import app.dispatch5.PaymentRepository;
import search.StopArgs;
import location.LocationItem;
import app.model.AuthenticationCodeDeliveryChannel;
import app.model.Card;
import app.model.ContactType;
import model.Money;
import app.model.ProfileResult;
import app.time.TimeProvider;
import app.payment.BonusPresenter;
import app.payment.PreorderPresenter;
import app.payment.VerificationPresenter;
import app.payment.WalletPresenter;
import app.presentation3.ControllerLauncher;
import app.registry.PaymentType2;
import app.stops.StopsPresenter;
import app.topup.CardResultMapper;
import app.topup.TopUpStatusPresenter;
import transition.TransitionType;
import app.verification.AccountInfo;
import app.verification.CodeStepPresenter;
import factory.Dependencies;

public final class DeferredCreator implements Supplier {

    /**
     * Selects the branch in get: values 0 to 8 have their own case, and every other value takes
     * the checkout branch.
     */
    public final int kind;
    /**
     * The three arguments are stored untyped and cast only in get, so a mismatch with kind shows
     * up there as a ClassCastException rather than at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Target becomes first, payload becomes second, event becomes third, and method becomes kind.
     */
    public DeferredCreator(Object target, Object payload, Object event, int method) {
        this.kind = method;
        this.first = target;
        this.second = payload;
        this.third = event;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object get() {
        switch (kind) {
            case 0: {
                VerificationPresenter p = (VerificationPresenter) first;
                ContactType s = p.flow.contactType;
                int codeSource;
                // Maps the delivery channel ordinal to the step id handed to the new step: 0 gives
                // 1, 1 and 3 give 2, and 2 gives 3, so ordinal 3 makes getStepId return 2. Any
                // other ordinal throws.
                switch (((AuthenticationCodeDeliveryChannel) third).ordinal()) {
                    case 0:
                        codeSource = 1;
                        break;
                    case 1:
                    case 3:
                        codeSource = 2;
                        break;
                    case 2:
                        codeSource = 3;
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown type of AuthenticationCodeDeliveryChannel");
                }

                ProfileResult profile = (ProfileResult) second;
                // A PHONE contact type yields a ChangeNumberStep; every other contact type, null
                // included, yields a ChangeEmailStep.
                final CodeStepPresenter screen = (s == ContactType.PHONE)
                        ? new ChangeNumberStep(p, p.resources, p.flow, profile, p.enterTransition, p.exitTransition, codeSource)
                        : new ChangeEmailStep(p, p.resources, p.flow, profile, p.enterTransition, p.exitTransition, codeSource);
                // Stored on the presenter before returning, so each call replaces the step that
                // presenter holds.
                p.currentStep = screen;
                return screen;
            }
            case 1: {
                PaymentType2 type = (PaymentType2) second;
                Money sum = (Money) third;
                // The fourth constructor argument is null here, and the transition is set after
                // construction rather than passed in.
                TopUpStatusPresenter presenter = new TopUpStatusPresenter(((Dependencies) first).services, type, sum, null);
                presenter.transition = TransitionType.TO_BOTTOM;
                return presenter;
            }
            case 2: {
                BonusPresenter presenter = new BonusPresenter(
                        ((Dependencies) first).services,
                        (List) second,
                        (BonusConfig) third
                );
                presenter.transition = TransitionType.TO_BOTTOM;
                return presenter;
            }
            case 3: {
                StopsPresenter presenter = new StopsPresenter(
                        ((Dependencies) first).services,
                        (OrderStream) second,
                        (StopArgs) third
                );
                presenter.transition = TransitionType.TO_BOTTOM;
                return presenter;
            }
            case 4: {
                WalletPresenter presenter = new WalletPresenter(
                        ((Dependencies) first).services,
                        (OrderStream) second,
                        (LocationItem) third
                );
                // The wallet presenter is the only one here given LEFT_TO_RIGHT; the other screens
                // use TO_BOTTOM.
                presenter.transition = TransitionType.LEFT_TO_RIGHT;
                return presenter;
            }
            case 5: {
                PreorderPresenter presenter = new PreorderPresenter(
                        ((Dependencies) first).services,
                        (TimeProvider) second,
                        (Consumer) third
                );
                presenter.transition = TransitionType.TO_BOTTOM;
                return presenter;
            }
            case 6: {
                // Kind 6 passes a null config and uses third directly as the title string; kind 7
                // below passes ConfigArgs.USER and takes the title from an AccountInfo.
                UserInfoController presenter = new UserInfoController(
                        ((ControllerLauncher) first).context,
                        (String) second,
                        null,
                        (String) third
                );
                presenter.transition = TransitionType.TO_BOTTOM;
                return presenter;
            }
            case 7: {
                ControllerLauncher launcher = (ControllerLauncher) first;
                ConfigArgs payload = ConfigArgs.USER;
                String s = ((AccountInfo) third).getTitle();
                UserInfoController presenter = new UserInfoController(
                        launcher.context,
                        (String) second,
                        payload,
                        s
                );
                presenter.transition = TransitionType.TO_BOTTOM;
                return presenter;
            }
            case 8: {
                // Unlike the other screens, this one receives its transition through the
                // constructor, and the Completable from third is passed straight in.
                ActionScreen screen = new ActionScreen(
                        ((Dependencies) first).services,
                        (String) second,
                        null,
                        TransitionType.TO_BOTTOM,
                        (Completable) third
                );
                return screen;
            }
            default: {
                CheckoutController owner = (CheckoutController) first;
                // Second must be a SavedCard whose value is an AppSettings; its card is the only
                // element of the list sent to load.
                Card card = ((AppSettings) ((SavedCard) second).value).card;
                // The repository comes from the controller's lock field, cast to
                // PaymentRepository.
                PaymentRepository s = (PaymentRepository) owner.lock;
                // load is called as soon as get runs. The map to the card result and the
                // flat-map into checkout apply only once the returned Single is subscribed.
                Single single = s.load(Collections.singletonList(card)).toSingle();
                SingleMap map = new SingleMap<>(single, new CardResultMapper(card));
                // The mapped result is flat-mapped through CheckoutFunction with the owning
                // controller and the PaymentOptions from third.
                return new SingleFlatMap<>(map, new CheckoutFunction(owner, (PaymentOptions) third, 0));
            }
        }
    }
}
