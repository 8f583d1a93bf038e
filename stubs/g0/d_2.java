// Stand-in for androidx ShortcutInfoCompat as its Builder fills it (its fields are not public): the
// shortcut's context, id, intents, activity, labels, persons, categories, locus id, rank and extras.
package g0;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.core.app.Person;
import androidx.core.content.LocusIdCompat;

import java.util.Set;

public final class d_2 {
    public Context a;
    public String b;
    public Intent[] c;
    public ComponentName d;
    public CharSequence e;
    public CharSequence f;
    public CharSequence g;
    public Person[] i;
    public Set<String> j;
    public LocusIdCompat k;
    public int l;
    public PersistableBundle m;
}
