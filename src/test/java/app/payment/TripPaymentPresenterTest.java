/*
 * Builds TripPaymentPresenter by hand, giving it a key repository, a payment service whose
 * ApiClient records every request and never answers, and a card payment selection, then checks
 * three things in turn. payByCard rejects a CVV that is not three or four digits by emitting
 * SHOW_CARD_CVV_INPUT and sending nothing; a valid CVV goes out in a PaymentRequest with the
 * card's account id and the CVV RSA-encrypted under the public key saved for the card's key id; a
 * payment update reporting ENCRYPTION_KEY_STALE resends the held CVV under the key saved since.
 * serverKey and decrypt play the server's part.
 */
package app.payment;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import app.messages.Booking;
import app.messages.OrderStatus;
import app.model.Payment;

import crypto.FieldEncryptor;

import holders.PaymentMethodHolder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import model.EntityId;
import model.PaymentErrorCode;
import model.PaymentFailure;
import model.PaymentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import paymentmethods.CardDetails;
import payments.TripPaymentService;
import repository.EncryptionKeyRepository;
import selection.PaymentSelection;
import trips.Trip;
import viewstate.ViewAction;

/** Paying a finished trip by card: the CVV rule, its encryption with the server's key and the stale-key retry. */
@RunWith(RobolectricTestRunner.class)
public class TripPaymentPresenterTest {
    @Test
    public void cvvIsCheckedEncryptedWithServerKeyAndResentWhenKeyIsStale() throws Exception {
        EntityId cardId = new EntityId("card-1");
        EntityId keyId = new EntityId("key-1");
        // sent holds every request passed to the client; commands holds the first element of each
        // emitted command.
        List<Object> sent = new ArrayList<>();
        List<Object> commands = new ArrayList<>();
        Booking booking = new Booking();
        booking.status = OrderStatus.PAYMENT;
        app.startup.App.instance.appComponent = null; // built outside the session graph: dependencies given by hand
        TripPaymentPresenter presenter = new TripPaymentPresenter(() -> null, new Trip(booking));
        presenter.keyRepository = new EncryptionKeyRepository(new FieldEncryptor());
        presenter.paymentService = new TripPaymentService(new api.ApiClient() {
            @Override public Completable send(Object request) {
                return Completable.never();
            }

            // Single.never means no reply ever comes, so the stale-key refusal is fed in by hand
            // through onPaymentUpdated.
            @Override public Single<Object> request(Object request) {
                sent.add(request);
                return Single.never();
            }
        }, null);
        presenter.paymentSelection = new PaymentSelection(PaymentType.CREDIT_CARD,
                new PaymentMethodHolder("Visa 1111", new CardDetails(cardId, keyId, true, null)));
        // Each command is an array; only its first element, the ViewAction, is kept.
        presenter.commandStream.subscribe(command -> commands.add(((Object[]) command)[0]));
        KeyPair first = serverKey(presenter, keyId);

        // A CVV is three or four digits; anything else asks the view for it again and pays nothing.
        presenter.payByCard("12345");
        // Five digits, then a letter: each emits one SHOW_CARD_CVV_INPUT and no request.
        presenter.payByCard("12a");
        assertEquals(List.of(ViewAction.SHOW_CARD_CVV_INPUT, ViewAction.SHOW_CARD_CVV_INPUT), commands);
        assertEquals(0, sent.size());

        // Set on the field as well as passed, since the resend after the refusal is expected to
        // carry the value the presenter holds.
        presenter.cvv = "1234";
        presenter.payByCard("1234");
        app.messages.PaymentRequest request = (app.messages.PaymentRequest) sent.get(0);
        assertEquals(cardId.value, request.paymentAccountId.value);
        // Decrypting with the first private key shows the CVV was encrypted with the key saved for
        // keyId.
        assertEquals("1234", decrypt(first.getPrivate(), request.cardCvv));

        // The server refuses the stale key and hands a new one: the kept CVV is sent again under it.
        KeyPair second = serverKey(presenter, keyId);
        Payment refused = new Payment();
        refused.errors = new ArrayList<>(List.of(new PaymentFailure(PaymentErrorCode.ENCRYPTION_KEY_STALE, "stale")));
        presenter.onPaymentUpdated(refused);
        // Exactly one new request follows the refusal.
        assertEquals(2, sent.size());
        // Only the second private key opens this CVV, so the resend used the newly saved key.
        assertEquals("1234", decrypt(second.getPrivate(), ((app.messages.PaymentRequest) sent.get(1)).cardCvv));
    }

    private static KeyPair serverKey(TripPaymentPresenter presenter, EntityId keyId) throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The public key's encoded bytes are saved as one-line Base64 (NO_WRAP).
        presenter.keyRepository.save(keyId, Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
        return pair;
    }

    private static String decrypt(PrivateKey key, String encrypted) throws Exception {
        // The transformation must match the padding the encryptor uses, or doFinal throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
