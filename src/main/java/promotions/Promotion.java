package promotions;

import java.util.ArrayList;
import java.util.List;

/** A promotion and the discounts (Money, each for a product type) it gives. */
public final class Promotion {
    public final List discounts = new ArrayList();
}
