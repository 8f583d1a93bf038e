/*
 * Supplies dependency-injected objects, with kind choosing what get builds from the stored
 * providers. Each constructor fixes the kind and the slot layout, and each get call resolves its
 * dependencies and returns a new instance, so no branch here caches its result. providerE is typed
 * Object because kind 5 keeps a FlagValueProvider there, while the other kinds cast it back to
 * Provider.
 */
package app.navigation;

import app.changes.ChangeDispatcher;

import B5.h_2;

import E6.e_2;

import K2.s_2;

import app.analytics.FlagValueProvider;

import Q2.k_2;
import Q2.m_2;

import R2.i;

import app.cardservice.CardEvents;

import app.cardsdata.CardDataSource;

import app.cardsource.CardApi;
import app.cardsource.CardSettings;
import app.cardsource.CardStorage;

import app.location.LocationRepository;

import app.passenger.events.EventRepository;

import app.session.SessionPreferences;

import app.settings.SettingsRepository;

import app.sync.SyncManager;

import app.users.UserRepository;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ProviderFactory implements Provider {

	public final int kind;
	/**
	 * Filled in constructor order; the kind 1 and kind 3 constructors put fixed values in the
	 * leading slots and place the passed arguments after them.
	 */
	public final Provider providerA, providerB, providerC, providerD;
	public final Object providerE;

	/**
	 * General constructor: the caller supplies the kind and all five providers in the order the
	 * chosen branch reads them.
	 */
	public ProviderFactory(final Provider aVar, final Provider aVar2, final Provider aVar3, final Provider aVar4,
  final Provider aVar5, int i) {
		this.kind = i;
		this.providerA = aVar;
		this.providerB = aVar2;
		this.providerC = aVar3;
		this.providerD = aVar4;
		this.providerE = aVar5;
	}

	public ProviderFactory(final ProviderFactory aVar, final Q2.l_2 aVar2, final P2.c_2 aVar3) {
		this.kind = 1;
		e_2 eVar = T2.a_2.a;
		e_2 eVar2 = T2.a_2.b;
		this.providerA = eVar;
		this.providerB = eVar2;
		this.providerC = aVar;
		this.providerD = aVar2;
		this.providerE = aVar3;
	}

	public ProviderFactory(final h_2 provider, final Provider aVar ) {
		this.kind = 3;
		e_2 eVar =  T2.a_2.a;
		e_2 eVar2 =  T2.a_2.b;
		e_2 eVar3 =  R2.e_2.c ;
		this.providerA = eVar;
		this.providerB = eVar2;
		this.providerC = eVar3;
		this.providerD = provider;
		this.providerE = aVar;
	}

	/**
	 * Kind 5 constructor: the flag provider goes to providerE and the other four providers fill A
	 * to D.
	 */
	public ProviderFactory( FlagValueProvider flagValueProvider, Provider b, Provider c, Provider d, Provider e) {
		this.kind = 5;
		this.providerA = b;
		this.providerB = c;
		this.providerC = d;
		this.providerD = e;
		this.providerE = flagValueProvider;
	}


	@Override
	public final Object get() {
		switch (this.kind) {
			case 0: {
				EventRepository repository = (EventRepository) providerA.get();
				// A provider that is already a Lazy is reused; otherwise DoubleCheck wraps it, so
				// the place source is created on first use and then reused. requireNonNull rejects
				// a missing provider at this point.
				Lazy placeSource = this.providerB instanceof Lazy ? (Lazy) this.providerB
						: 	DoubleCheck.lazy(Objects.requireNonNull(this.providerB));
				String value = (String) providerC.get();
				SavedPlaceStore savedPlaceStore = new SavedPlaceStore(repository, placeSource);
				// session is assigned after construction, so it is still null while the
				// SavedPlaceStore constructor runs.
				savedPlaceStore.session = (SessionPreferences) providerD.get();
				SessionPreferences extraSession = (SessionPreferences) ((Provider) providerE).get();
				return savedPlaceStore;
			}
			case 1:
				return new s_2
						((T2.b_2) this.providerA.get(),
								(T2.b_2) this.providerB.get(),
								(P2.b_2) this.providerC.get(),
								(k_2) this.providerD.get(),
								(m_2) ((Provider) this.providerE).get());
			case 2:
				return new P2.a_2(
						(Executor) this.providerA.get(),
						(L2.e_2) this.providerB.get(),
						(Q2.c_2) this.providerC.get(),
						(R2.d_2) this.providerD.get(),
						(S2.c_2) ((Provider) this.providerE).get());
			case 3:
				return new i(
						(T2.b_2) this.providerA.get(),
						(T2.b_2) this.providerB.get(),
						(R2.a_2) this.providerC.get(),
						(R2.k_2) this.providerD.get(),
						(Provider) this.providerE);
			case 4:
				return new CardDataSource(
						(CardStorage) this.providerA.get(),
						(CardApi) this.providerB.get(),
						(CardSettings) this.providerC.get(),
						(CardEvents) this.providerD.get(),
						(ChangeDispatcher) ((Provider) providerE).get());
			// Handles kind 5 and any other code without its own case, reading only providers A to
			// D.
			default:
				return new SyncManager(
				(SettingsRepository) providerA.get(),
				(UserRepository)providerB.get(),
				(LocationRepository) providerC.get(),
				(Scheduler) providerD.get());
		}
	}


}
