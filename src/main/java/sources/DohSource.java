package sources;

/** Which DNS-over-HTTPS provider answers: the default one, or the second or third. */
public enum DohSource {
    DEFAULT,
    SECONDARY,
    TERTIARY
}
