/*
 * Screen presenter holding four state targets; each starts null and is assigned from outside after
 * construction.
 */
package orderlist;

import app.core.AppContext;
import state.FilterStateHolder;
import state.PassengerScreenStateHolder;
import state.StateHolder;

import presenter.ScreenPresenter;

public final class ViewHolderState extends ScreenPresenter {
    public FilterStateHolder filterTarget;

    public PassengerScreenStateHolder secondaryTarget;

    public StateHolder primaryTarget;

    public StateHolder fallbackTarget;

    public ViewHolderState(AppContext context) {
        super(context);
    }

}
