/*
 * Builds a list row for a transaction status, choosing a subtitle from localized strings and an
 * icon name, both by the status ordinal. The binder reads these to fill the header view.
 */
package orderlist;

import i18n.LocalizedStrings;

import listitems.Key;

import transactions.TransactionStatus;

public final class IconRowItem extends Key {
    public final TransactionStatus status;
    public final String subtitle;
    public final String iconName;
    public final boolean selected;

    public IconRowItem(TransactionStatus status, LocalizedStrings strings, boolean selected) {
        this.status = status;
        this.selected = selected;

        String subtitle;
        int ordinal = status.ordinal();
        // Ordinals 0 to 3 each get their own string; any higher ordinal leaves the subtitle null.
        if (ordinal == 0) {
            subtitle = strings.getStringL();
        } else if (ordinal == 1) {
            subtitle = strings.getStringJ0();
        } else if (ordinal != 2) {
            subtitle = ordinal == 3 ? strings.getStringF() : null;
        } else {
            subtitle = strings.getStringLowerV();
        }
        this.subtitle = subtitle;

        String iconName = null;
        // Ordinal 0 and ordinals above 4 leave the icon name null, which makes the binder hide the
        // icon.
        switch (status.ordinal()) {
            case 1:
                iconName = "IC_PLUS_SMALL";
                break;
            case 2:
                iconName = "IC_ARROW_RIGHT_SMALL";
                break;
            case 3:
                iconName = "IC_ALERT_SMALL";
                break;
            case 4:
                iconName = "IC_SECURE";
                break;
        }
        this.iconName = iconName;
    }

    @Override
    public boolean hasSameContent(Key item) {
        // Only the selection flag is compared, since subtitle and icon follow from the status that
        // hasSameItem already matched.
        return (item instanceof IconRowItem) &&
               this.selected == ((IconRowItem) item).selected;
    }

    @Override
    public boolean hasSameItem(Key item) {
        return (item instanceof IconRowItem) &&
               this.status == ((IconRowItem) item).status;
    }
}
