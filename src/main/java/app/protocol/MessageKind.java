package app.protocol;

/** What a message is to the link (a request, its answer or a push); compared by identity. */
public interface MessageKind {
}
