/*
 * Shows the device's phone contacts as an alphabetically sectioned, searchable list with a
 * fast-scroll index bar. It also offers a dialog to add a contact, a popup menu for call-screen
 * settings, a call-log summary and app sharing. onCreate binds the views, wires the listeners and
 * then builds the list: getcontacts turns the phone-number rows into header and entry items for
 * the adapter, and the search box hands each lowercased query to the adapter's filter. The
 * preferences file "MOBILETRACKER" is shared by onCreate, which opens its editor, and settings(),
 * which reads and writes SHOWINCALL and SHOWOUTCALL. Two banner ads are rebuilt on every onResume
 * and released in onDestroy.
 */
package briralor.mobilenumberlocationtracker;

import adapter.Contacts_Adapter;

import ads.Ad_Ids;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import models.Contact;

import sectionindexer.IndexFastScrollRecyclerView;

import utils.ColorPicker;

/**
 * The activity is also the click listener for the popup's menu rows, dispatched by view id in
 * onClick, and the listener for the Audience Network banner, whose callbacks do nothing.
 */
public class Contacts extends Activity implements View.OnClickListener, AdListener {

    private ImageView AddContact_Iv;
    private ImageView Back_Iv, More_Iv;
    private EditText Search_edtText;

    /**
     * Created in initialiseUI; the search watcher and the Add button call it, so both depend on
     * initialiseUI having run first.
     */
    Contacts_Adapter adapter;
    IndexFastScrollRecyclerView mRecyclerView;
    /**
     * mDataArray holds the mixed header and contact rows built by getcontacts and is handed to the
     * adapter as is.
     */
    private List<Contact> mDataArray, mAlphabetItems;
    private List<Integer> listColorImage = new ArrayList<>();
    String[] mProjection;

    /**
     * Replaced with a new window on each tap of More_Iv; onClick dismisses it, which works because
     * the views that reach onClick live inside this popup.
     */
    protected PopupWindow pwindow;
    SharedPreferences shfObject;
    private SharedPreferences.Editor shfEditorObject;
    AdView adView;
    private com.facebook.ads.AdView fbadView;

    LinearLayout adSpace;

    /**
     * On a first start this runs after onCreate, so adSpace is already set. Clearing adSpace and
     * destroying the old AdView before loadAds leaves a single Google banner after each resume;
     * loadAds replaces the Audience Network banner itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adSpace.removeAllViews();
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        loadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_);
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.primaryColorDark));
        }

        shfObject = getSharedPreferences("MOBILETRACKER", MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        shfObject.getBoolean("FIRSTTIME", true);
        // Must be set here, because onResume, which runs after onCreate, calls removeAllViews on
        // it.
        adSpace = (LinearLayout) findViewById(R.id.last);
        adSpace.setOrientation(LinearLayout.VERTICAL);

        // Order matters: OnClickListeners dereferences the views that Initializations finds, and
        // initialiseUI creates the adapter that the search watcher uses.
        Initializations();
        OnClickListeners();
        initialiseUI();
    }

    protected void initialiseUI() {
        // The provider query runs synchronously on the UI thread and needs read-contacts
        // permission to return rows.
        mDataArray = getcontacts(getContentResolver());
        mRecyclerView = (IndexFastScrollRecyclerView) findViewById(R.id.fast_scroller_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        listColorImage.clear();
        // The field now points at the list returned by ColorPicker.HSVColors, and the adapter
        // receives that list.
        listColorImage = ColorPicker.HSVColors();

        adapter = new Contacts_Adapter(this, mDataArray, listColorImage);
        mRecyclerView.setAdapter(adapter);
        // These calls only set the look of the index bar and its preview: text size, colours,
        // width, margin, corner radius, transparency and the highlighted letter.
        mRecyclerView.setIndexTextSize(12);
        mRecyclerView.setIndexBarColor("#33334c");
        mRecyclerView.setIndexBarCornerRadius(0);
        mRecyclerView.setIndexBarTransparentValue(0.4f);
        mRecyclerView.setIndexbarMargin(0);
        mRecyclerView.setIndexbarWidth(40);
        mRecyclerView.setPreviewPadding(0);
        mRecyclerView.setIndexBarTextColor("#FFFFFF");
        mRecyclerView.setIndexBarVisibility(true);
        mRecyclerView.setIndexbarHighLateTextColor("#33334c");
        mRecyclerView.setIndexBarHighLateTextVisibility(true);
    }


    /**
     * Walks the phone rows in name order and inserts a header item, flagged true with an empty
     * number, whenever the first character changes. For example, the names Adam, Anna, Bob give
     * [header "A", Adam, Anna, header "B", Bob]. Characters are compared exactly, so 'a' and 'A'
     * open separate headers.
     */
    public static ArrayList<Contact> getcontacts(ContentResolver resolver) {
        String[] mProjection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,

        };

        // Sorting by display name keeps equal initials next to each other, which the previous-row
        // comparison relies on. The Phone table has one row per number, so a contact with two
        // numbers appears twice.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, mProjection,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        int indexName = cursor.getColumnIndex(mProjection[0]);
        int indexNumber = cursor.getColumnIndex(mProjection[1]);
        ArrayList<Contact> contacts = new ArrayList<>();

        // Only zero versus non-zero matters: zero marks the first row, which always gets a header.
        int i = 0;

        boolean check;
        while (cursor.moveToNext()) {
            try {
                check = false;
                String name = cursor.getString(indexName);
                String number = cursor.getString(indexNumber);
                char namePrefix[] = null;
                if (i == 0) {
                    namePrefix = name.toCharArray();
                    check = true;
                } else {
                    // Compare with the previous row's initial to decide on a section header
                    cursor.moveToPrevious();
                    // A null name throws here or on the next line, and an empty name throws on the
                    // index below. Either way the exception is caught with the cursor still on the
                    // previous row.
                    char namePrefixOld[] = cursor.getString(indexName).toCharArray();
                    namePrefix = name.toCharArray();
                    if (namePrefix[0] != namePrefixOld[0])
                        check = true;
                    // Going back to the current row is required, because otherwise the loop's
                    // moveToNext would revisit it instead of moving on.
                    cursor.moveToNext();
                }
                if (check) {
                    contacts.add(new Contact(String.valueOf(namePrefix[0]), "", true));
                }
                contacts.add(new Contact(name, number, false));
                i++;
            } catch (Exception e) {
                e.printStackTrace();
                // Only a failed comparison has moved the cursor back to the previous row; a
                // failed first row is still current, and the next row becomes the first.
                if (i > 0) {
                    // Any positive value is fine here. The moveToNext puts the cursor back on the
                    // failed row, so the loop's own moveToNext skips past it.
                    i++;
                    cursor.moveToNext();
                }
            }
        }
        // The list is complete once the cursor is exhausted; no rows give an empty list with no
        // headers.
        cursor.close();
        return contacts;
    }


    /**
     * Every listener here dereferences a view found in Initializations, so that method must run
     * first.
     */
    private void OnClickListeners() {

        Back_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed, so it opens Home and finishes this
                // activity, the same as the hardware back key.
                onBackPressed();
            }
        });

        Search_edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the box, and passes the whole current
                // text, lowercased with the default locale, to the adapter's filter.
                String text = Search_edtText.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }
        });

        More_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pwindow = new PopupWindow(Contacts.this);
                // Gives the window a background made from a 1x1 transparent bitmap, so the popup
                // can be closed by an outside touch.
                pwindow.setBackgroundDrawable(new BitmapDrawable(getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                final View layout = getLayoutInflater().inflate(R.layout.popup_window, null);
                pwindow.setContentView(layout);

                LinearLayout llCallScreenSettings = (LinearLayout) layout.findViewById(R.id.llCallScreenSettings);
                LinearLayout llCallInfo = (LinearLayout) layout.findViewById(R.id.llCallInfo);
                LinearLayout llRate = (LinearLayout) layout.findViewById(R.id.llRate);
                LinearLayout llShareApp = (LinearLayout) layout.findViewById(R.id.llShareApp);
                LinearLayout llPrivacy = (LinearLayout) layout.findViewById(R.id.llPrivacy);

                // All five menu rows go to this activity's onClick, which picks the action by view
                // id.
                llCallScreenSettings.setOnClickListener(Contacts.this);
                llCallInfo.setOnClickListener(Contacts.this);
                llRate.setOnClickListener(Contacts.this);
                llShareApp.setOnClickListener(Contacts.this);
                llPrivacy.setOnClickListener(Contacts.this);
                pwindow.setFocusable(true);
                // The popup size is picked from the screen's density bucket and given in pixels.
                // Low and medium density wrap the content. For example, an xhdpi screen gets
                // 400x400, and a density not listed, such as 420, falls through to the 400x400
                // default.
                switch (getResources().getDisplayMetrics().densityDpi) {
                    case DisplayMetrics.DENSITY_LOW:
                        pwindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                        pwindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                        break;

                    case DisplayMetrics.DENSITY_MEDIUM:
                        pwindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                        pwindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                        break;

                    case DisplayMetrics.DENSITY_HIGH:
                        pwindow.setWidth(300);
                        pwindow.setHeight(300);
                        break;

                    case DisplayMetrics.DENSITY_XHIGH:
                        pwindow.setWidth(400);
                        pwindow.setHeight(400);
                        break;

                    case DisplayMetrics.DENSITY_XXHIGH:
                        pwindow.setWidth(600);
                        pwindow.setHeight(600);
                        break;

                    case DisplayMetrics.DENSITY_280:
                        pwindow.setWidth(400);
                        pwindow.setHeight(400);
                        break;

                    case DisplayMetrics.DENSITY_XXXHIGH:
                        pwindow.setWidth(700);
                        pwindow.setHeight(700);
                        break;

                    default:
                        pwindow.setWidth(400);
                        pwindow.setHeight(400);
                        break;
                }

                pwindow.setOutsideTouchable(true);
                // Anchored directly below the overflow icon, with no offset.
                pwindow.showAsDropDown(More_Iv, 0, 0);
            }

        });

        AddContact_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddContactsDialog();
            }
        });

    }

    private void Initializations() {
        Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
        More_Iv = (ImageView) findViewById(R.id.More_Iv);
        AddContact_Iv = (ImageView) findViewById(R.id.AddContact_Iv);
        Search_edtText = (EditText) findViewById(R.id.Search_edtText);
    }


    /**
     * On Add, builds one batch that inserts a raw contact and then one data row for each field
     * that was filled in, and applies it through the contacts provider.
     */
    public void showAddContactsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.raw_add_contact, null);

        builder.setView(view);

        final EditText edtText_Name = (EditText) view.findViewById(R.id.edtText_Name);
        final EditText edtText_Number = (EditText) view.findViewById(R.id.edtText_Number);
        final EditText edtText_HomeNumber = (EditText) view.findViewById(R.id.edtText_HomeNumber);
        final EditText edtText_WorkNumber = (EditText) view.findViewById(R.id.edtText_WorkNumber);
        final EditText edtText_EmailId = (EditText) view.findViewById(R.id.edtText_EmailId);
        final EditText edtText_Company = (EditText) view.findViewById(R.id.edtText_Company);
        final EditText edtText_JobTitle = (EditText) view.findViewById(R.id.edtText_JobTitle);

        builder.setTitle("Add Contacts ");
        builder.setMessage("Fill Details");


        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String Name = edtText_Name.getText().toString();
                String Number = edtText_Number.getText().toString();
                String HomeNumber = edtText_HomeNumber.getText().toString();
                String WorkNumber = edtText_WorkNumber.getText().toString();
                String EmailId = edtText_EmailId.getText().toString();
                String Company = edtText_Company.getText().toString();
                String JobTitle = edtText_JobTitle.getText().toString();

                ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

                // --------- Create new Account -------------
                ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)

                        .build());

                // --------- Phone Name -------------
                if (!Name.equals("")) {
                    // Empty fields are skipped so that no blank data rows are added. This row
                    // stores the text as the structured name's display name.
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/name")
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, Name)
                            .build());
                }

                // --------- Phone Number -------------
                if (!Number.equals("")) {
                    // The main number field is saved with the mobile type; the home and work
                    // fields below use the same MIME type with the home and work types.
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2")
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, Number)
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                            .build());
                }

                // --------- Home Number -------------
                if (!HomeNumber.equals("")) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2")
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, HomeNumber)
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_HOME)
                            .build());
                }

                // --------- Work Number -------------
                if (!WorkNumber.equals("")) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2")
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, WorkNumber)
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                            .build());
                }

                // --------- Email Id -------------
                if (!EmailId.equals("")) {
                    // Stored with the email MIME type and the work email type.
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/email_v2")
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, EmailId)
                            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                            .build());
                }

                // --------- Company & JobTitle  --------------
                if (!Company.equals("") || !JobTitle.equals("")) {
                    // Company and title share one organization row, which is added when either is
                    // filled in; the other field may be an empty string.
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/organization")
                            .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, Company)
                            .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                            .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, JobTitle)
                            .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                            .build());
                }

                // Even with every field empty, the batch still holds the raw-contact insert. Any
                // failure is logged and its message shown in a short toast.
                try {
                    getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Contacts.this, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // The list is not queried again here; the adapter redraws from the data it already
                // holds.
                adapter.notifyDataSetChanged();

            }
        });

        // AlertDialog buttons close the dialog on their own, so an empty listener is enough for
        // Cancel.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();

    }

    /**
     * Totals the call log: incoming and outgoing durations in seconds, plus a call count for
     * each. Other call types are counted in neither total.
     */
    void callInfo() {
        String incomingDuration, durationString, typeString;
        // Reads every column of the call log, newest first; the order does not affect the totals.
        // Reading it requires call-log permission.
        Cursor cur = getContentResolver().query(Uri.parse("content://call_log/calls"), null, null, null, CallLog.Calls.DATE + " DESC");

        // With a null cursor no dialog is shown at all.
        if (cur != null) {

            int outgoingSeconds = 0, outgoingCount = 0;
            int incomingSeconds = 0, incomingCount = 0;
            incomingDuration = "";
            String outgoingDuration = "";
            while (cur.moveToNext()) {
                durationString = cur.getString(cur.getColumnIndex(CallLog.Calls.DURATION));
                typeString = cur.getString(cur.getColumnIndex(CallLog.Calls.TYPE));
                // DURATION and TYPE are read as strings and parsed, so a non-numeric value would
                // throw NumberFormatException.
                int duration = Integer.parseInt(durationString);
                int type = Integer.parseInt(typeString);

                if (type == CallLog.Calls.INCOMING_TYPE) {
                    incomingSeconds = incomingSeconds + duration;
                    incomingCount++;
                }
                if (type == CallLog.Calls.OUTGOING_TYPE) {
                    outgoingSeconds = outgoingSeconds + duration;
                    outgoingCount++;
                }
            }
            cur.close();

            // Splits the total into hours, minutes and seconds and leaves out zero parts. For
            // example, 3725 s gives 1 Hour 2 Mins 5 Seconds, 60 s gives "1 Mins ", and 0 s leaves
            // the string empty.
            int hours = incomingSeconds / 3600;
            int remainder = incomingSeconds % 3600;
            int minutes = remainder / 60;
            int seconds = remainder % 60;

            if (hours > 0)
                incomingDuration = incomingDuration + hours + " Hour ";

            if (minutes > 0)
                incomingDuration = incomingDuration + minutes + " Mins ";

            if (seconds > 0)
                incomingDuration = incomingDuration + seconds + " Seconds";

            // Outgoing calls use the same split as incoming ones.
            int outHours = outgoingSeconds / 3600;
            int outRemainder = outgoingSeconds % 3600;
            int outMinutes = outRemainder / 60;
            int outSeconds = outRemainder % 60;

            if (outHours > 0)
                outgoingDuration = outgoingDuration + outHours + " Hour ";

            if (outMinutes > 0)
                outgoingDuration = outgoingDuration + outMinutes + " Mins ";

            if (outSeconds > 0)
                outgoingDuration = outgoingDuration + outSeconds + " Seconds";

            String message = "Incoming Calls : \n" + "Total Number of  Calls : " + incomingCount + "\n" + "Total  Duraton : " + incomingDuration + "\n\n" + "Outgoing Calls : \n" + "Total Number Calls : " + outgoingCount + "\n" + "Total Duraton : " + outgoingDuration;
            AlertDialog alert = new AlertDialog.Builder(Contacts.this).create();
            alert.setTitle("In and Out Call Info");
            alert.setIcon(R.drawable.callinfosmall);
            alert.setMessage(message);
            // OK_callInfo only cancels the dialog.
            alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new OK_callInfo());
            alert.show();
        }

    }

    /**
     * Opens a dialog with two yes/no radio pairs that show and save whether the in-call and
     * out-call screens are shown. Both preferences default to true when they have never been
     * saved.
     */
    void settings() {
        final Dialog dialog = new Dialog(Contacts.this);
        dialog.setContentView(R.layout.settings);
        LinearLayout llSettings = (LinearLayout) dialog.findViewById(R.id.Settings);
        // The Settings section is shown only above API 21; on API 21 and lower the dialog gets a
        // plain title and the section is hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            llSettings.setVisibility(View.VISIBLE);
        else {
            dialog.setTitle("Settings");
            llSettings.setVisibility(View.GONE);
        }

        final RadioButton radioYes = (RadioButton) dialog.findViewById(R.id.radioYes);
        final RadioButton radioNo = (RadioButton) dialog.findViewById(R.id.radioNo);
        Button buttonSettings = (Button) dialog.findViewById(R.id.buttonSettings);

        if (shfObject.getBoolean("SHOWINCALL", true)) {
            radioYes.setChecked(true);
            radioNo.setChecked(false);
        } else {
            radioYes.setChecked(false);
            radioNo.setChecked(true);
        }

        final RadioButton radioYesOut = (RadioButton) dialog.findViewById(R.id.radioYesOut);
        final RadioButton radioNoOut = (RadioButton) dialog.findViewById(R.id.radioNoOut);

        if (shfObject.getBoolean("SHOWOUTCALL", true)) {
            radioYesOut.setChecked(true);
            radioNoOut.setChecked(false);
        } else {
            radioYesOut.setChecked(false);
            radioNoOut.setChecked(true);
        }

        // Saves both choices through the editor opened in onCreate. commit writes each change
        // synchronously before the dialog closes and the toast is shown.
        buttonSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (radioYes.isChecked()) {
                    shfEditorObject.putBoolean("SHOWINCALL", true);
                    shfEditorObject.commit();
                } else {
                    shfEditorObject.putBoolean("SHOWINCALL", false);
                    shfEditorObject.commit();
                }
                if (radioYesOut.isChecked()) {
                    shfEditorObject.putBoolean("SHOWOUTCALL", true);
                    shfEditorObject.commit();
                } else {
                    shfEditorObject.putBoolean("SHOWOUTCALL", false);
                    shfEditorObject.commit();
                }
                dialog.cancel();
                Toast.makeText(Contacts.this, "Changes Saved.", Toast.LENGTH_LONG).show();

            }

        });
        dialog.show();
    }

    /**
     * Handles the popup's menu rows. Every branch dismisses pwindow; the rate and privacy rows do
     * nothing else.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llCallScreenSettings:
                settings();
                pwindow.dismiss();
                break;

            case R.id.llCallInfo:
                callInfo();
                pwindow.dismiss();
                break;

            case R.id.llRate:
                pwindow.dismiss();
                break;

            case R.id.llShareApp:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The share text combines the app name from resources with a store address built
                // from this package name.
                String shareBody = "Try this awesome application " + getResources().getString(R.string.app_name) + " .click the link to download now+ http://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // A chooser lets the user pick the target app for the share text each time.
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                pwindow.dismiss();
                break;

            case R.id.llPrivacy:
                pwindow.dismiss();
                break;

            default:
                pwindow.dismiss();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The positive-button handler of the call-info dialog; it only closes the dialog.
     */
    class OK_callInfo implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Both banners are destroyed and their fields cleared before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (fbadView != null) {
            fbadView.destroy();
            fbadView = null;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroy();
    }

    //For Ads
    private void loadAds() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Ad_Ids.admobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adSpace.addView(adView);
        adView.loadAd(adRequest);

        // The previous Audience Network banner is destroyed here because onResume only clears the
        // Google one.
        if (fbadView != null) {
            fbadView.destroy();
        }
        fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Clearing the container first keeps repeated resumes from stacking banners.
        adContainer.removeAllViews();
        adContainer.addView(fbadView);
        fbadView.setAdListener(this);
        fbadView.loadAd();
    }

    /**
     * Load errors are ignored; the banner view stays in its container, which shows no ad.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
