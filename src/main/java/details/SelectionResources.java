package details;

/** What a selection screen formats its values with. */
public interface SelectionResources {
    Object priceFormatter();

    Object dateFormatter();
}
