package app.trip2

import io.reactivex.rxjava3.functions.Action
import tripview.TripViewCommand

/** Runs when a trip screen request ends; kind 0 and 2 hide the progress, 3 rebuilds the operations after a coupon change. */
class TripAction(private val presenter: TripPresenter, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0, 2 -> presenter.update(TripViewCommand.SHOW_PROCESSING_PROGRESS, false)
            3 -> presenter.updateTripOperations()
            else -> throw IllegalArgumentException("TripAction: unknown kind $kind")
        }
    }
}
