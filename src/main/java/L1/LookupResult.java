package L1;

/** Two counts read from a LookupSource and which of them wins: -1 the primary, 1 the secondary, 0 neither. */
public class LookupResult {
    public int primary;
    public int secondary;
    public int order;
}
