package notes;

/** The note the passenger leaves for the driver. */
public final class OrderNote {
    public String text;
}
