package app.push;

/** Tag for the push-message client the session hands its token to; the push service itself is not part of this build. */
public interface PushClient {
}
