package timing;

/** How the screens format times and amounts for the current locale. */
public interface TimeFormat {
}
