package items;

import java.util.List;

/** Shows a list of items. */
public interface ItemsPresenter {
    void showItems(List items);
}
