/*
 * Builds a CouponActivationPresenter by hand, gives it a CouponComponent whose service is an
 * anonymous stub, and drives it with CODE_CHANGED and ACTIVATE events. The stub records each
 * validation request and answers with status 404. Its activate method throws, so any attempt to
 * activate fails the test. Afterwards the test checks the recorded request, the presenter's
 * fields, and the exact order of the ALLOW_ACTIVATE and SHOW_PROGRESS commands.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import api.ApiResponse;

import app.payment.events.CouponEvent;
import app.payment.events.CouponEventType;
import app.viewstate.CouponViewCommand;

import couponapi.CouponApi;

import dto.CouponValidationRequest;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import model.EntityId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import repository.CouponComponent;
import storage.CouponStore;
import wallet.Coupon;

/** Activating a wallet coupon: the typed code enables Activate, and a coupon the server refuses is not activated. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivationPresenterTest {
    @Test
    public void refusedCouponIsNotActivated() {
        List<CouponValidationRequest> asked = new ArrayList<>();
        List<Object> commands = new ArrayList<>();
        app.startup.App.instance.appComponent = null; // built outside the session graph: dependencies given by hand
        CouponActivationPresenter presenter =
                new CouponActivationPresenter(() -> null, new Coupon(new EntityId("coupon-7"), "SPRING"));
        presenter.couponComponent = new CouponComponent(new CouponStore(new CouponApi(new CouponApi.CouponService() {
            @Override public Single<ApiResponse> validateCoupon(CouponValidationRequest request) {
                asked.add(request);
                // A 404 with a null body is the refusal; the assertions follow the events with no
                // waiting, so the answer is handled within onEvent.
                return Single.just(new ApiResponse(404, null));
            }

            @Override public Single<ApiResponse> activateCoupon(CouponValidationRequest request) {
                throw new AssertionError("a refused coupon is not activated");
            }
        })));
        // Wrapping each array in List.of gives value equality for the final assertEquals, since
        // raw arrays compare by identity.
        presenter.commandStream.subscribe(command -> commands.add(List.of(((Object[]) command))));

        // The empty code yields ALLOW_ACTIVATE false and "SPRING" yields true, the first two
        // expected commands.
        presenter.onEvent(new CouponEvent(CouponEventType.CODE_CHANGED, ""));
        presenter.onEvent(new CouponEvent(CouponEventType.CODE_CHANGED, "SPRING"));
        presenter.onEvent(new CouponEvent(CouponEventType.ACTIVATE, null));

        // The request carries the coupon's id, not the typed code.
        assertEquals(new EntityId("coupon-7"), asked.get(0).couponId);
        // After the refusal, couponValid is Boolean.FALSE rather than null.
        assertEquals(Boolean.FALSE, presenter.couponValid);
        assertNull(presenter.activated);
        assertFalse(presenter.finished);
        // Activate follows the code; the progress shows while the server answers and hides after.
        assertEquals(List.of(List.of(CouponViewCommand.ALLOW_ACTIVATE, false),
                List.of(CouponViewCommand.ALLOW_ACTIVATE, true),
                List.of(CouponViewCommand.SHOW_PROGRESS, true),
                List.of(CouponViewCommand.SHOW_PROGRESS, false)), commands);
    }
}
