package callbacks;

/** Something whose content can be loaded again on request. */
public interface Reloadable {
    void reload();
}
