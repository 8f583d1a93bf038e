package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.booking.filter.OrderStream;
import app.connection2.UrlCodec;
import app.model.Address3;
import app.model.AddressBuilder;
import app.model.AddressType;
import app.model.Card;
import app.model.GeoPoint;
import app.order.OrderEvent;
import app.order.OrderPageStep;
import app.order.RootFlow;
import app.payment.CheckoutViewModel;
import app.registry.FeatureRegistry;
import app.session.GrowthSession;
import app.startup.App;
import app.urls.Candidate;
import app.util.LoadResult;
import app.util.LocationUtils;

import events.OrderEventType;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The confirm-pickup step opens its page over the home screen's checkout for a signed-in
 * passenger, and the page hosts the step's OrderPresenter: with the tariffs the server offers in the
 * pickup's region, its confirm button books the order on the server and the created order's id
 * shows; its pickup time page sets the order's time.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderScreenTest {
    private final StandInServer server = new StandInServer(new FeatureRegistry());
    private GrowthSession session;
    private OrderStream order;
    private PassengerConfirmOrderActivity page;

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void openConfirmationPage() throws Exception {
        int port = Integer.parseInt(server.start().replaceAll(".*:(\\d+)/", "$1"));
        App.instance.preferenceStore.putString("prefLastConnectedResolvedUrl",
                UrlCodec.encode(new Candidate("ws", "127.0.0.1", port, null, null, null)));
        server.register("installation-1");
        RuntimeEnvironment.getApplication().getSharedPreferences("passenger_profile", Context.MODE_PRIVATE)
                .edit().putString("authPermitId", "installation-1").commit();
        RuntimeEnvironment.getApplication().onCreate();
        session = App.instance.growthSession;
        session.resetTracking();
        await(() -> session.signingKey != null);

        server.tariffs.put(StandInServer.region(52.52, 13.40), List.of("economy", "comfort"));
        // the region's city and time zone, which the order's draft waits for
        server.regionCities.put(StandInServer.region(52.52, 13.40), 7L);
        server.regionTimeZones.put(StandInServer.region(52.52, 13.40), "+01:00");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CheckoutViewModel checkout = new CheckoutViewModel(() -> null);
        order = checkout.routeSubscriber;
        AddressBuilder pickup = new AddressBuilder(AddressType.ADDRESS_POINT);
        pickup.address = new Address3(new GeoPoint(52.52, 13.40));
        pickup.location = LocationUtils.toLocation(pickup.address.point, 5f);
        pickup.address.title = "Alexanderplatz";
        checkout.routeStack.addItem(checkout.routeStack.createItem(pickup));
        // No line of the app starts the booking flow yet: the step is put on a flow of its own.
        new RootFlow(node -> { }).push(new OrderPageStep(checkout, checkout, 0));
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        page = Robolectric.buildActivity(PassengerConfirmOrderActivity.class, opened).setup().get();
        assertEquals("Alexanderplatz", ((TextView) page.addressView.getValue()).getText().toString());
    }

    @After
    public void close() throws Exception {
        session.tracker.stop();
        server.close();
    }

    @Test
    public void confirmButtonBooksTheOrderAndShowsItsId() throws Exception {
        // The pickup's region offers the server's tariffs: the driver search opens an order for the draft.
        await(() -> order.driverSearcher.valueStream.getValue() instanceof LoadResult found && found.first != null);
        Card opening = (Card) ((LoadResult) order.driverSearcher.valueStream.getValue()).first;
        Object draft = order.orderRequest.valueStream.getValue();
        assertEquals(String.valueOf(draft), 2, ((List) ((LoadResult) draft).second).size());   // a fare per tariff

        page.confirmButton.getValue().performClick();
        TextView status = page.findViewById(R.id.confirm_order_status);
        await(() -> opening.value.equals(status.getText().toString()));
        assertEquals("STATE_CREATE_ORDER_OK", order.searchState.state);
    }

    @Test
    public void pickupTimePageSetsTheOrdersTime() {
        page.presenter.onEvent(new OrderEvent(OrderEventType.CHOOSE_PICKUP_TIME, null));
        Intent opened = shadowOf(page).getNextStartedActivityForResult().intent;
        PassengerPickupTimeActivity time = Robolectric.buildActivity(PassengerPickupTimeActivity.class, opened).setup().get();
        time.findViewById(R.id.button_later).performClick();
        assertTrue(time.presenter.selectedTime > System.currentTimeMillis());
        assertEquals(time.presenter.selectedTime, order.delayMillis.value.getValue());
    }
}
