package dto;

import java.util.List;

/** A page of groups as the API sends it: the page id and its items. */
public final class GroupPageDto {
    public final String id;
    public final List<Object> items;

    public GroupPageDto(String id, List<Object> items) {
        this.id = id;
        this.items = items;
    }
}
