package events;

/** Listens to measurement events; registered with the measurement client. */
public interface EventListener {
}
