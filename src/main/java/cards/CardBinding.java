package cards;

/** Tag for a list holder of a card-style row; binders cast to the holder they need. */
public interface CardBinding {
}
