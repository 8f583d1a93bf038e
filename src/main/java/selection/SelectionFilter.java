package selection;

/** The id of the item selected in a list, so items can be matched against it. */
public final class SelectionFilter implements SelectionSource {
    private final int selectedId;

    public SelectionFilter(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int selectedId() {
        return selectedId;
    }
}
