package app.rating;

import java.util.LinkedHashSet;
import java.util.Set;

/** A trip rating being made on the rate screen: the stars given (0 none yet), the chosen remarks and a comment. */
public final class RatingEvent {
    public int stars;
    public final Set<String> remarks = new LinkedHashSet<>();
    public String comment;
}
