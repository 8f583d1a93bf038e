package serviceclass;

/** A class of service (economy, comfort...), by its id. */
public final class ServiceClass {
    public final String id;

    public ServiceClass(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceClass && id.equals(((ServiceClass) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
