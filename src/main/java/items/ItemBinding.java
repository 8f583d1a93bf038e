package items;

/** Tag for a list holder with a name, value and detail view; binders cast to the holder they need. */
public interface ItemBinding {
}
