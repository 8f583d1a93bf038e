package app.signup;

import app.context.ScreenContext;
import app.model.InfoContent;
import app.order.flow.OrderScreen;

/** An information screen: what kind it is and what it shows. */
public final class InfoPresenter extends OrderScreen {
    public final InfoType type;
    public final InfoContent content;

    public InfoPresenter(ScreenContext resources, InfoType type, InfoContent content) {
        super(resources);
        this.type = type;
        this.content = content;
    }
}
