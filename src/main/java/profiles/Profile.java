package profiles;

/** The passenger's profile as read from an API answer. */
public final class Profile {
}
