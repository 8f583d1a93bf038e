package app.listeners;

import app.route.RouteItem;

/** Told when a route point changes; item is null when the point at index was removed. */
public interface RouteListener {
    void onItemChanged(int index, RouteItem item);
}
