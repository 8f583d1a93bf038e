package fontprovider;

import android.database.Cursor;
import android.net.Uri;

/** Queries a font content provider; close releases the provider client. */
public interface ProviderQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
