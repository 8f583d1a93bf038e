/*
 * Sends each page item to the owner's mapping method chosen by kind: 15 calls mapGroup on it as a
 * GroupMapper, 16 calls mapCategory on it as a CategoryMapper, and returns that result.
 */
package mapping;

import categories.CategoryMapper;

import groups.GroupMapper;

import java.util.function.Function;

/** Maps one page item through its owner: kind 15 a GroupMapper, kind 16 a CategoryMapper. */
public final class OwnerMapper implements Function<Object, Object> {
    public final Object owner;
    public final int kind;

    public OwnerMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 15:
                return ((GroupMapper) owner).mapGroup(item);
            case 16:
                return ((CategoryMapper) owner).mapCategory(item);
            default:
                // Other kinds fail only when an item arrives, not when the mapper is built.
                throw new IllegalStateException("Unknown OwnerMapper kind " + kind);
        }
    }
}
