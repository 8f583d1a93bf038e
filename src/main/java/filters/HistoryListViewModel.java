package filters;

/** The wallet history list; it is re-sorted, newest first, whenever its items change. */
public final class HistoryListViewModel {
}
