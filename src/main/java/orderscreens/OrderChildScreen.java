package orderscreens;

import app.context.ScreenContext;
import app.order.flow.OrderScreen;
import app.route.RouteEvent;

import orderflow.OrderState;

/**
 * A screen the order summary opens to pick or edit one part of the order, chosen by kind: 0 adds a
 * card (args: the app.dispatch5.CardLookup of the accepted card types and the quote's offers) and 2
 * edits the stops (args: the orderflow.OrderState). It shows its args to its view when it starts. An event with a payload ends it
 * with the payload as its result, but a point's navigation.WaypointRequest on the
 * stops page opens that point's stop page; an event without one closes it with no result.
 */
public final class OrderChildScreen extends OrderScreen<Object> {
    /** What the screen shows its view. */
    public enum Command {
        SHOW_ARGS
    }

    public final int kind;
    public final Object args;

    public OrderChildScreen(ScreenContext context, int kind, Object args) {
        super(context);
        this.kind = kind;
        this.args = args;
    }

    @Override
    public void onStart() {
        super.onStart();
        show(Command.SHOW_ARGS, args);
    }

    @Override
    public void handleEvent(RouteEvent event) {
        Object result = event.payload;
        if (result == null) {
            close();
            return;
        }
        switch (kind) {
            case 2:
                // A point tapped on the stops page: its stop page over the order's route, whose pick changes it there.
                if (result instanceof navigation.WaypointRequest request) {
                    disposables.add(((factory.Dependencies) resources).editWaypoint(this, (OrderState) args, request).subscribe());
                    return;
                }
                break;
            default:
                break;
        }
        finish(result);
    }
}
