package labels;

/** Gives the texts shown for saved cards (their names by card). */
public interface CardTexts {
}
