package app.payload;

/** The action a panel carries: what its button does when pressed. */
public interface Payload {
}
