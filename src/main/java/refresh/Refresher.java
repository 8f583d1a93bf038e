package refresh;

/** Something that can load its data again. */
public interface Refresher {
    void refresh();
}
