package menuevents;

/** What happened in the side menu; read by ordinal (0 an item click, 1 the become-driver entry shown or hidden). */
public enum MenuEventType {
    ITEM_CLICKED,
    VISIBILITY_CHANGED
}
