package tariffs;

/** Looks tariffs up in its repository (SourceSupplier's default kind). */
public final class TariffLoader {
    public final TariffRepository repository;

    public TariffLoader(TariffRepository repository) {
        this.repository = repository;
    }
}
