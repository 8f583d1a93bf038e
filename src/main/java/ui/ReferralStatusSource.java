package ui;

import java.util.function.Function;

import state.ScreenModel;
import state.StateHolder;

/** Screen state holding the list of referral statuses, shown on the view its mapper picks. */
public class ReferralStatusSource extends StateHolder {
    public ReferralStatusSource(ScreenModel owner, Function viewMapper) {
        super(owner, viewMapper);
    }
}
