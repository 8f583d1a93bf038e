package company;

/** A company the passenger can ride on account of, as the settings list shows it; value is the company. */
public final class CompanyInfo {
    public final Object value;

    public CompanyInfo(Object value) {
        this.value = value;
    }
}
