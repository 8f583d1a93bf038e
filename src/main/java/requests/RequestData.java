package requests;

/** The data a session call is made with. */
public interface RequestData {
}
