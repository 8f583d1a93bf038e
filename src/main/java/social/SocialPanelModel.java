package social;

import app.core.AppContext;

import components.DetailPanel;

import java.util.function.Function;

import presenter.BaseScreenModel;

import state.StateHolder;

import widgets.StateProperty;
import widgets.ToggleButton;

/**
 * The get-in-touch panel's model: its back button, two notices, the contact item and social lists
 * and its confirmation panel. The notices and lists are set by the presenter.
 */
public final class SocialPanelModel extends BaseScreenModel {
    public final ToggleButton backButton;
    public final DetailPanel detailPanel;
    public StateHolder topNotice;
    public StateHolder bottomNotice;
    public StateProperty itemList;
    public StateProperty socialList;

    public SocialPanelModel(AppContext context) {
        super(context);
        this.backButton = new ToggleButton(this, Function.identity());
        this.detailPanel = new DetailPanel(this, Function.identity());
    }
}
