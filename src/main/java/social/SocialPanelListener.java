package social;

import app.cards.CardsPresenter;

import java.util.function.Consumer;

/**
 * Told of an item chosen on one of the get-in-touch panel's lists: index 0 is the item list, 1 the
 * social list. The choice goes out through that list's selections.
 */
public final class SocialPanelListener implements Consumer<Object> {
    public final CardsPresenter presenter;
    public final int index;

    public SocialPanelListener(CardsPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void accept(Object item) {
        SocialPanelModel model = (SocialPanelModel) presenter.presenter;
        (index == 0 ? model.itemList : model.socialList).onItemSelected(item);
    }
}
