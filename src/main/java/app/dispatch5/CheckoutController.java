/*
 * Holds checkout state and helpers whose meaning depends on which constructor built the instance,
 * all kept in the same untyped fields. One variant carries id tables for tinting, one keeps card
 * sets guarded by a lock, one wires payment, settings and encryption services, and one wires card
 * store, selection and wallet repositories. Payments flow from payAll or buildPaymentRequest
 * through RxJava chains into the remote payment service. observeCardsFlow turns each card store
 * snapshot into provider lists via SingleFlatMapFunction and ProcessOrderFunction. Calling a
 * method on an instance from the wrong constructor fails at its first cast or dereference.
 */
package app.dispatch5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.places.FunctionAdapter;
import app.registry.EncryptedCardRequest;
import camera.CaptureSession;
import capture.SessionStateCallback;
import app.executor.TaskExecutor;
import crypto.FieldEncryptor;
import payment.PaymentService;
import androidx.core.graphics.ColorUtils;
import app.dispatch3.MultiTypeHolder;
import logging.Loggers;
import app.model.Card;
import model.EncryptedCardForm;
import network.RemotePaymentService;
import network.ResponseFunction;
import referrer.InstallReferrerListener;
import repository.CardStoreRepository;
import repository.SelectionRepository;
import repository.WalletRepository;
import androidx.appcompat.content.res.AppCompatResources;
import security.Encryptor;
import settings.SettingsStore;
import storage.CacheFunction;
import stores.CardStore;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import theme.ThemeColors;
import app.util.CollectionUtils;

public final class CheckoutController {
    public Object cardSet;
    public Object containerSet;
    public final Object executor;
    public Object listenerCallback;
    public Object listenerSet;
    public final Object lock;

    /**
     * Only variant 3 fills the id tables that getTintList searches (lock, cardSet,
     * listenerCallback), plus executor, containerSet and listenerSet. Any other variant stores two
     * empty HashMaps and an empty list and leaves cardSet, listenerSet and listenerCallback null.
     */
    public CheckoutController(int variant) {
        switch (variant) {
            case 3:
                this.executor = new int[]{2131230847, 2131230845, 2131230771};
                this.lock = new int[]{2131230795, 2131230830, 2131230802, 2131230797, 2131230798, 2131230801, 2131230800};
                this.containerSet = new int[]{2131230844, 2131230846, 2131230788, 2131230840, 2131230841, 2131230842, 2131230843};
                this.listenerSet = new int[]{2131230820, 2131230786, 2131230819};
                this.cardSet = new int[]{2131230838, 2131230848};
                this.listenerCallback = new int[]{2131230774, 2131230780, 2131230775, 2131230781};
                return;
            default:
                this.executor = new HashMap();
                this.lock = new HashMap();
                this.containerSet = Collections.emptyList();
                return;
        }
    }

    /**
     * Service wiring used by buildPaymentRequest, encryptField and processBatch. lock holds the
     * PaymentRepository, listenerSet a MultiTypeHolder whose payload must be the
     * RemotePaymentService, and cardSet the encryptor, later cast to FieldEncryptor. executor
     * holds a logger, and listenerCallback stays null.
     */
    public CheckoutController(PaymentRepository paymentRepository, SettingsStore settingsStore, MultiTypeHolder multiTypeHolder, Encryptor encryptor) {
        this.executor = Loggers.forClass(CheckoutController.class);
        this.lock = paymentRepository;
        this.containerSet = settingsStore;
        this.listenerSet = multiTypeHolder;
        this.cardSet = encryptor;
    }

    /**
     * Linear scan; an empty array gives false, and duplicate entries change nothing.
     */
    public static boolean containsId(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The four entries are matched in order. Disabled gets the theme's disabled colour; pressed
     * and focused get the theme colour composited over the given colour; any other state gets the
     * colour itself.
     */
    public static ColorStateList createColorStateList(Context context, int color) {
        int[] colors = new int[4];
        int normalColor = ThemeUtils.getThemeAttrColor(context, 2130968852);
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968849);
        colors[1] = ColorUtils.compositeColors(normalColor, color);
        colors[2] = ColorUtils.compositeColors(normalColor, color);
        colors[3] = color;
        return new ColorStateList(new int[][]{ThemeColors.DISABLED_STATE_SET, ThemeColors.PRESSED_STATE_SET, ThemeColors.FOCUSED_STATE_SET, ThemeColors.EMPTY_STATE_SET}, colors);
    }

    /**
     * Builds a three-layer drawable of side dimensionPixelSize. Each source is reused when it
     * already is a BitmapDrawable of exactly that size; otherwise it is drawn once onto a new
     * ARGB_8888 bitmap. For example, with a 16px dimension and a 24x24 source, setBounds makes the
     * source draw into a 16x16 bitmap.
     */
    public static LayerDrawable createProgressDrawable(ResourceManagerInternal resourceLoader, Context context, int dimensionId) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimensionId);
        Drawable progressDrawable = resourceLoader.getDrawable(context, 2131230834);
        Drawable secondaryDrawable = resourceLoader.getDrawable(context, 2131230835);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable tiledDrawable;
        if ((progressDrawable instanceof BitmapDrawable) && progressDrawable.getIntrinsicWidth() == dimensionPixelSize && progressDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable = (BitmapDrawable) progressDrawable;
            // The progress layer is a separate BitmapDrawable over the same bitmap, so setting its
            // tile mode leaves the background layer untiled.
            tiledDrawable = new BitmapDrawable(bitmapDrawable.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, config);
            Canvas canvas = new Canvas(createBitmap);
            progressDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            progressDrawable.draw(canvas);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            tiledDrawable = new BitmapDrawable(createBitmap);
        }
        // Repeats the bitmap horizontally across the progress layer's bounds.
        tiledDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable bitmapDrawable2;
        if ((secondaryDrawable instanceof BitmapDrawable) && secondaryDrawable.getIntrinsicWidth() == dimensionPixelSize && secondaryDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable2 = (BitmapDrawable) secondaryDrawable;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, config);
            Canvas canvas2 = new Canvas(createBitmap2);
            secondaryDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondaryDrawable.draw(canvas2);
            bitmapDrawable2 = new BitmapDrawable(createBitmap2);
        }
        // Layers draw bottom to top. The ids let a progress widget find the background, secondary
        // progress and progress layers.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable2, tiledDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * mutate() gives the drawable its own state. Without it, the SRC_IN filter (which keeps the
     * drawable's alpha and replaces its colour) would also tint other drawables sharing that
     * state.
     */
    public static void tintDrawable(Drawable drawable, int color) {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        drawable.mutate().setColorFilter(ResourceManagerInternal.getPorterDuffColorFilter(color, mode));
    }

    /**
     * Items pass a ControllerFunction side step, two filters around a map, then one payment Single
     * each. flatMapSingle runs them concurrently, so toList gathers results in completion order,
     * not input order. An empty collection, or one filtered to nothing, yields an empty list.
     */
    public Single payAll(Collection collection, PaymentOptions paymentOptions) {
        Observable filtered = Observable.fromIterable(collection).doOnNext(new ControllerFunction(this, 1));
        FunctionAdapter functionAdapter = new FunctionAdapter(16);
        filtered.getClass();
        return new ObservableFilter(new ObservableFilter(filtered, functionAdapter).map(new FunctionAdapter(17)), new DispatchFunction(paymentOptions, 0)).flatMapSingle(new PaymentFunction(this, paymentOptions, 1)).toList();
    }

    /**
     * Needs paymentOptions from the card-form constructor with non-null installments, and this
     * controller from the service-wiring constructor. Every field is normalized, then encrypted
     * with key.
     */
    public Single buildPaymentRequest(Card card, String key, PaymentOptions paymentOptions) {
        EncryptedCardForm form = new EncryptedCardForm();
        form.number = encryptField((String) paymentOptions.observableSource, key);
        Integer month = (Integer) paymentOptions.installments;
        // Pads the month to two digits: 3 becomes "03", while 12 stays "12".
        form.expiryMonth = encryptField(month.intValue() < 10 ? "0" + month : String.valueOf(month), key);
        form.expiryYear = encryptField(String.valueOf((Integer) paymentOptions.amount), key);
        form.user = encryptField((String) paymentOptions.userSource, key);
        form.payment = encryptField((String) paymentOptions.paymentSource, key);
        form.card = encryptField((String) paymentOptions.cardSource, key);
        form.email = encryptField((String) paymentOptions.emailSource, key);
        form.name = encryptField((String) paymentOptions.nameSource, key);
        String taxId = (String) paymentOptions.taxIdSource;
        // Upper-cases the tax id before encryption; a null tax id passes straight to encryptField.
        form.taxId = encryptField(taxId != null ? taxId.toUpperCase() : null, key);
        form.phone = encryptField((String) paymentOptions.phoneSource, key);
        form.address = encryptField((String) paymentOptions.addressSource, key);
        form.city = encryptField((String) paymentOptions.citySource, key);
        form.zip = encryptField((String) paymentOptions.zipSource, key);
        // A freshly generated key is encrypted with key and travels with the payload as
        // encryptedKey.
        String encryptedKey = ((FieldEncryptor) ((Encryptor) this.cardSet)).encrypt(((FieldEncryptor) ((Encryptor) this.cardSet)).generateKey(), key);
        RemotePaymentService service = (RemotePaymentService) ((PaymentService) ((MultiTypeHolder) this.listenerSet).payload);
        EncryptedCardRequest request = new EncryptedCardRequest(card);
        request.encryptedKey = encryptedKey;
        Single single;
        // If serializing the form fails, no request is sent and the chain carries the IOException
        // as an error instead.
        send: {
            try {
                request.payload = CollectionUtils.serialize(form);
            } catch (IOException e) {
                single = Single.error(e);
                break send;
            }
            Single sent = service.client.api.send(request).map(new ResponseFunction(2));
            single = sent.map(new CacheFunction(service.cache, 6));
        }
        // The flatMap covers both branches, so a serialization error skips PaymentFunction and
        // reaches the subscriber.
        return single.flatMap(new PaymentFunction(this, paymentOptions, 2));
    }

    /**
     * When normalization yields null, null is returned without calling the encryptor, and that
     * form field stays null.
     */
    public String encryptField(String value, String key) {
        String normalized = CollectionUtils.normalize(value);
        return normalized != null ? ((FieldEncryptor) ((Encryptor) this.cardSet)).encrypt(normalized, key) : normalized;
    }

    /**
     * Copies under the lock, so callers get an insertion-ordered snapshot they can iterate while
     * other threads change the set. Needs the TaskExecutor constructor.
     */
    public ArrayList getSavedCards() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList((LinkedHashSet) this.containerSet);
        }
        return arrayList;
    }

    /**
     * Same snapshot rule, over listenerSet.
     */
    public ArrayList getPendingCards() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList((LinkedHashSet) this.listenerSet);
        }
        return arrayList;
    }

    /**
     * Same snapshot rule, over cardSet, the set addListener adds to.
     */
    public ArrayList getFailedCards() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList((LinkedHashSet) this.cardSet);
        }
        return arrayList;
    }

    /**
     * Needs the six-argument constructor: containerSet must be a CardStoreRepository and
     * listenerSet a SelectionRepository. combineLatest emits nothing until both sources have
     * emitted once, then again on each change of either.
     */
    public Observable observeCards() {
        // The cards left out (CollectionFunctions 3 takes a collection): the selected option's, if there is one.
        return Observable.combineLatest(observeCardsFlow().map(new FunctionAdapter(29)), ((SelectionRepository) this.listenerSet).observe().map(selected -> ((java.util.Optional) selected).stream().toList()), new CollectionFunctions(3));
    }

    public Observable observeCardsFlow() {
        CardStore cardStore = ((CardStoreRepository) this.containerSet).store;
        // Starts from the store's current entries, so subscribers get a result without waiting for
        // an update. Each snapshot becomes one provider list through SingleFlatMapFunction mode 1.
        // flatMap with unbounded concurrency keeps earlier snapshots' work running, so lists may
        // arrive out of snapshot order.
        return cardStore.updates.startWithItem(cardStore.entries.values()).flatMap(new SingleFlatMapFunction(this, 1), Integer.MAX_VALUE);
    }

    /**
     * The checkout under way (the payment option selected at checkout) as an Optional, empty while
     * none is, now and on each change. Needs the six-argument constructor: listenerSet must be a
     * SelectionRepository.
     */
    public Observable observeState() {
        return ((SelectionRepository) this.listenerSet).observe();
    }

    /**
     * The wallets' top-up limits (checkout.CardOption lists), now and on each change. Needs the
     * six-argument constructor: listenerCallback must be a WalletRepository.
     */
    public Observable limits() {
        return ((WalletRepository) this.listenerCallback).observeTopUpLimits();
    }

    public Maybe processBatch(List list) {
        // An empty Maybe from the repository completes empty without calling ControllerFunction.
        // Needs the service-wiring constructor.
        return ((PaymentRepository) this.lock).load(list).map(new ControllerFunction(this, 0));
    }

    /**
     * Returns saved cards followed by failed cards; pending cards are left out. Both getters
     * re-enter the lock already held here, so the two copies come from one consistent moment.
     */
    public ArrayList getAllCards() {
        ArrayList arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList();
            arrayList.addAll(getSavedCards());
            arrayList.addAll(getFailedCards());
        }
        return arrayList;
    }

    /**
     * Fixed ids are checked before the id tables, so a fixed id wins over a table entry, and
     * unknown ids return null. Needs the variant-3 constructor, as lock, cardSet and
     * listenerCallback are cast to int arrays.
     */
    public ColorStateList getTintList(Context context, int id) {
        if (id == 2131230791) {
            return AppCompatResources.getColorStateList(context, 2131099669);
        }
        if (id == 2131230837) {
            return AppCompatResources.getColorStateList(context, 2131099672);
        }
        if (id == 2131230836) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeUtils.getThemeAttrColorStateList(context, 2130968903);
            // A stateful theme list supplies its own disabled and default colours. Otherwise both
            // come from the attribute directly, the disabled one via getDisabledThemeAttrColor.
            if (thumbColors != null && thumbColors.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968851);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968903);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968851);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130968903);
            }
            return new ColorStateList(states, colors);
        }
        if (id == 2131230779) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968849));
        }
        if (id == 2131230773) {
            // Colour 0 makes the default entry of the built list fully transparent.
            return createColorStateList(context, 0);
        }
        if (id == 2131230778) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968847));
        }
        // These two ids share one colour list, returned at the end.
        if (id != 2131230832 && id != 2131230833) {
            if (containsId((int[]) (int[]) this.lock, id)) {
                return ThemeUtils.getThemeAttrColorStateList(context, 2130968853);
            }
            if (containsId((int[]) (int[]) this.cardSet, id)) {
                return AppCompatResources.getColorStateList(context, 2131099668);
            }
            if (containsId((int[]) (int[]) this.listenerCallback, id)) {
                return AppCompatResources.getColorStateList(context, 2131099667);
            }
            if (id == 2131230829) {
                return AppCompatResources.getColorStateList(context, 2131099670);
            }
            return null;
        }
        return AppCompatResources.getColorStateList(context, 2131099671);
    }

    /**
     * Needs the TaskExecutor constructor. LinkedHashSet ignores a session already added and keeps
     * insertion order, which getFailedCards reflects.
     */
    public void addListener(CaptureSession captureSession) {
        synchronized (this.lock) {
            ((LinkedHashSet) this.cardSet).add(captureSession);
        }
    }

    /**
     * Repository wiring used by observeCards, observeCardsFlow, observeState and limits; none of
     * those methods read executor or lock.
     */
    public CheckoutController(Set set, Set set2, CardStoreRepository cardStoreRepository, SelectionRepository selectionRepository, InstallReferrerListener installReferrerListener, WalletRepository walletRepository) {
        this.executor = set;
        this.lock = set2;
        this.containerSet = cardStoreRepository;
        this.listenerSet = selectionRepository;
        this.cardSet = installReferrerListener;
        this.listenerCallback = walletRepository;
    }

    /**
     * Lock-and-sets wiring for the card list methods and addListener. The lock and sets are
     * assigned before SessionStateCallback receives this controller.
     */
    public CheckoutController(TaskExecutor taskExecutor) {
        this.lock = new Object();
        this.containerSet = new LinkedHashSet();
        this.listenerSet = new LinkedHashSet();
        this.cardSet = new LinkedHashSet();
        this.listenerCallback = new SessionStateCallback(this);
        this.executor = taskExecutor;
    }
}
