/*
 * One adapter object stands in for many small callbacks. It implements a wide set of single-method
 * interfaces, and inside each method it casts the stored target to the type that callback needs.
 * Where one interface serves several purposes, the kind integer picks the branch, and any kind
 * value no case names falls to that method's default branch. Target and kind are fixed at
 * construction and never reassigned, so a caller must pair them correctly; a mismatched pair
 * surfaces as a ClassCastException when the callback first runs.
 */
package app.holder;

import java.util.Comparator;

import B5.H_2;
import B5.Y_2;
import B5.Z_2;

import C.E_2;
import C.b0_2;
import C.j0_2;
import C.m0_2;

import D.A_2;
import D.J_2;
import cameracore.ImageReaderProxy;

import K2.r_2;

import actions.ClearAction;

import android.text.TextUtils;

import app.passenger.events.ProfileStore;

import applepay.PaymentOption;
import app.messages.PaymentProvider;

import caching.CacheStore;

import app.dispatch.CardFormController;
import app.dispatch.CardFormModel;
import card.Images;

import cipher.CipherInfo;
import cipher.CipherSuite;

import codec.Codecs;

import app.company.CompanyInfo;

import app.booking.CompanyListSource;

import device.DeviceInfo;

import display.Displayable;

import app.urls.Candidate;

import fare.FarePresenter;
import fare.FareView;

import formatting.Formatters;

import inputs.InputField;
import inputs.LabelRow;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import json.JsonArray;
import json.JsonObject;

import labels.LabelPresenter;
import labels.LabelView;

import lambdas.Factories;

import loader.DeviceInfoLoader;

import logging.Logger;

import models.FilterContext;
import models.OptionType;
import models.Status;

import numbers.Numbers;

import parsing.ParseLog;

import payable.PayableItem;

import paymentui.CardRow;

import payments.CardPresenter;
import payments.CardRowView;
import payments.CardState;

import pinning.CertPin;

import places.DropoffSearch;
import places.PickupSearch;

import app.callbacks.BasePresenter;

import rows.AmountBadge;
import rows.AmountRow;
import rows.HeaderRow;
import rows.StatusRow;
import rows.TipBadge;
import rows.TipRow;

import search.StopSearch;

import app.inject.HeaderItem;
import app.inject.PaymentSelectionModel;

import state.FieldState;

import statusui.KeyExtractors;
import statusui.StatusView;

import model.StopKind;

import strings.AppStrings;

import tasks.EmitterThread;

import tip.TipPresenter;
import tip.TipView;

import tips.TipState;
import trip.TipsItemData;

import app.util.LoadResult;
import util.Texts;

import widgets.ActionLabel;
import widgets.FlocashSheet;
import widgets.PaymentCard;

public final class CallbackAdapter implements futureadapter.FutureResolver, Function, Predicate, app.binding.ItemBinder, io.reactivex.rxjava3.functions.Consumer, G5.a_2, E_2, J_2, af.e_2, binding.ItemBinder,
        CompletableOnSubscribe, BiFunction {
    /**
     * Selects the branch in the methods that switch on it. Methods with a single behaviour, such
     * as test, subscribe and l, ignore it.
     */
    public final int kind;
    /**
     * The object each callback acts on. Its runtime type must match what the method, or the branch
     * chosen by kind, casts it to.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the completer on the reader while synchronized on the reader's a_3 object, and
     * returns a fixed description string as the result.
     */
    private final Object setCloseResult(futureadapter.Completer completer) {
        final j0_2 reader = (j0_2) target;
        synchronized (reader.a_3) {
            reader.X = completer;
            return "ProcessingImageReader-close";
        }
    }

    /**
     * Assigns the completer under the surface's a_3 lock. The returned label is built after the
     * lock is released and includes the surface's own toString.
     */
    private final Object setTerminationResult(futureadapter.Completer completer) {
        final A_2 surface = (A_2) target;
        synchronized (surface.a_3) {
            surface.d = completer;
        }
        return "DeferrableSurface-termination(" + surface + ")";
    }

    @Override
    public void bind(final app.binding.BindingItem item, final app.binding.BindingView view) {
        final HeaderItem headerItem = (HeaderItem) item;
        final PaymentSelectionModel model = (PaymentSelectionModel) view;
        // viewType 1 gives g = 0 and the first header title, and viewType 2 gives g = 1 and the
        // second. Any other viewType sets null text on the title. Example: viewType 2 gives 2 - 1
        // = 1, so secondHeaderTitle is shown.
        final int g = headerItem.viewType - 1;
        final Displayable displayable = (Displayable) target;
        String s;
        if (g != 0) {
            if (g != 1) {
                s = null;
            } else {
                s = displayable.secondHeaderTitle();
            }
        }
        else {
            s = displayable.firstHeaderTitle();
        }
        final PaymentCard title = ((HeaderRow) model).title;
        title.setText(s);
    }

    @Override
    public void accept(Object o) {
        campaignproto.CampaignsResponse response = (campaignproto.CampaignsResponse) o;
        // Both branches receive the same response type. Kind 6 updates trigger names, and every
        // other kind runs the test-device check.
        switch (kind) {
            case 6:
                {
                    B5.b_2 triggerManager = (B5.b_2) target;
                    // Collects non-empty names from every trigger of every message. The HashSet
                    // drops duplicates, so two messages naming the same event count once.
                    HashSet set = new HashSet<>();
                    Iterator iterator = response.messages().iterator();
                    while (iterator.hasNext()) {
                        for (r5.i trigger : (Iterable<r5.i>) ((r6.c_2) iterator.next()).E()) {
                            if (!TextUtils.isEmpty(trigger.y().z())) {
                                set.add(trigger.y().z());
                            }
                        }
                    }
                    // More than 50 names only produces a log line; the whole set, however large,
                    // is still passed to the trigger manager below.
                    if (set.size() > 50) {
                        logging.InAppLog.info("Too many contextual triggers defined - limiting to 50");
                    }
                    logging.InAppLog.debug("Updating contextual triggers for the following analytics events: " + set);
                    triggerManager.c.b(set);
                    return;
                }
            default:
                {
                    Z_2 testDeviceHelper = (Z_2) target;
                    // Runs only until the device is marked as a test device. Once b is true, every
                    // later response is ignored.
                    if (!testDeviceHelper.b) {
                        boolean freshInstall = testDeviceHelper.c;
                        Y_2 prefs = testDeviceHelper.a;
                        // The pre-increment runs only while the fresh-install flag is set, because
                        // && short-circuits. On reaching 5, the flag is cleared both in memory and
                        // in prefs, so d stops counting. Example: d at 4 becomes 5, meets >= 5,
                        // and fresh_install is written false.
                        if (freshInstall && ++testDeviceHelper.d >= 5) {
                            testDeviceHelper.c = false;
                            prefs.a("fresh_install", false);
                        }
                        Iterator iterator = response.messages().iterator();
                        while (iterator.hasNext()) {
                            // The first message whose B() is true marks the device and returns, so
                            // the remaining messages are not examined.
                            if (((r6.c_2) iterator.next()).B()) {
                                testDeviceHelper.b = true;
                                prefs.a("test_device", true);
                                logging.InAppLog.info("Setting this device as a test device");
                                return;
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        CipherInfo cipherInfo = null;
        Candidate candidate = null;
        Object o = obj;
        final Object b = target;
        // Kinds 1, 2, 3, 9, 10, 21 and 27 have their own branches. Any other kind parses a stored
        // JSON string into a Candidate.
        switch (kind) {
            case 1: {
                Optional optional = (Optional) obj;
                final CardFormController controller = (CardFormController) b;
                // The cardholder name is cut only when trimToNull yields a non-null string longer
                // than maxNameLength. The cut text is written back to the name field and returned
                // in place of the input. Text within the limit, a null trim result or an empty
                // Optional is returned as received. Example: a 30-character name with
                // maxNameLength 26 becomes its first 26 characters.
                if (optional.isPresent()) {
                    final String i = Texts.trimToNull((String) optional.get());
                    if (i != null) {
                        final int maxLength = controller.maxNameLength;
                        if (i.length() > maxLength) {
                            final String trimmed = i.substring(0, maxLength);
                            ((CardFormModel) controller.presenter).cardholderName.setText(trimmed);
                            optional = Optional.of(trimmed);
                        }
                    }
                }
                return optional;
            }
            case 2: {
                final List list = (List) obj;
                final CompanyListSource source = (CompanyListSource) b;
                // An empty list switches to source.loadAll(). A non-empty one is re-emitted
                // unchanged as a single-item Observable.
                if (list.isEmpty()) {
                    return source.loadAll();
                }
                return Observable.just(list);
            }
            case 3:
                final Map map = (Map) obj;
                // The target company is the lookup key, so a company absent from the map yields
                // null.
                return map.get((CompanyInfo) b);
            case 9: {
                LinkedList entries = ((CacheStore) b).entries;
                // Builds a Completable that runs ClearAction with the store's entries list when
                // subscribed; nothing runs at this call.
                return new CompletableFromAction(new ClearAction(entries, 1));
            }
            case 10: {
                LoadResult pair = (LoadResult) o;
                StopSearch stopSearch = (StopSearch) b;
                // The query is the pair's first value. A stop kind equal to PICKUP searches
                // pickups, and any other kind searches drop-offs.
                boolean equals = ((StopKind) pair.second).equals(StopKind.PICKUP);
                String s = (String) pair.first;
                if (equals) {
                    return ((PickupSearch) stopSearch.pickupSearch).search(s);
                }
                return ((DropoffSearch) stopSearch.dropoffSearch).search(s);
            }
            case 21: {
                final DeviceInfo device = (DeviceInfo) obj;
                final ProfileStore store = ((DeviceInfoLoader) b).store;
                // Fills four identifier fields from the profile store, passing null as each
                // default, and returns the same object it was given.
                device.appsflyerId = (String) store.getString("APPSFLYER_DEVICE_ID_TAG", null);
                device.advertisingId = (String) store.getString("ADVERTISING_ID_TAG", null);
                device.osVersion = (String) store.getString("OS_VERSION_TAG", null);
                device.firebaseInstanceId = (String) store.getString("FIREBASE_APP_INSTANCE_ID_TAG", null);
                return device;
            }
            case 27: {
                final List list2 = (List) obj;
                final CompletableSubject subject = (CompletableSubject) b;
                // toSingleDefault yields a Single that emits this list once the subject completes,
                // or emits the subject's error if it fails.
                return subject.toSingleDefault(list2);
            }
            default: {
                String s = (String) o;
                Logger logger = ParseLog.logger;
                // Parsing runs only when trimToNull returns non-null; otherwise candidate stays
                // null and null is returned.
                if (Texts.trimToNull(s) != null) {
                    JsonObject json = new JsonObject(s);
                    String scheme = json.optString("scheme", null);
                    String host = json.optString("host", null);
                    // The port arrives as a string and is parsed by Numbers.parseInt, with an
                    // empty string passed when the key is missing.
                    Integer port = Numbers.parseInt(json.optString("port", ""));
                    String sni = json.optString("sni", null);
                    String hostHeader = json.optString("hostHeader", null);
                    String tlsStrategy = json.optString("tlsStrategy", null);
                    // cipherInfo is read from the raw values map, so a value of any type other
                    // than JsonObject is treated as absent rather than cast.
                    Object cipherValue = json.values.get("cipherInfo");
                    JsonObject cipherJson;
                    if (cipherValue instanceof JsonObject) {
                        cipherJson = (JsonObject) cipherValue;
                    } else {
                        cipherJson = null;
                    }
                    String transport = json.optString("transport", null);
                    String recordAncestorId = json.optString("recordAncestorId", null);
                    String sourceInfo = json.optString("sourceInfo", null);
                    byte[][] hashes = Codecs.decodeHashes(json.optString("certPublicKeyHashes", ""));
                    String certHostname = json.optString("certHostname", null);
                    // A pin is made only when at least one of the hashes or the hostname is
                    // present.
                    CertPin pin = hashes == null && certHostname == null ? null : new CertPin(hashes, certHostname);
                    candidate = Candidate.create(scheme, host, port, sni, hostHeader, Codecs.parseTlsStrategy(tlsStrategy), pin, null);
                    // Candidate.create may return null, in which case the extra fields are
                    // skipped.
                    if (candidate != null) {
                        candidate.recordAncestorId = recordAncestorId;
                        candidate.sourceInfo = sourceInfo;
                        if (cipherJson != null) {
                            JsonArray suites = cipherJson.getArray("suites");
                            String strategy = cipherJson.optString("strategy", null);
                            ArrayList list = new ArrayList<>();
                            int size = suites.values.size();
                            // Ids with no known suite are logged and dropped, so the list can be
                            // shorter than the array. Example: ids [a, b, c] with b unknown give a
                            // CipherInfo holding two suites.
                            for (int i = 0; i < size; i++) {
                                int id = suites.getInt(i);
                                // the id -> suite map is built on first use
                                CipherSuite suite = (CipherSuite) (CipherSuite.byId = (Map) Texts.lazy(CipherSuite.byId, new Factories(12))).get(id);
                                if (suite != null) {
                                    list.add(suite);
                                } else {
                                    String message = "Tried to deserialize not existing cipher: " + id;
                                    logger.warn(message);
                                }
                            }
                            cipherInfo = new CipherInfo(Codecs.parseCipherStrategy(strategy), list);
                        }
                        // Assigned even when no cipherInfo object was present, which leaves the
                        // field null.
                        candidate.cipherInfo = cipherInfo;
                        candidate.transport = transport;
                    }
                }
                if (candidate != null) {
                    // Flags the rebuilt candidate as restored before it is returned.
                    candidate.restored = true;
                }
                return candidate;
            }
        }
    }

    @Override
    public void b(m0_2 image) {
        ((E_2) target).b(image);
    }

    @Override
    public void bind(Object o, binding.BoundView view) {
        // Kinds 5, 11, 15 and 19 bind tip, amount, card and label rows. Any other kind binds a
        // status row.
        switch (kind) {
            case 5:
                {
                    TipState state = (TipState) o;
                    TipView tipView = (TipView) view;
                    BasePresenter presenter = (TipPresenter) target;
                    TipRow row = (TipRow) tipView;
                    ((PaymentCard) row.amountText.getValue()).setValue(presenter.formatters.money().format(state.amount));
                    ((TipBadge) row.badge.getValue()).setVisible(state.visible);
                    return;
                }
            case 11:
                {
                    TipsItemData data = (TipsItemData) o;
                    FareView fareView = (FareView) view;
                    FarePresenter presenter = (FarePresenter) target;
                    AmountRow row = (AmountRow) fareView;
                    ((PaymentCard) row.amountText.getValue()).setValue(data.value != 0.0
                            ? presenter.formatters.decimals().format(data.value)
                            : presenter.texts().zeroAmountLabel());
                    ((AmountBadge) row.badge.getValue()).setVisible(data.selected);
                    return;
                }
            case 15:
                {
                    CardState state = (CardState) o;
                    CardRowView rowView = (CardRowView) view;
                    BasePresenter presenter = (CardPresenter) target;
                    CardRow row = (CardRow) rowView;
                    FlocashSheet logoImage = row.logoImage;
                    String logo = state.logo;
                    // Images.load fills the logo view from the state's logo value using the
                    // presenter's context.
                    Images.load(presenter.context, logo, logoImage);
                    PaymentCard titleText = row.titleText;
                    titleText.setText(state.title);
                    InputField input = row.input;
                    input.setText(state.fieldText);
                    input.setState(state.error ? FieldState.ERROR : FieldState.NORMAL);
                    row.checkMark.setVisible(state.checked);
                    boolean editable = state.editable;
                    boolean removable = state.removable;
                    // The actions area shows if any of editable, defaultable or removable is set.
                    // The action button shows only for removable or editable, and the remove label
                    // wins when both are set. Example: a defaultable-only card shows the actions
                    // area with the button hidden.
                    boolean hasActions = editable || state.defaultable || removable;
                    row.actions.setVisible(hasActions);
                    ActionLabel actionButton = row.actionButton;
                    if (!removable && !editable) {
                        actionButton.setVisible(false);
                    } else {
                        actionButton.setVisible(true);
                        Formatters formatters = presenter.formatters;
                        actionButton.setText(removable ? formatters.strings().removeLabel() : formatters.strings().editLabel());
                    }
                    return;
                }
            case 19:
                {
                    OptionType type = (OptionType) o;
                    LabelView labelView = (LabelView) view;
                    BasePresenter presenter = (LabelPresenter) target;
                    PaymentCard title = ((LabelRow) labelView).title;
                    AppStrings strings = presenter.formatters.strings();
                    // Ordinals 0 to 4 map to fixed strings, with ordinal 3 shown as the none
                    // label. Ordinals from 5 up fall back to the value's own label field.
                    int ordinal = type.ordinal();
                    String s = ordinal != 0
                            ? ordinal != 1
                            ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? type.label : strings.fifthOptionLabel()
                            : strings.noneLabel() : strings.thirdOptionLabel() : strings.secondOptionLabel()
                            : strings.firstOptionLabel();
                    title.setText(s);
                    return;
                }
            default:
                {
                    PayableItem item = (PayableItem) o;
                    StatusView statusView = (StatusView) view;
                    FarePresenter presenter = (FarePresenter) target;
                    StatusRow row = (StatusRow) statusView;
                    PaymentCard title = row.title;
                    Status status = item.status;
                    Formatters formatters = presenter.formatters;
                    String s;
                    // A null status shows the presenter's none label. Ordinal 1 shows the
                    // reason-bearing text when the reason is not blank, ordinal 5 shows its own
                    // label, and any other status shows its toString(). The subtitle always shows
                    // the formatted amount.
                    if (status == null) {
                        s = presenter.texts().noneLabel();
                    } else {
                        int ordinal = status.ordinal();
                        if (ordinal != 1) {
                            s = ordinal != 5 ? item.status.toString() : formatters.strings().fifthStatusLabel();
                        } else {
                            String reason = item.reason;
                            s = Texts.isNotBlank(reason) ? formatters.strings().statusWithReason(reason) : formatters.strings().statusWithoutReason();
                        }
                    }
                    title.setText(s);
                    PaymentCard subtitle = row.subtitle;
                    String amount = formatters.money().format(item.amount);
                    subtitle.setText(amount);
                    return;
                }
        }
    }

    @Override
    public void e(G5.b_2 provider) {
        B5.M_2 holder = (B5.M_2) target;
        // Calls get() at the moment e is invoked and stores the result in the holder's a field.
        holder.a = provider.get();
    }

    public void sendBytes(byte[] bytes) {
        // Builds an event from the bytes with d_2.DEFAULT and a new callback constructed with 15,
        // then passes both to the target's a method.
        H2.a_2 event = new H2.a_2(bytes, H2.d_2.DEFAULT, null);
        H6.e_2 callback = new H6.e_2(15);
        ((r_2) target).a(event, callback);
    }

    @Override
    public void h(kf.i event) {
        ((H_2) ((b6.c_2) target).b).getClass();
    }

    @Override
    public void l(ImageReaderProxy imageReader) {
        b0_2 reader = (b0_2) target;
        // Counts the incoming image under the reader's a_3 lock. The proxy is handed to k only
        // after the lock is released.
        synchronized (reader.a_3) {
            reader.c++;
        }
        reader.k(imageReader);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        EmitterThread thread = (EmitterThread) target;
        // The emitter is set before start(), so the started thread sees it. Reversing these two
        // steps would let the thread begin running before the emitter is set.
        thread.emitter = emitter;
        thread.start();
    }

    @Override
    public boolean test(Object o) {
        PaymentOption option = (PaymentOption) o;
        PaymentProvider provider = (PaymentProvider) target;
        // An option passes only when its method is the one paired with the target provider. Each
        // of the two named providers accepts exactly one method constant, and any other provider
        // rejects every option.
        return provider == PaymentProvider.NATIVE && option.method == PaymentProvider.BY_NATIVE_APPLE_PAY
                || provider == PaymentProvider.STRIPE && option.method == PaymentProvider.BY_STRIPE_APPLE_PAY;
    }

    @Override
    public Object initialize(futureadapter.Completer completer) {
        // Kinds 0, 14, 16 and 25 have their own branches. Any other kind stores the completer on
        // the processor under its b lock.
        switch (kind) {
            case 0:
                {
                    RepeatingRequestStartWaiter waiter = (RepeatingRequestStartWaiter) target;
                    waiter.completer = completer;
                    return "WaitForRepeatingRequestStart[" + waiter + "]";
                }
            case 14:
                return setCloseResult(completer);
            case 16:
                return setTerminationResult(completer);
            case 25:
                {
                    java.util.concurrent.Executor executor = camera.CameraExecutors.direct();
                    java.util.concurrent.CompletableFuture future = (java.util.concurrent.CompletableFuture) target;
                    // Hands the future, the completer and the executor from
                    // CameraExecutors.direct() to FutureOps.propagate; the returned label names
                    // the future.
                    futures.FutureOps.propagate(future, completer, executor);
                    return "nonCancellationPropagating[" + future + "]";
                }
            default:
                {
                    H.l_2 processor = (H.l_2) target;
                    synchronized (processor.b) {
                        processor.h = completer;
                        return "YuvToJpegProcessor-close";
                    }
                }
        }
    }

    @Override
    public Object apply(Object o, Object o1) {
        List list = (List) o;
        Optional optional = (Optional) o1;
        Stream stream = list.stream();
        FilterContext context = (FilterContext) optional.orElse(null);
        // The target receives the stream and the context, which is null when the Optional is
        // empty. Its result is sorted by the first key descending, then the second key ascending,
        // then the third key descending, and collected into a new list. Example: first keys 3 and
        // 1 come out 3 before 1.
        return (List) ((Stream) ((java.util.function.BiFunction) target).apply(stream, context))
                .sorted(Comparator.comparing(new KeyExtractors(8),
                Comparator.reverseOrder()).thenComparing(new KeyExtractors(9)).thenComparing(new KeyExtractors(10), Comparator.reverseOrder()))
                .collect(Collectors.toList());
    }
}
