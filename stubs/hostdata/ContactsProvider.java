/*
 * Stand-in for the phone's own contacts (host data, not the app's): a ContentProvider for
 * authority com.android.contacts over in-memory SQLite. Tables raw_contacts (_id, account_type,
 * account_name, starred) and data (_id, raw_contact_id, mimetype, data1..data15); each raw contact
 * is one contact with the same _id, named by its StructuredName row (data1). URIs:
 * raw_contacts and data (insert, query), data/phones (phone rows with contact_id, display_name,
 * starred), contacts (_id, display_name, starred, has_phone_number).
 * ContentProvider's own applyBatch resolves back references. Tests and the start register it with
 * Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY).
 */
package hostdata;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;

/** The contacts of the phone, as far as the app reads and writes them. */
public class ContactsProvider extends ContentProvider {

    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    /** Tables and views by UriMatcher code: raw_contacts, data, data/phones, contacts. */
    private static final String[] TABLES = {"raw_contacts", "data", "phones", "contacts"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", 0);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", 1);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", 2);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", 3);
    }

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
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " account_type TEXT, account_name TEXT, starred INTEGER NOT NULL DEFAULT 0)");
                StringBuilder dataColumns = new StringBuilder();
                for (int i = 1; i <= 15; i++) {
                    dataColumns.append(", data").append(i).append(" TEXT");
                }
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " raw_contact_id INTEGER NOT NULL, mimetype TEXT" + dataColumns + ")");
                db.execSQL("CREATE VIEW contacts AS SELECT r._id AS _id,"
                        + " (SELECT data1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + NAME
                        + "' ORDER BY _id LIMIT 1) AS display_name, r.starred AS starred,"
                        + " EXISTS (SELECT 1 FROM data WHERE raw_contact_id = r._id AND mimetype = '" + PHONE
                        + "') AS has_phone_number FROM raw_contacts r");
                db.execSQL("CREATE VIEW phones AS SELECT d.*, d.raw_contact_id AS contact_id,"
                        + " c.display_name AS display_name, c.starred AS starred"
                        + " FROM data d JOIN contacts c ON c._id = d.raw_contact_id"
                        + " WHERE d.mimetype = '" + PHONE + "'");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return helper.getReadableDatabase().query(TABLES[match(uri)], projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    /** Inserts into raw_contacts or data. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        if (code > 1) {
            throw new UnsupportedOperationException("Insert not supported on " + uri);
        }
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(TABLES[code], null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates throw in this stub, unlike the phone's contacts provider, which updates raw
        // contact and data rows.
        throw new UnsupportedOperationException("Update not supported on " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes throw here too, while the phone's contacts provider deletes raw contacts and
        // data rows.
        throw new UnsupportedOperationException("Delete not supported on " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // This stub gives no MIME type; the phone's contacts provider returns one for each of
        // these URIs.
        return null;
    }
}
