package app.ui.panel;

import dialog.DialogAction;

import java.util.List;

/** A sheet listing actions under a title, with a cancel action (or null). */
public final class ActionSheet implements Sheet {
    public final int kind;
    public final String title;
    public final List actions;
    public final DialogAction cancelAction;

    public ActionSheet(int kind, String title, List actions, DialogAction cancelAction) {
        this.kind = kind;
        this.title = title;
        this.actions = actions;
        this.cancelAction = cancelAction;
    }
}
