package app.places.ops;

import app.model.AddressBuilder;
import app.places.model.SavedPlace;
import app.places.repo.PlacesRepository;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a saved place to the job that changes it, by kind. 27: saves it again under its id with the
 * edited address and instructions, stamped with the time of the save.
 */
public final class UpdatePlaceFunction implements Function<SavedPlace, CompletableSource> {
    public final PlacesRepository repository;
    public final String instructions;
    public final AddressBuilder place;
    public final int kind;

    public UpdatePlaceFunction(PlacesRepository repository, String instructions, AddressBuilder place, int kind) {
        this.repository = repository;
        this.instructions = instructions;
        this.place = place;
        this.kind = kind;
    }

    @Override
    public CompletableSource apply(SavedPlace saved) {
        if (kind != 27) {
            throw new IllegalStateException("kind " + kind);
        }
        SavedPlace updated = new SavedPlace(saved.id, place, instructions, System.currentTimeMillis());
        return repository.save(updated);
    }
}
