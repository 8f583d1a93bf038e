package app.messages;

/** A message type FeatureRegistry lists among its types; no factory makes it. */
public final class MessageType159 {
}
