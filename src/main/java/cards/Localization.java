package cards;

/** Region and service labels of one locale. */
public interface Localization {
    /** The label of the current region. */
    String regionLabel();

    /** The title of a service code, or null when it has none. */
    String serviceTitle(String serviceCode);
}
