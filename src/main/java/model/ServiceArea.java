package model;

import java.util.ArrayList;
import java.util.List;

/** A service area: where orders are served, with the order its items are listed in. */
public final class ServiceArea {
    public final String id;
    public final List<String> order = new ArrayList<>();

    public ServiceArea(String id) {
        this.id = id;
    }
}
