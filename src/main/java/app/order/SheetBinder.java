package app.order;

import io.reactivex.rxjava3.disposables.Disposable;

import sheet.OrderBottomSheet;

/** Redraws the order sheet whenever the pickup location changes. */
public final class SheetBinder {
    private SheetBinder() {
    }

    public static Disposable bind(OrderBottomSheet sheet) {
        return sheet.pickupLocation.subscribe(location -> sheet.refresh());
    }
}
