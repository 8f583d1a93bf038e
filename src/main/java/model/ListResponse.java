package model;

import java.util.List;

/** A server answer with a value and a list of items (items may be null). */
public final class ListResponse {
    public Object value;
    public List items;
}
