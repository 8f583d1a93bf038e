/*
 * Maps an element to its Identified id; only kind 14 is accepted.
 */
package elements;

import identity.Identified;

import java.util.function.Function;

/** Kind 14: the id of an element. */
public final class ElementMapper implements Function<Object, Object> {
    public final int kind;

    public ElementMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object element) {
        // A wrong kind fails when applied, not when constructed.
        if (kind != 14) {
            throw new IllegalArgumentException("ElementMapper: unknown kind " + kind);
        }
        return ((Identified) element).id;
    }
}
