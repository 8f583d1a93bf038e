package paging;

import lists.ListState;

/** Loads a paged list page by page; state is the list's current state. */
public final class ListController {
    public ListState state;

    public ListController(ListState state) {
        this.state = state;
    }
}
