package groups;

/** Maps the group items of an API page to the app's groups. */
public interface GroupMapper {
    Object mapGroup(Object item);
}
