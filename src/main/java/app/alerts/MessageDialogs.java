package app.alerts;

import app.ui.panel.MessagePanel;

import component.NavigationComponent;

import dialog.DialogAction;

/** Shows a message with one button as a panel of a screen. */
public final class MessageDialogs {
    private MessageDialogs() {
    }

    public static void show(String title, String message, DialogAction button, NavigationComponent panels) {
        panels.showPanel(new MessagePanel(title, message, button));
    }
}
