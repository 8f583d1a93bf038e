/*
 * Builds one object per get() call by switching on an integer kind and casting the two captured
 * values to the types that branch expects. Most branches take a ScreenContext from a Dependencies
 * or ControllerLauncher in the first value, build a screen controller or presenter around the
 * payload in the second, set its transition and return it. Kinds 5, 6 and 7 also write the new
 * object back onto the step passed in the first value. Kind 19 instead filters pickup options into
 * a set, and kinds 0 and 1 return a boolean and a string. Values of the wrong type only fail, with
 * ClassCastException, when get() runs.
 */
package app.config;

import app.account.AccountModel;
import app.account.AccountPresenter;
import app.logging.EventTracker;
import transition.TransitionType;
import app.cards.CardsListView;
import app.cards.CardsController;
import app.content.ResourceProvider;
import app.presentation3.ScreenFactory;
import app.dispatch.ActionDispatcher;
import app.format.ValueFormatter;
import app.cards.CardFields;
import app.gallery.GalleryKey;
import app.pickup.PickupAreas;
import app.image.ImageUrl;
import app.presentation3.ControllerLauncher;
import app.links.LinkPresenter;
import app.links.LinkResolver;
import app.matching.OfferMatcher;
import app.pickup.Candidate;
import app.pickup.CandidateGroup;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.Card;
import app.pickup.DeliveryType;
import app.model.DocumentInfo;
import app.model.GeoPoint;
import app.model.InfoContent;
import app.model.LinkInfo;
import app.pickup.Offer;
import app.pickup.OfferOption;
import app.model.ProfileResult;
import app.protocol.SessionExtras;
import app.payment.TransactionDetailsPresenter;
import transactions.Transaction;
import app.payment.PlaceEditPresenter;
import app.payment.PreorderPresenter;
import app.payment.ResourceHolder;
import app.payment.TextPresenter;
import app.payment.ValuePresenter;
import app.payment.WalletPresenter2;
import app.payment.flow.ThreeDsPresenter;
import app.pickup.PickupFilter;
import app.postflow.PostCallback;
import app.browser.UrlOutcome;
import app.time.TimeProvider;
import app.context.ScreenContext;
import app.routing.Route;
import app.session.AuthState;
import app.account.AccountScreen;
import app.cards2.CardsPresenter;
import app.signup.DocumentPresenter;
import app.signup.InfoPresenter;
import app.signup.InfoType;
import app.signup.MappingFunction;
import app.signup.ResultCallback;
import app.signup.ScreenController;
import app.signup.StateCommandHandler;
import callbacks.Reloadable;
import app.signup.UpdateDialogPresenter;
import app.startup.AppUpdateStep;
import app.startup.InitializeAppStep;
import app.startup.ProfileStep;
import app.startup.ProfileTask;
import app.content.Strings;
import app.sync.NamedBytes;
import app.timer.TimeoutTask;
import app.content.TextProvider;
import app.util.CollectionUtils;
import app.values.ValueSubject;
import app.wallet.WalletNavigation;
import factory.Dependencies;
import app.content.AmountText;
import app.signup.UpdateDialogNavigator;
import presenter.BaseController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/** Creates the object selected by {@code kind} from the two captured values. */
public final class ActionSupplier implements Supplier {
    /**
     * Selects the branch in get(). Values 0 to 20 each have a case, and any other value, negative
     * ones included, falls to the default LinkPresenter branch.
     */
    public final int kind;
    /**
     * Its expected type depends on kind: ResultItem for 0, ResourceProvider for 1, a step object
     * for 5 to 7, PickupFilter for 19, and Dependencies or ControllerLauncher for most screen
     * kinds.
     */
    public final Object first;
    /**
     * Usually the payload handed to the built object; kind 19 reads it as a Set of offer ids and
     * kind 0 as the String to compare against.
     */
    public final Object second;

    /**
     * Stores the values without checks, so a type mismatch surfaces only at get().
     */
    public ActionSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // Read once before the switch: TO_BOTTOM is used by kinds 10, 11, 17 and 20, and
        // LEFT_TO_RIGHT by kinds 8, 9, 12, 15, 16 and 18.
        TransitionType bottomTransition = TransitionType.TO_BOTTOM;
        TransitionType leftToRightTransition = TransitionType.LEFT_TO_RIGHT;
        Object secondValue = second;
        Object firstValue = first;
        switch (kind) {
            case 0:
                // Kind 0 yields true only when the key's current string equals the second value. A
                // null second value gives false, but a null key string throws
                // NullPointerException.
                return ((String) ((ResultItem) firstValue).key.get()).equals((String) secondValue);
            case 1:
                {
                    Strings strings = ((ResourceProvider) firstValue).getStrings();
                    AmountText navigation = (AmountText) secondValue;
                    // The amount is formatted by ValueFormatter first, and the resulting text is
                    // then inserted into the template through Strings.format.
                    return strings.format(navigation.template, ValueFormatter.format(navigation.amount));
                }
            case 2:
                {
                    Reloadable host = (Reloadable) firstValue;
                    // getClass() serves only as a null check, so a null host throws
                    // NullPointerException here, before the presenter is built.
                    host.getClass();
                    Route route = (Route) secondValue;
                    return new ThreeDsPresenter(route, host);
                }
            // Dereferences the screen's component and its controller providers first, so a null
            // in that chain throws before the presenter exists.
            case 3:
                {
                    ((AccountScreen) firstValue).host.controllers.getClass();
                    Route route = (Route) secondValue;
                    BaseController controller = new AccountPresenter(route);
                    // The model is read from the controller's presenter field, so all toolbar
                    // changes below apply to the instance that is returned.
                    AccountModel model = (AccountModel) controller.presenter;
                    model.toolbar.setLeftIcon(controller.icons.get("ARROW_LEFT"));
                    TextProvider config = controller.config.textProvider;
                    String text = config.getStrings().getBackText();
                    model.toolbar.setContentDescription(text);
                    String title = config.getStrings().getAccountTitle();
                    model.toolbar.setTitle(title);
                    MappingFunction mapping = new MappingFunction(6);
                    // The click handler is a MappingFunction built with selector 6, unlike kind 4,
                    // which binds the click to the presenter's close method.
                    model.toolbar.setOnClick(mapping);
                    return controller;
                }
            // Same pattern as kind 3, but the icon is hidden rather than set, and a click closes
            // the screen through the presenter itself.
            case 4:
                {
                    ((CardsPresenter) firstValue).component.controllers.getClass();
                    Route route = (Route) secondValue;
                    CardsController presenter = new CardsController(route, 2);
                    CardsListView model = (CardsListView) presenter.presenter;
                    // Passing null removes the navigation icon while still setting the back-text
                    // content description below.
                    model.toolbar.setNavigationIcon(null);
                    TextProvider config = presenter.config.textProvider;
                    String text = config.getStrings().getBackText();
                    model.toolbar.setContentDescription(text);
                    String title = config.getStrings().getCardsTitle();
                    model.toolbar.setTitle(title);
                    Runnable mapping = presenter::close;
                    model.toolbar.setOnClick(mapping);
                    return presenter;
                }
            case 5:
                {
                    ProfileStep profileStep = (ProfileStep) firstValue;
                    profileStep.getClass();
                    ScreenContext holder = profileStep.resources;
                    ProfileResult profile = (ProfileResult) secondValue;
                    // The assignment expression both stores the new task on profileTask and
                    // returns it, so the step and the caller share one instance.
                    return profileStep.profileTask = new ProfileTask(profileStep, holder, profile);
                }
            case 6:
                {
                    InitializeAppStep step = (InitializeAppStep) firstValue;
                    ScreenContext holder = step.host.resources;
                    TimeoutTask timeoutTask = step.timeoutTask;
                    UpdateDialogPresenter presenter = new UpdateDialogPresenter(holder, timeoutTask);
                    // The presenter is stored on the step before pendingMessage and showState, so
                    // the step already refers to it while showState runs.
                    step.stepScreen = presenter;
                    // The app version from the step's session becomes the pending message before
                    // the state is shown.
                    presenter.pendingMessage = step.session.appVersion;
                    presenter.showState((AuthState) secondValue);
                    // Returns whatever stepScreen holds after showState, rather than the local
                    // presenter variable.
                    return step.stepScreen;
                }
            case 7:
                {
                    AppUpdateStep step = (AppUpdateStep) firstValue;
                    // Kind 7 mirrors kind 6, but passes the step's delegate instead of a timeout
                    // task and takes the pending message from the step itself.
                    UpdateDialogNavigator tagged = step.delegate;
                    ScreenContext holder = step.host.resources;
                    UpdateDialogPresenter presenter = new UpdateDialogPresenter(holder, tagged);
                    step.stepScreen = presenter;
                    presenter.pendingMessage = step.message;
                    presenter.showState((AuthState) secondValue);
                    return step.stepScreen;
                }
            case 8:
                {
                    // A new dispatcher is built for each call, so no two preorder presenters share
                    // one.
                    ActionDispatcher dispatcher = new ActionDispatcher(8);
                    ScreenContext holder = ((Dependencies) firstValue).context;
                    TimeProvider request = (TimeProvider) secondValue;
                    ScreenController controller = new PreorderPresenter(holder, request, dispatcher);
                    controller.transition = leftToRightTransition;
                    return controller;
                }
            case 9:
                {
                    InfoType type = InfoType.GET_IN_TOUCH;
                    ScreenContext holder = ((Dependencies) firstValue).context;
                    InfoContent content = (InfoContent) secondValue;
                    ScreenController controller = new InfoPresenter(holder, type, content);
                    controller.transition = leftToRightTransition;
                    return controller;
                }
            case 10:
                {
                    ScreenContext holder = ((Dependencies) firstValue).context;
                    SessionExtras extras = (SessionExtras) secondValue;
                    // ResourceHolder receives both transitions through its constructor instead of
                    // through a transition field, with TO_BOTTOM passed for both.
                    return new ResourceHolder(holder, extras, true, true, bottomTransition, bottomTransition, true);
                }
            case 11:
                {
                    Dependencies factory = (Dependencies) firstValue;
                    // Null check on the factory, made before the fields' address is read.
                    factory.getClass();
                    CardFields fields = (CardFields) secondValue;
                    // The address builder comes from the card fields and seeds the edit presenter;
                    // the id and text are copied onto it afterwards.
                    AddressBuilder addressBuilder = fields.getAddress();
                    ScreenContext holder = factory.context;
                    PlaceEditPresenter place = new PlaceEditPresenter(holder, addressBuilder, false);
                    place.placeId = fields.id;
                    place.instructions = fields.getText();
                    Address3 address = place.placeData.address;
                    // The null test keeps a place without an address from throwing; addressLine
                    // then stays null.
                    place.addressLine = address != null ? address.addressDetails : null;
                    place.transition = bottomTransition;
                    return place;
                }
            case 12:
                {
                    Dependencies factory = (Dependencies) firstValue;
                    factory.getClass();
                    WalletNavigation navigation = (WalletNavigation) secondValue;
                    // The card is built from the wallet navigation's card id, and the navigation
                    // itself is also passed to the presenter.
                    Card card = Card.of(navigation.cardId);
                    ScreenContext holder = factory.context;
                    ScreenController controller = new WalletPresenter2(holder, true, card, navigation);
                    controller.transition = leftToRightTransition;
                    return controller;
                }
            case 13:
                {
                    ScreenContext holder = ((Dependencies) firstValue).context;
                    TextPresenter presenter = new TextPresenter(holder);
                    // The text is assigned after construction, so the constructor runs while text
                    // is still unset.
                    presenter.text = (String) secondValue;
                    return presenter;
                }
            case 14:
                {
                    ScreenContext holder = ((Dependencies) firstValue).context;
                    ValueSubject subject = (ValueSubject) secondValue;
                    return new ValuePresenter(holder, subject);
                }
            case 15:
                {
                    ScreenContext holder = ((Dependencies) firstValue).context;
                    Transaction option = (Transaction) secondValue;
                    ScreenController controller = new TransactionDetailsPresenter(holder, option);
                    controller.transition = leftToRightTransition;
                    return controller;
                }
            case 16:
                {
                    ScreenContext holder = ((ControllerLauncher) firstValue).context;
                    DocumentInfo document = (DocumentInfo) secondValue;
                    ScreenController controller = new DocumentPresenter(holder, document);
                    controller.transition = leftToRightTransition;
                    return controller;
                }
            case 17:
                {
                    ScreenContext holder = ((ControllerLauncher) firstValue).context;
                    ScreenController controller = new StateCommandHandler(holder, 0);
                    // The callback is set before the image option, and the bottom transition is
                    // applied last.
                    controller.callback = new ResultCallback(2);
                    ImageUrl image = (ImageUrl) secondValue;
                    // The image travels to the handler under the SHOW_IMAGE key, not as a
                    // constructor argument.
                    controller.setOption(GalleryKey.SHOW_IMAGE, image);
                    controller.transition = bottomTransition;
                    return controller;
                }
            case 18:
                {
                    InfoType type = InfoType.LEGAL;
                    ScreenContext holder = ((Dependencies) firstValue).context;
                    InfoContent content = (InfoContent) secondValue;
                    ScreenController controller = new InfoPresenter(holder, type, content);
                    controller.transition = leftToRightTransition;
                    // Same as kind 9, but with the LEGAL info type.
                    return controller;
                }
            case 19:
                {
                    PickupFilter filter = (PickupFilter) firstValue;
                    // Null check on the filter, made before any of its fields are read.
                    filter.getClass();
                    EventTracker tracker = OfferMatcher.tracker;
                    Set set = (Set) secondValue;
                    // The empty set below is returned when the id set is null or empty, the
                    // candidate is null, or the location is null. Example: ids {a}; a group holds
                    // offer a, reachable, with option o1 listing PICKUP and option o2 with null
                    // types, and offer b. The result is {o1}: b is not requested and o2 has no
                    // types.
                    if (!CollectionUtils.isNullOrEmpty(set)) {
                        Candidate candidate = filter.candidate;
                        if (candidate != null) {
                            GeoPoint point = filter.location;
                            if (point != null) {
                                DeliveryType pickupType = DeliveryType.PICKUP;
                                // A HashSet, so an option reached through more than one offer is
                                // counted once, by its equals.
                                HashSet found = new HashSet<>();
                                Iterator candidates = CollectionUtils.orEmpty(candidate.groups).iterator();
                                // Collect the options of the requested, reachable offers that allow pickup
                                while (candidates.hasNext()) {
                                    CandidateGroup group = (CandidateGroup) candidates.next();
                                    for (Offer offer : (List<Offer>) CollectionUtils.orEmpty(group.offers)) {
                                        // Both tests must pass: a requested offer outside the
                                        // pickup area for the location contributes nothing.
                                        if (set.contains(offer.id) && PickupAreas.isReachable(point, offer)) {
                                            for (OfferOption option : (List<OfferOption>) CollectionUtils.orEmpty(offer.options)) {
                                                ArrayList types = option.deliveryTypes;
                                                if (types != null && types.contains(pickupType)) {
                                                    found.add(option);
                                                }
                                            }
                                        }
                                    }
                                }
                                return found;
                            }
                        }
                    }
                    // Collections.emptySet() cannot be modified, unlike the HashSet returned when
                    // options are collected.
                    return Collections.emptySet();
                }
            case 20:
                {
                    ScreenContext holder = ((Dependencies) firstValue).context;
                    // Built with mode 1, where kind 17 uses 0; the callback and option differ as
                    // well.
                    ScreenController controller = new StateCommandHandler(holder, 1);
                    // Throws when the screen has no host, before the callback and
                    // argument are set.
                    controller.getHost().handler().getClass();
                    controller.callback = new PostCallback(4);
                    NamedBytes namedBytes = (NamedBytes) secondValue;
                    // The named bytes are handed over under the POST_URL key, and the transition
                    // is set last.
                    controller.setOption(UrlOutcome.POST_URL, namedBytes);
                    controller.transition = bottomTransition;
                    return controller;
                }
            default:
                {
                    TextProvider source = (TextProvider) firstValue;
                    // The default branch takes both the strings and the link resolver from one
                    // TextProvider and pairs them with the link in the second value.
                    Strings strings = source.getStrings();
                    LinkResolver resolver = source.getLinks();
                    LinkInfo url = (LinkInfo) secondValue;
                    return new LinkPresenter(url, strings, resolver);
                }
        }
    }
}
