/*
 * Gathers a sheet's actions through chained calls, each drawn SECONDARY in call order, and a
 * cancel action drawn PRIMARY, where a later setCancelAction replaces an earlier one; the title
 * and the cancel action stay null unless given.
 */
package app.ui.panel;

import app.payload.Payload;

import buttons.ButtonStyle;

import dialog.DialogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import screen.ButtonLabel;

/** Builds a sheet of actions of the given kind: a title, the actions in order, then a cancel action. */
public final class ActionSheetBuilder {
    public final int kind;
    public String title;
    private final List<Payload> actions = new ArrayList<>();
    private DialogAction cancelAction;

    public ActionSheetBuilder(int kind) {
        this.kind = kind;
    }

    public ActionSheetBuilder addAction(Object handler, String text) {
        actions.add(new DialogAction(handler, new ButtonLabel(text, ButtonStyle.SECONDARY)));
        return this;
    }

    public ActionSheetBuilder setCancelAction(Object handler, String text) {
        cancelAction = new DialogAction(handler, new ButtonLabel(text, ButtonStyle.PRIMARY));
        return this;
    }

    public ActionSheet build() {
        // Copying keeps a built sheet's actions fixed even if the builder gains more actions
        // afterwards.
        return new ActionSheet(kind, title, Collections.unmodifiableList(new ArrayList<>(actions)), cancelAction);
    }
}
