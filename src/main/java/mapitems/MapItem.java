package mapitems;

/** Something drawn on the map (a marker, a circle); the map shows it until it is removed. */
public interface MapItem {
    void setVisible(boolean visible);

    void remove();
}
