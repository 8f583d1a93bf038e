/*
 * Edits a saved place or creates a new one. Text events collect the address line and the
 * instructions. The save event writes them into placeData and then either adds a new SavedPlace or
 * updates the stored one found by placeId. isNewPlace decides which path save takes and whether
 * deleting is offered, and refreshState republishes the current address, instructions and address
 * line. handleAction reads the repository and the dialog dependencies that initDependencies sets,
 * and each subscription goes into disposables.
 */
package app.payment;

import app.booking.ErrorLogConsumer;
import app.booking.LinkHandler;
import app.connection3.ActionTask;
import app.di.AppComponent;
import factory.Dependencies;
import app.dialogs.DialogAction;
import factory.ListItemSupplier;
import app.dispatch5.Dispatcher;
import app.context.ScreenContext;
import app.events.DaoTask;
import app.functions.BiFactory;
import app.links.LinkOpener;
import app.registration.OptionalMapper;
import app.model.AddressBuilder;
import app.order.flow.OrderScreen;
import app.places.PlaceEditScreen;
import app.places.PlaceEditView;
import app.places.db.PlaceDaoTask;
import app.places.db.PlacesDao;
import app.places.model.SavedPlace;
import app.places.ops.UpdatePlaceFunction;
import app.places.repo.PlacesRepository;
import app.places.text.PlaceStrings;
import app.strings.Strings;
import app.topup.CallbackConsumer;
import app.ui.ResourceProvider;
import app.ui.ScreenEvent;
import app.ui.events.PlaceEvent;
import app.ui.events.PlaceEventType;
import app.ui.state.PlaceAction;
import app.ui.state.PlaceInfo;
import app.util.helpers.Utils;
import app.form.CheckField;
import app.fields.InputField;

import com.google.firebase.messaging.q_2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;

public final class PlaceEditPresenter extends OrderScreen {

  /**
   * Fixed at construction: a new place gets a fresh id on save, and an existing one is looked up
   * by placeId.
   */
  public final boolean isNewPlace;
  public AddressBuilder placeData;
  public Dispatcher tripService;
  /**
   * Id of the stored place; cases 2 (existing place) and 3 unbox it, so it must be set there or a
   * NullPointerException follows.
   */
  public Integer placeId;
  /**
   * The last texts from events 5 and 4; each stays null until its field is edited.
   */
  public String instructions, addressLine;
  public Dependencies placesRepo;

  public PlaceEditPresenter(ScreenContext router, AddressBuilder placeData, boolean isNewPlace) {
    super(router);
    this.placeData = placeData;
    this.isNewPlace = isNewPlace;
    this.itemFactory = new BiFactory(19);
    // Saving is enabled only when placeData has an address.
    sendEvent(PlaceAction.ALLOW_SAVE, placeData.address != null);
  }

  @Override
  public final void refreshState() {
    super.refreshState();
    // Deleting is offered only for places that are already stored.
    sendEvent(PlaceAction.ALLOW_DELETE, !isNewPlace);
    sendEvent(PlaceAction.SHOW_PLACE_INFO, new PlaceInfo(placeData.address, instructions, addressLine));
  }

  @Override
  public final void initDependencies(AppComponent appComponent) {
    ResourceProvider resources = ((AppComponent) appComponent.parent).getResources();
    Utils.requireNonNullReturn(resources);
    PlaceEditScreen screen = new PlaceEditScreen(resources, 0);
    Strings strings = screen.stringsSource.getStrings();
    PlaceStrings placeStrings = screen.getPlaceStrings();
    PlaceEditView view = (PlaceEditView) screen.view;
    view.toolbar.setContent(screen.icons.getIcon("CROSS"));
    view.toolbar.setTitle(strings.getToolbarTitle());
    view.header.setContent(strings.getHeaderText());
    String firstHint = placeStrings.getFirstHint();
    InputField firstInput = view.firstInput;
    firstInput.setHint(firstHint);
    firstInput.setInputType(257);
    String secondHint = placeStrings.getSecondHint();
    InputField secondInput = view.secondInput;
    secondInput.setHint(secondHint);
    secondInput.setInputType(257);
    String checkLabel = strings.getCheckLabel();
    CheckField checkBox = view.checkBox;
    checkBox.setContent(checkLabel);
    checkBox.setChecked(false);
    screen.linkHandler = new LinkHandler((LinkOpener) appComponent.linkOpener.get());
    this.presenter = screen;
    // The repository of this dispatcher is the PlacesRepository used by save, update and the DAO
    // task.
    this.tripService = appComponent.getPlacesDispatcher();
    // The dialog dependencies used by the confirm step in case 1.
    Dependencies dependencies = ((q_2) appComponent.dialogModule).d();
    Utils.requireNonNullReturn(dependencies);
    this.placesRepo = dependencies;
  }

  @Override
  public final void handleAction(ScreenEvent screenEvent) {
    ScreenEvent event = (PlaceEvent) screenEvent;
    switch (((PlaceEventType) event.type).ordinal()) {
      case 0:
        close();
        break;
      case 1: {
        Dependencies placesRepo = this.placesRepo;
        // The flattened dialog result goes to CallbackConsumer(this, 17) and errors are logged;
        // completion goes to ActionTask(this, 14), the same task that ends saves and the DAO task.
        Maybe maybe = placesRepo.dialogs.confirm(this, new ListItemSupplier(placesRepo, placeData, 1),
                new DialogAction(placesRepo, 12));
        disposables.addAll(
                new MaybeFlatten<>(maybe, new OptionalMapper(12))
                        .subscribe(new CallbackConsumer(this, 17), new ErrorLogConsumer(this.tracker, 22), new ActionTask(this, 14))
        );
        break;
      }
      case 3: {
        int id = placeId;
        PlacesDao dao = ((PlacesRepository) tripService.repository).dao;
        // PlaceDaoTask runs with the place id and the DAO only when the Completable is subscribed.
        disposables.addAll(Completable.fromAction(new PlaceDaoTask(id, 0, dao)).subscribe(new ActionTask(this, 14)));
        break;
      }
      case 2: {
        Completable updateOrAdd;

        // Overwrites the address details with the last edited line, if that field was edited.
        if (addressLine != null) {
          placeData.address.addressDetails = addressLine;
        }
        PlacesRepository repository = (PlacesRepository) this.tripService.repository;

        if (isNewPlace) {
          // Pre-increment: if lastId is 7, it becomes 8 and the new place gets id 8, so the
          // counter always holds the last id used.
          int nextId = ++repository.lastId;
          long currentTimeMillis = System.currentTimeMillis();
          SavedPlace place = new SavedPlace(nextId, placeData, this.instructions, currentTimeMillis);
          updateOrAdd = repository.save(place);
        } else {
          // The stored place must exist, because Single.just rejects null with a
          // NullPointerException.
          Single single = Single.just((SavedPlace) repository.dao.places.get(placeId));
          updateOrAdd = new SingleFlatMapCompletable<>(single,
                  new UpdatePlaceFunction(repository, this.instructions, placeData, 27));
        }
        // Neither path writes anything until it is subscribed here.
        disposables.addAll(updateOrAdd.subscribe(new ActionTask(this, 14)));
        break;
      }
      case 4:
        // Only stores the text; nothing is saved until event 2.
        this.addressLine = (String) event.payload;
        break;
      case 5:
        this.instructions = (String) event.payload;
        break;
      default:
        break;
    }
  }
}
