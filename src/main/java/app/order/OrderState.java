package app.order;

/** The order as the passenger is putting it together: selection is what is chosen so far (null for nothing). */
public class OrderState {
    public volatile Object selection;
}
