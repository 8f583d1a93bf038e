package dto;

import java.util.List;

/** A page of categories as the API sends it: the page id and its items. */
public final class CategoryPageDto {
    public final String id;
    public final List<Object> items;

    public CategoryPageDto(String id, List<Object> items) {
        this.id = id;
        this.items = items;
    }
}
