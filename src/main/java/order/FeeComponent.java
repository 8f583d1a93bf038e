package order;

/** One part of a fee: a fixed amount in minor units plus a percentage. */
public final class FeeComponent {
    public long fixed;
    public double percent;
}
