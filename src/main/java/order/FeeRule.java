package order;

import java.util.List;

/** A fee rule: its type and components. */
public final class FeeRule {
    public FeeType type;
    public List<FeeComponent> components;
}
