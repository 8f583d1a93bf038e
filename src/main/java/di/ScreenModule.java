package di;

import component.ComponentContext;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * A screen's component: the context it was built in, the view model its view shows, and the
 * events its view sends back (passed on to the screen's presenter).
 */
public class ScreenModule {
    public final ComponentContext context;
    public final Object viewModel;
    public final PublishSubject<Object> events = PublishSubject.create();

    public ScreenModule(ComponentContext context, Object viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }
}
