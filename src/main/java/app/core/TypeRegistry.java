/*
 * Maps numeric message ids to factories that each build an empty message of the matching type, so
 * a caller holding only an id gets a fresh object of the right class. The constructor fills the
 * factory table once with the shared model, session, trip, wallet, card, document and referral
 * messages. create then looks the id up and calls its factory. Every field is per instance, so two
 * registries never share a table.
 */
package app.core;

import app.connection3.HeartbeatRequest;
import app.messages.FavoriteAddress;
import app.messages.Order;
import app.messages.Passenger;
import app.messages.ReferralInfo;
import app.messages.ReferralRecord;
import app.messages.SecondaryCustomerOrderDetails;
import app.model.Address3;
import app.model.CancelDetails;
import app.model.Card;
import app.model.MessageId;
import app.model.Payment;
import app.model.RouteLeg;
import app.protocol.EnvelopeBatch;
import app.protocol.Message2;
import app.protocol.MessageCreator;
import app.protocol.MessageException;
import app.protocol.PingMessage;
import app.protocol.ResponseMessage;
import app.protocol.TimestampMessage;
import app.ui.panel.ExpandablePanel;
import app.protocol.AuthResponseMessage;
import app.protocol.AuthErrorMessage;
import app.protocol.ConnectionEvent;
import app.protocol.SessionInfo;
import app.protocol.SessionMessage;
import app.protocol.SessionExtras;
import app.protocol.SessionData;
import app.protocol.ProfileSettings;
import app.protocol.AccountData;
import app.protocol.ThemeConfig;
import app.model.SessionRequest;
import app.model.SignInRequest;
import app.model.AuthRequest;
import app.model.InstallRequest;
import app.model.TripRequest;
import app.model.TripRoute;
import app.model.UserSettings;
import app.messages.LogoutRequest;
import app.messages.TripsRequest;
import app.messages.TripsResponse;
import app.connection.RideDetails;
import app.messages.RideRating;
import app.cancel.CancellationRequest;

import app.model.ModelEntry;
import app.model.ModelExtra;
import app.messages.MessageItem;
import app.model.ModelOptions;
import app.model.ModelPair;
import app.messages.MessageQuad;
import app.messages.MessagePair;
import app.messages.MessageValue;
import app.model.ItemGroup;
import app.model.GroupEntry;

import java.util.HashSet;

import model.Money;

/**
 * The registry's tables: the known primary and message types, and a factory per message id. It
 * registers the shared model messages itself; a subclass adds the rest.
 */
public class TypeRegistry extends ExpandablePanel {
    /**
     * Declared as Object, so readers must cast it back to a set of Class; this class never adds to
     * it.
     */
    public final Object primaryTypes = new HashSet<Class<?>>();
    /**
     * Like primaryTypes, this is an empty set of Class typed as Object, which this class leaves
     * empty.
     */
    public final Object types = new HashSet<Class<?>>();
    /**
     * The id-to-factory table, typed as Object and cast back at each use. In this class only the
     * constructor adds entries, and create reads it on every call.
     */
    public final Object factories = new Q5.f_2();

    /**
     * Runs before any subclass constructor body, so a subclass already sees a table holding every
     * entry put below.
     */
    public TypeRegistry() {
        // One cast of the Object field gives typed access for all the puts. It cannot fail,
        // because the field was just built as that type.
        Q5.f_2 table = (Q5.f_2) factories;
        // The MessageCreator cast turns each constructor reference into a factory. Nothing is
        // built here; each later create call makes a new instance.
        table.put(EnvelopeBatch.ID, (MessageCreator) EnvelopeBatch::new);
        table.put(PingMessage.ID, (MessageCreator) PingMessage::new);
        table.put(ResponseMessage.ID, (MessageCreator) ResponseMessage::new);
        table.put(TimestampMessage.ID, (MessageCreator) TimestampMessage::new);
        table.put(HeartbeatRequest.ID, (MessageCreator) HeartbeatRequest::new);
        table.put(Card.ID, (MessageCreator) Card::new);
        // Money comes from the model package outside app, yet it is keyed by its ID constant like
        // every other entry.
        table.put(Money.ID, (MessageCreator) Money::new);
        table.put(CancelDetails.ID, (MessageCreator) CancelDetails::new);
        table.put(Address3.ID, (MessageCreator) Address3::new);
        table.put(MessageId.ID, (MessageCreator) MessageId::new);
        table.put(Payment.ID, (MessageCreator) Payment::new);
        table.put(RouteLeg.ID, (MessageCreator) RouteLeg::new);
        table.put(Passenger.ID, (MessageCreator) Passenger::new);
        table.put(FavoriteAddress.ID, (MessageCreator) FavoriteAddress::new);
        table.put(Order.ID, (MessageCreator) Order::new);
        table.put(SecondaryCustomerOrderDetails.ID, (MessageCreator) SecondaryCustomerOrderDetails::new);
        // session and sign-in messages
        table.put(AuthResponseMessage.ID, (MessageCreator) AuthResponseMessage::new);
        table.put(AuthErrorMessage.ID, (MessageCreator) AuthErrorMessage::new);
        table.put(ConnectionEvent.ID, (MessageCreator) ConnectionEvent::new);
        table.put(SessionInfo.ID, (MessageCreator) SessionInfo::new);
        table.put(SessionExtras.ID, (MessageCreator) SessionExtras::new);
        table.put(SessionData.ID, (MessageCreator) SessionData::new);
        table.put(ProfileSettings.ID, (MessageCreator) ProfileSettings::new);
        table.put(AccountData.ID, (MessageCreator) AccountData::new);
        table.put(ThemeConfig.ID, (MessageCreator) ThemeConfig::new);
        table.put(SessionRequest.ID, (MessageCreator) SessionRequest::new);
        table.put(SignInRequest.ID, (MessageCreator) SignInRequest::new);
        table.put(AuthRequest.ID, (MessageCreator) AuthRequest::new);
        table.put(InstallRequest.ID, (MessageCreator) InstallRequest::new);
        table.put(TripRequest.ID, (MessageCreator) TripRequest::new);
        table.put(TripRoute.ID, (MessageCreator) TripRoute::new);
        table.put(UserSettings.ID, (MessageCreator) UserSettings::new);
        table.put(LogoutRequest.ID, (MessageCreator) LogoutRequest::new);
        table.put(SessionMessage.ID, (MessageCreator) SessionMessage::new);
        // the trips history
        table.put(TripsRequest.ID, (MessageCreator) TripsRequest::new);
        table.put(TripsResponse.ID, (MessageCreator) TripsResponse::new);
        // the passenger's wallets
        table.put(app.messages.WalletsRequest.ID, (MessageCreator) app.messages.WalletsRequest::new);
        // Types without an import are written with their full package name, and their ID constant
        // is read the same way.
        table.put(app.messages.WalletsResponse.ID, (MessageCreator) app.messages.WalletsResponse::new);
        // the wallets that can pay for a trip
        table.put(app.messages.WalletAvailabilityRequest.ID, (MessageCreator) app.messages.WalletAvailabilityRequest::new);
        table.put(app.messages.WalletAvailabilityResponse.ID, (MessageCreator) app.messages.WalletAvailabilityResponse::new);
        // a tariff group's payment details
        table.put(app.booking2.PaymentDetailsRequest.ID, (MessageCreator) app.booking2.PaymentDetailsRequest::new);
        table.put(app.booking2.PaymentDetailsResponse.ID, (MessageCreator) app.booking2.PaymentDetailsResponse::new);
        // the place search
        table.put(app.messages.SearchAddressRequest.ID, (MessageCreator) app.messages.SearchAddressRequest::new);
        table.put(app.messages.SearchAddressResponse.ID, (MessageCreator) app.messages.SearchAddressResponse::new);
        // the saved places
        table.put(app.messages.AddFavoriteAddressRequest.ID, (MessageCreator) app.messages.AddFavoriteAddressRequest::new);
        table.put(app.messages.AddFavoriteAddressResponse.ID, (MessageCreator) app.messages.AddFavoriteAddressResponse::new);
        // an order's payments
        table.put(payments.OrderPaymentsRequest.ID, (MessageCreator) () -> new payments.OrderPaymentsRequest(null, false));
        // OrderPaymentsRequest, put just above, is built by a lambda rather than a constructor
        // reference. Every instance starts with null and false as its arguments, and whatever
        // fills the message must work from those values.
        table.put(payments.OrderPaymentsResponse.ID, (MessageCreator) payments.OrderPaymentsResponse::new);
        // a region's tariffs
        table.put(app.messages.GetTariffsRequest.ID, (MessageCreator) app.messages.GetTariffsRequest::new);
        table.put(app.messages.GetTariffsResponse.ID, (MessageCreator) app.messages.GetTariffsResponse::new);
        // the ride rating
        table.put(RideDetails.ID, (MessageCreator) () -> new RideDetails(new RideRating(), null, null));
        // the cancel request
        table.put(CancellationRequest.ID, (MessageCreator) () -> new CancellationRequest(null, null));
        // referral messages
        table.put(ReferralInfo.ID, (MessageCreator) ReferralInfo::new);
        table.put(ReferralRecord.ID, (MessageCreator) ReferralRecord::new);
        // parts of an order draft (Itinerary)
        table.put(ModelEntry.ID, (MessageCreator) ModelEntry::new);
        table.put(ModelExtra.ID, (MessageCreator) ModelExtra::new);
        table.put(MessageItem.ID, (MessageCreator) MessageItem::new);
        table.put(ModelOptions.ID, (MessageCreator) ModelOptions::new);
        table.put(ModelPair.ID, (MessageCreator) ModelPair::new);
        table.put(MessageQuad.ID, (MessageCreator) MessageQuad::new);
        table.put(MessagePair.ID, (MessageCreator) MessagePair::new);
        table.put(MessageValue.ID, (MessageCreator) MessageValue::new);
        table.put(ItemGroup.ID, (MessageCreator) ItemGroup::new);
        // These ten entries are the order draft's parts. A new draft part type needs its own put
        // here, or create throws for its id.
        table.put(GroupEntry.ID, (MessageCreator) GroupEntry::new);
        // a saved card's deletion
        table.put(app.messages.DeleteCardRequest.ID, (MessageCreator) app.messages.DeleteCardRequest::new);
        table.put(app.messages.DeleteCardResponse.ID, (MessageCreator) app.messages.DeleteCardResponse::new);
        // the default tip kept at the server
        table.put(app.messages.SetDefaultTipRequest.ID, (MessageCreator) app.messages.SetDefaultTipRequest::new);
        // the wallet transactions
        table.put(app.messages.WalletTransactionsRequest.ID, (MessageCreator) app.messages.WalletTransactionsRequest::new);
        table.put(app.messages.WalletTransactionsResponse.ID, (MessageCreator) app.messages.WalletTransactionsResponse::new);
        // WalletTransaction gets its own entry, so its id can be created directly, like the
        // request and response beside it.
        table.put(app.messages.WalletTransaction.ID, (MessageCreator) app.messages.WalletTransaction::new);
        // the wallet top-up's options
        table.put(app.messages.TopUpOptionsRequest.ID, (MessageCreator) app.messages.TopUpOptionsRequest::new);
        table.put(app.messages.TopUpOptionsResponse.ID, (MessageCreator) app.messages.TopUpOptionsResponse::new);
        // a new wallet
        table.put(app.messages.CreateWalletRequest.ID, (MessageCreator) app.messages.CreateWalletRequest::new);
        // a card session's 3-D Secure page gone through
        table.put(app.registry.RequestBuilder.ID, (MessageCreator) app.registry.RequestBuilder::new);
        // ThreeDsCheckRefused and the wallet card pair sit in the same group as RequestBuilder,
        // but each is looked up by its own ID.
        table.put(app.messages.ThreeDsCheckRefused.ID, (MessageCreator) app.messages.ThreeDsCheckRefused::new);
        table.put(app.messages.WalletCardRequest.ID, (MessageCreator) app.messages.WalletCardRequest::new);
        table.put(app.messages.WalletCardResponse.ID, (MessageCreator) app.messages.WalletCardResponse::new);
        // a saved card's confirmation for an order
        table.put(app.messages.ConfirmCardRequest.ID, (MessageCreator) app.messages.ConfirmCardRequest::new);
        table.put(app.messages.ConfirmCardResponse.ID, (MessageCreator) app.messages.ConfirmCardResponse::new);
        // a changed phone number or e-mail address, and the profile's deletion
        table.put(app.messages.ContactCodeCheckRequest.ID, (MessageCreator) app.messages.ContactCodeCheckRequest::new);
        table.put(app.messages.ContactCodeCheckResponse.ID, (MessageCreator) app.messages.ContactCodeCheckResponse::new);
        table.put(app.messages.ChangeContactRequest.ID, (MessageCreator) app.messages.ChangeContactRequest::new);
        // DeleteProfileRequest has no response type registered with it, like SetDefaultTipRequest
        // and CreateWalletRequest. An id left out of this table makes create throw.
        table.put(app.messages.DeleteProfileRequest.ID, (MessageCreator) app.messages.DeleteProfileRequest::new);
        // the passenger's referral codes
        table.put(app.messages.ReferralsRequest.ID, (MessageCreator) app.messages.ReferralsRequest::new);
        table.put(app.messages.ReferralsResponse.ID, (MessageCreator) app.messages.ReferralsResponse::new);
        // the passenger's documents
        table.put(app.messages.DocumentsRequest.ID, (MessageCreator) app.messages.DocumentsRequest::new);
        table.put(app.messages.DocumentsResponse.ID, (MessageCreator) app.messages.DocumentsResponse::new);
        // DocumentRecord sits beside the documents request and response, so a single document
        // record can also be created from its own id.
        table.put(app.messages.DocumentRecord.ID, (MessageCreator) app.messages.DocumentRecord::new);
        table.put(app.messages.SaveDocumentRequest.ID, (MessageCreator) app.messages.SaveDocumentRequest::new);
        table.put(app.messages.DocumentImageRequest.ID, (MessageCreator) app.messages.DocumentImageRequest::new);
        // a new passenger's registration form
        table.put(app.messages.RegisterProfileRequest.ID, (MessageCreator) app.messages.RegisterProfileRequest::new);
        // a new card saved, with whether it needs its CVV and the key the CVV is encrypted under
        table.put(app.messages.SavedCardResponse.ID, (MessageCreator) app.messages.SavedCardResponse::new);
        // the passenger's coupons
        table.put(app.messages.CouponsRequest.ID, (MessageCreator) app.messages.CouponsRequest::new);
        table.put(app.messages.CouponsResponse.ID, (MessageCreator) app.messages.CouponsResponse::new);
        // a saved card's update
        table.put(app.messages.UpdateCardRequest.ID, (MessageCreator) app.messages.UpdateCardRequest::new);
        table.put(app.messages.UpdateCardResponse.ID, (MessageCreator) app.messages.UpdateCardResponse::new);
        // the passenger's saved cards
        table.put(app.messages.SavedCardsRequest.ID, (MessageCreator) app.messages.SavedCardsRequest::new);
        table.put(app.messages.SavedCardsResponse.ID, (MessageCreator) app.messages.SavedCardsResponse::new);
        // the launch's company choice: the account's companies, and the one chosen
        table.put(app.messages.CompaniesRequest.ID, (MessageCreator) app.messages.CompaniesRequest::new);
        // Only the list request and response form a pair here; the choice request below has no
        // response type of its own.
        table.put(app.messages.CompaniesResponse.ID, (MessageCreator) app.messages.CompaniesResponse::new);
        table.put(app.messages.CompanyChoiceRequest.ID, (MessageCreator) app.messages.CompanyChoiceRequest::new);
        // the link that shares an order's status
        table.put(savedcards.CardRequest.ID, (MessageCreator) () -> new savedcards.CardRequest(null));
        // CardRequest, like RideDetails and CancellationRequest above, is made by a lambda with a
        // fixed argument (null here). Each new instance starts from that value instead of coming
        // from a no-argument constructor reference.
        table.put(savedcards.CardResponse.ID, (MessageCreator) savedcards.CardResponse::new);
        // the terms step's acceptance of the server's terms
        table.put(app.messages.AcceptTermsRequest.ID, (MessageCreator) app.messages.AcceptTermsRequest::new);
    }

    /**
     * Overrides the parent's create and is the only path in this class that reads the factory
     * table.
     */
    @Override
    public Message2 create(int id) throws MessageException {
        // The cast on the looked-up value is unchecked at runtime. Every value put in the
        // constructor is a MessageCreator, so it holds unless a subclass stores something else
        // under an id.
        MessageCreator factory = (MessageCreator) ((Q5.f_2) factories).get(id);
        // A null factory means the id was never registered. For example, an unregistered id such
        // as 9999 reaches this branch.
        if (factory == null) {
            // Fails with the id in the text, e.g. "Unknown message id 9999", instead of returning
            // null, so callers must handle MessageException for unregistered ids.
            throw new MessageException("Unknown message id " + id);
        }
        // Every factory put above calls new, so each call returns a separate object. Two calls
        // with the same id give two distinct messages, and the registry keeps no reference to
        // either.
        return factory.create();
    }
}
