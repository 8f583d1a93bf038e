package categories;

/** Maps the category items of an API page to the app's categories. */
public interface CategoryMapper {
    Object mapCategory(Object item);
}
