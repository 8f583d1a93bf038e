/*
 * Drives CreateOrderStream.load directly, with the server replaced by an ApiService that records
 * every request and returns a CompletableSubject the test completes itself. Because nothing
 * answers on its own, the stream's state can be checked between sending a confirmation and its
 * answer. Each test builds a fresh stream over its own bus and feeds decisions for one fixed
 * order.
 */
package app.booking.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.api.ApiService;
import app.booking.DeliveryOrderLoader;
import app.inappmessaging.OrderBus;
import app.interpreter.InterpreterOptions;
import app.interpreter.ParserSettings;
import app.messages.ConfirmOrderCustomerRequest;
import app.model.Card;
import app.order2.CreateOrderData;
import app.order2.OrderStatePresenter;
import app.service.ServiceSettings;
import app.util.LoadResult;
import app.values.ValueSubject;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating the order (message 1507) and cancelling while it is created, through CreateOrderStream.load. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderStreamTest {
    /**
     * Kept in step with answers: answers.get(i) is the reply to sent.get(i).
     */
    private final List<Object> sent = new ArrayList<>();
    private final List<CompletableSubject> answers = new ArrayList<>();
    // the server link as MainComponent gives it: one answer per request
    private final ApiService server = new ApiService(new ServiceSettings(Schedulers.trampoline())) {
        // Returns the subject without completing it, so a request stays unanswered until the test
        // calls onComplete on it.
        public Completable execute(Object request) {
            sent.add(request);
            CompletableSubject answer = CompletableSubject.create();
            answers.add(answer);
            return answer;
        }
    };
    private final Card order = Card.of("order-1");

    // built as OrderStream.start builds it
    private CreateOrderStream stream() {
        OrderBus bus = new OrderBus();
        // The searcher gets no order manager; these tests skip the search and hand load the order
        // directly.
        OrderStatePresenter searcher = new OrderStatePresenter(new SearchResultLoader(), null, bus);
        ValueSubject driver = new ValueSubject(bus, 10);
        driver.set(Optional.empty());
        DeliveryOrderLoader loader = new DeliveryOrderLoader(
                new InterpreterOptions(new ParserSettings(0), null), Schedulers.trampoline());
        return new CreateOrderStream(searcher, driver, loader, server, bus);
    }

    private CreateOrderData decision(boolean go) {
        return new CreateOrderData(Optional.of(order), Optional.of(go));
    }

    @Test
    public void confirmedOrderIsSentOnceAndAnswered() {
        CreateOrderStream stream = stream();
        // Subscribing runs the confirmation at once: one request is sent, naming the order and
        // carrying a confirmation id, and the stream keeps that request as its current key.
        TestObserver<Object> created = stream.load(decision(true)).test();
        assertEquals("STATE_CREATE_ORDER_CREATING", stream.state);
        assertEquals(1, sent.size());
        ConfirmOrderCustomerRequest request = (ConfirmOrderCustomerRequest) sent.get(0);
        assertSame(order, request.orderId);
        assertNotNull(request.confirmationId);
        assertSame(request, stream.currentKey);

        // Completing the only answer turns the state to OK; the created order is the second value
        // the observer got, and no order stays cached.
        answers.get(0).onComplete();
        assertEquals("STATE_CREATE_ORDER_OK", stream.state);
        assertTrue(stream.orderInProgress);
        assertNull(stream.cachedOrder);
        assertSame(order, ((LoadResult) created.values().get(1)).first);

        // a second confirmation starts no second order
        stream.load(decision(true)).test().assertValueCount(1);
        // The repeat emits one value and sends nothing, and the state becomes FAILURE.
        assertEquals(1, sent.size());
        assertEquals("STATE_CREATE_ORDER_FAILURE", stream.state);
    }

    @Test
    public void decliningWhileCreatingFollowsTheOrderToCancelIt() {
        CreateOrderStream stream = stream();
        // declined before any order: nothing is sent
        stream.load(decision(false)).test().assertValueCount(1);
        assertTrue(sent.isEmpty());
        // A decline with nothing under way leaves the state unset.
        assertNull(stream.state);

        // declined while the confirmation is at the server: it is not dropped, the order is followed to be cancelled
        stream.load(decision(true)).test();
        stream.load(decision(false)).test().assertValueCount(1);
        // The decline leaves the request store's queue empty, while the confirmation's answer
        // still has a subscriber, so the order is followed until it arrives.
        assertTrue(server.requestStore.queue.isEmpty());
        assertTrue(answers.get(0).hasObservers());
        assertEquals("STATE_CREATE_ORDER_CANCELLING", stream.state);
    }
}
