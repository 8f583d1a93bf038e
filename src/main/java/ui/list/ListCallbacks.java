package ui.list;

/** Receives what happens on the rows of a host's list (the host is ListViewHost.callback's owner). */
public final class ListCallbacks {
    public final ListViewHost host;

    public ListCallbacks(ListViewHost host) {
        this.host = host;
    }
}
