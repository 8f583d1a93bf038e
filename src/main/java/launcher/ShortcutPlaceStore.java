/*
 * Keeps launcher shortcuts through the system ShortcutManager, which is fetched from the context
 * on each call rather than held. getAll lists the ids of the current dynamic shortcuts. savePlace
 * builds and adds a shortcut that opens the passenger launcher activity. handle removes a shortcut
 * by id, so the ids given to savePlace are the ones getAll returns and handle takes.
 */
package launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import app.navigation.NavigationInfo;
import app.places.IntKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import text.TextHandler;

/**
 * The launcher's dynamic shortcuts (ShortcutManager): the ids published, publishing one that opens
 * the launcher with its navigation's parameters as the intent's extras, and removing one by id.
 */
public final class ShortcutPlaceStore implements PlaceStore, TextHandler {
    public final Context context;

    public ShortcutPlaceStore(Context context) {
        this.context = context;
    }

    @Override
    public List getAll() {
        List ids = new ArrayList();
        // Only dynamic shortcuts are listed; pinned and manifest shortcuts are not included.
        for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(shortcut.getId());
        }
        return ids;
    }

    @Override
    public void savePlace(String id, String shortLabel, String longLabel, IntKey icon, int rank, NavigationInfo navigation) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(context, "com.lanviren.taxi.passenger.view.PassengerLauncherActivity");
        // Each navigation parameter becomes a string extra under its key's text, so params must be
        // a Map whose values are Strings or null; any other value type throws ClassCastException.
        for (Map.Entry<?, ?> param : ((Map<?, ?>) navigation.params).entrySet()) {
            intent.putExtra(String.valueOf(param.getKey()), (String) param.getValue());
        }
        // The icon is the drawable resource whose id is icon.value.
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, id).setShortLabel(shortLabel).setLongLabel(longLabel)
                .setIcon(Icon.createWithResource(context, icon.value)).setRank(rank).setIntent(intent).build();
        // Adding a shortcut under an id that is already published updates that shortcut.
        context.getSystemService(ShortcutManager.class).addDynamicShortcuts(Collections.singletonList(shortcut));
    }

    /** Removes the shortcut with this id. */
    @Override
    public void handle(String id) {
        context.getSystemService(ShortcutManager.class).removeDynamicShortcuts(Collections.singletonList(id));
    }
}
