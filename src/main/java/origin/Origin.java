package origin;

/** Where a holder's data comes from. */
public interface Origin {
}
