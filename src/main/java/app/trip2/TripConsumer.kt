package app.trip2

import cardstate.CardsHolder
import coupon.Coupon
import io.reactivex.rxjava3.functions.Consumer
import model.VehicleState
import screens.NextScreen
import trips.Trip
import tripview.TripViewCommand

/** The trip screen's stream consumers; kind picks what a value does to the presenter. */
class TripConsumer(private val presenter: TripPresenter, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val p = presenter
        when (kind) {
            // The route dialog closed, or an event of the trip came: the operations may change.
            0, 1 -> p.updateTripOperations()
            2, 3 -> p.updateTipsInfo()
            // A new position of the driver's car.
            4 -> {
                val position = (value as VehicleState).position
                p.tripState.driver?.vehicle = value   // kept on the trip: its next record leaves the car where it is
                val map = p.mapView
                map.driverLocation = position
                map.driverMarker.setPosition(position)
                map.invalidate(false)
            }
            // A newer state of this trip: every part of the screen is derived again.
            5, 8, 14, 15, 16 -> {
                if (value is Trip) {
                    p.tripState = value
                }
                p.updateViewState()
                p.updateTipsInfo()
            }
            // The link to the server came back: the trip may have changed meanwhile.
            6 -> if (value == true) p.refreshStatus()
            // The saved cards changed: tips by card and the add-card hint (none saved for a trip that takes cards) depend on them.
            7 -> {
                p.updateTipsInfo()
                val cards = (p.paymentState.value as CardsHolder).tripFilter.cards
                p.update(TripViewCommand.SHOW_ADD_CARD_INFO, cards.isEmpty() && app.util.CollectionUtils.containsCard(p.tripState.paymentMethods()))
            }
            // The cancel page ended with the next screen to go to (ResultMappers 28).
            9 -> (value as java.util.Optional<*>).ifPresent {
                p.navigation = it as NextScreen
                p.onBack()
            }
            10 -> p.update(TripViewCommand.SHOW_PROCESSING_PROGRESS, true)
            11 -> p.update(TripViewCommand.SHARE_ORDER_STATUS, value)
            // The tip change failed: the tip shown goes back to the trip's own.
            12 -> p.updateTipsInfo()
            13 -> {
                p.coupon = value as Coupon
                p.updateTripOperations()
            }
            else -> throw IllegalArgumentException("TripConsumer: unknown kind $kind")
        }
    }
}
