package flowdata;

/** A value passed along the passenger's booking flow from one step to the next. */
public final class PassengerFlowData {
    public final Object value;

    public PassengerFlowData(Object value) {
        this.value = value;
    }
}
