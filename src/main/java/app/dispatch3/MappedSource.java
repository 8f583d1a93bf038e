package app.dispatch3;

import app.loader.SourceLoader;
import common.FareMapper;

/** A loader that passes its data through one shared mapper. */
public final class MappedSource implements SourceLoader {
    public final FareMapper mapper;

    public MappedSource(FareMapper mapper) {
        this.mapper = mapper;
    }
}
