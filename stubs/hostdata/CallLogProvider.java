/*
 * Stand-in for the phone's own call log (host data, not the app's): a ContentProvider for
 * authority call_log over an in-memory SQLite table "calls" with the CallLog.Calls columns
 * _id, number, type, duration, date and name. Tests and the start register it with
 * Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY).
 */
package hostdata;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CallLog;

/** content://call_log/calls: query, insert, update, delete on one table. */
public class CallLogProvider extends ContentProvider {

    /** The database of the provider made before this one (in tests, of the previous test): closed then. */
    private static SQLiteOpenHelper previous;
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        if (previous != null) {
            previous.close();
        }
        previous = helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calls (" + CallLog.Calls._ID
                        + " INTEGER PRIMARY KEY AUTOINCREMENT, " + CallLog.Calls.NUMBER + " TEXT, "
                        + CallLog.Calls.TYPE + " INTEGER, " + CallLog.Calls.DURATION + " INTEGER, "
                        + CallLog.Calls.DATE + " INTEGER, " + CallLog.Calls.CACHED_NAME + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // The uri is not read, so calls/5 queries every row, and there is no READ_CALL_LOG check,
        // unlike the platform provider.
        return helper.getReadableDatabase().query("calls", projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("calls", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update("calls", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete("calls", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Null here; the platform provider gives call-log MIME types.
        return null;
    }
}
