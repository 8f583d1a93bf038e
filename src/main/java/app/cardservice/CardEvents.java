package app.cardservice;

/** The events about saved cards. */
public interface CardEvents {
}
