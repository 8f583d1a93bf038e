/*
 * Builds a tariff-selection presenter entering left to right from the company info, item list,
 * subject, measure and geo point captured at construction. Each get() returns a new presenter, but
 * every one receives the same captured references, including the one subject instance.
 */
package factory;

import app.booking2.TariffSelectionPresenter;
import app.company.CompanyInfo;
import app.model.GeoPoint;
import model.Measure;
import app.signup.ScreenController;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import java.util.List;
import java.util.function.Supplier;
import transition.TransitionType;

public final class SubjectScreenSupplier implements Supplier {
    public final Dependencies owner;
    public final CompanyInfo source;
    public final List items;
    public final Observable subject;
    public final Measure binding;
    public final GeoPoint provider;

    public SubjectScreenSupplier(Dependencies owner, CompanyInfo source, List items, BehaviorSubject subject, Measure binding, GeoPoint provider) {
        this.owner = owner;
        this.source = source;
        this.items = items;
        // Stored as Observable, yet only a BehaviorSubject can arrive through this constructor,
        // which is why the cast back in get() succeeds.
        this.subject = (Observable)subject;
        this.binding = binding;
        this.provider = provider;
    }

    public final Object get() {
        ScreenController screen = new TariffSelectionPresenter(this.owner.router, this.source, this.items, (BehaviorSubject)this.subject, this.binding, this.provider);
        screen.transition = TransitionType.LEFT_TO_RIGHT;
        return screen;
    }
}
