/*
 * Holds the state the deep-link mapping shares: a logger, the event repository, injected session
 * preferences and a lazily created place source. observePlaces filters repository events and maps
 * each one through DeepLinkMapper's default branch.
 */
package app.navigation;

import app.passenger.events.EventRepository;

import app.logging.EventTracker;

import app.session.SessionPreferences;

import io.reactivex.rxjava3.core.Observable;

public final class SavedPlaceStore {

	public final EventTracker log;
	public final EventRepository repository;
	/**
	 * Assigned after construction, so it is null until the provider sets it.
	 */
	public SessionPreferences session;
	public final dagger.Lazy placeSource;
	// While set, incoming navigation info is filtered out.
	public boolean busy;

	public SavedPlaceStore(EventRepository repository, dagger.Lazy busSender ) {
		this.repository = repository;
		this.log = EventTracker.forClass(SavedPlaceStore.class);
		this.placeSource = busSender;
	}

	public final Observable observePlaces() {
		return this.repository.events.observe().filter(new BaseOnboardingPresenter( this.repository , 21) ).flatMap(
				new DeepLinkMapper( this, 7) );
	}
}
