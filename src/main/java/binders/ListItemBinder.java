package binders;

import format.TextFormatters;

import views.UiUtils;

/** Binds the items of a simple list (promo rows, period labels): its icons, texts and formatters. */
public interface ListItemBinder {
    UiUtils.IconLoader getIconLoader();

    Strings strings();

    TextFormatters getFormatters();

    /** The list's texts. */
    interface Strings {
        /** Title of the invite-a-friend row. */
        String inviteTitle();

        /** Title of the coupon row. */
        String couponTitle();
    }
}
