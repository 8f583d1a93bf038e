package services;

/** The session's service connections, as the order summary receives them with its estimates. */
public interface ServiceHub {
}
