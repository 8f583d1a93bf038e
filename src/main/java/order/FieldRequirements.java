package order;

/** Which passenger fields an order needs. */
public final class FieldRequirements {
    public boolean requiresName;
    public boolean requiresLastName;
    public boolean requiresEmail;
    public boolean requiresPhone;
    public boolean requiresDocument;
    public boolean requiresBirthDate;
    public boolean requiresAddress;
    /** Whether an order may go without a company. */
    public boolean allowsMissingCompany;
}
