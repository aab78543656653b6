/*
 * Shows read-only device and operating-system facts in two collapsible sections, and lets the user
 * copy or share either block as plain text. onCreate fills the views and builds the deviceDetails
 * and OSDetails strings once. Tapping a section body stores the matching string in
 * detailsToCopyOrShare, and the copy/share dialog reads it from there. The overflow menu opens a
 * popup whose entries all route through the activity's own onClick: call-screen settings saved to
 * preferences, an incoming/outgoing call-log summary, store and share links, and a privacy page.
 * Banner ads are rebuilt on every resume and released in onDestroy.
 */
package briralor.mobilenumberlocationtracker;

import ads.Ad_Ids;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("deprecation")
public class DeviceDetails extends Activity implements OnClickListener, AdListener {

	private ImageView Back_Iv, More_Iv;
	private RelativeLayout Rl_DeviceInfo, Rl_OSInfo;
	private ImageView OSDropdown_Iv, DeviceDropdown_Iv;
	LinearLayout layoutDeviceDetails, layoutOSDetails;
	/**
	 * Recreated on each tap of the overflow icon; the menu handler in onClick dismisses whichever
	 * popup was last created.
	 */
	protected PopupWindow pwindow;	
	AdView adView;
	private com.facebook.ads.AdView fbadView;
	LinearLayout adSpace;
	/**
	 * Preferences file shared with the settings dialog, which writes the SHOWINCALL and
	 * SHOWOUTCALL flags through shfEditorObject.
	 */
	SharedPreferences shfObject;
	private SharedPreferences.Editor shfEditorObject;
	/**
	 * Multi-line "Label : value" blocks built in Initializations; they stay null if that method
	 * throws before reaching them.
	 */
	String deviceDetails, OSDetails;
	/**
	 * Holds the block chosen by the last section tap; copyDetails and shareDetails both read it,
	 * so it must be set before showChooserDialog runs.
	 */
	String detailsToCopyOrShare;
	/**
	 * Kept as a field so SingleChoiceClickListener can dismiss the dialog after acting on a
	 * choice.
	 */
	AlertDialog chooserDialog;

	/**
	 * Clears the ad slot and destroys any previous AdMob banner before loadAds adds a new one, so
	 * repeated resumes leave one banner in adSpace. adSpace is assigned in onCreate, which always
	 * runs before the first onResume.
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
		setContentView(R.layout.activity_device_details_);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(
					ContextCompat.getColor(getApplicationContext(),
							R.color.primaryColorDark));
		}
		// The preferences handle and editor must exist before settings() can be opened from the
		// popup.
		shfObject = getSharedPreferences("MOBILETRACKER", Context.MODE_PRIVATE);
		shfEditorObject = shfObject.edit();
		shfObject.getBoolean("FIRSTTIME", true);

		adSpace = (LinearLayout) findViewById(R.id.last);
		adSpace.setOrientation(LinearLayout.VERTICAL);

		// Initializations must run before OnClickListeners, because the listeners are attached to
		// views that it looks up.
		Initializations();
		OnClickListeners();

	}

	/**
	 * Wires the back and overflow icons and the two section headers. The headers behave like an
	 * accordion: opening one section always collapses the other, so at most one detail block is
	 * visible at a time.
	 */
	private void OnClickListeners() {
		Back_Iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		More_Iv.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
			pwindow = new PopupWindow(DeviceDetails.this);
				 // Gives the popup a transparent 1x1 bitmap as its background drawable, which the
				 // window uses together with setOutsideTouchable below.
				 pwindow.setBackgroundDrawable(new BitmapDrawable(getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
				    View customView = getLayoutInflater().inflate(R.layout.popup_window, null);
				    pwindow.setContentView(customView);
				    
				    LinearLayout llCallScreenSettings = (LinearLayout)customView.findViewById(R.id.llCallScreenSettings); 
					LinearLayout llCallInfo = (LinearLayout)customView.findViewById(R.id.llCallInfo);
					LinearLayout llRate = (LinearLayout)customView.findViewById(R.id.llRate);
					LinearLayout llShareApp = (LinearLayout)customView.findViewById(R.id.llShareApp);
					LinearLayout llPrivacy = (LinearLayout)customView.findViewById(R.id.llPrivacy);
				
	
					// All five menu rows share the activity's onClick, which switches on the view
					// id and dismisses this popup.
					llCallScreenSettings.setOnClickListener(DeviceDetails.this);
					llCallInfo.setOnClickListener(DeviceDetails.this);
					llRate.setOnClickListener(DeviceDetails.this);
					llShareApp.setOnClickListener(DeviceDetails.this);
					llPrivacy.setOnClickListener(DeviceDetails.this);
				    
					pwindow.setFocusable(true);
					             
					// Popup size depends on the screen density
					int density = DeviceDetails.this.getResources().getDisplayMetrics().densityDpi;

					// Sizes are raw pixels chosen per density bucket; low and medium use
					// wrap-content. For example an XHIGH screen gets a 400x400 popup, and any
					// bucket not listed, such as an intermediate density, falls to the 400x400
					// default.
					switch (density) {
					case DisplayMetrics.DENSITY_LOW:
					    pwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
						pwindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
					    break;
					case DisplayMetrics.DENSITY_MEDIUM:
					    pwindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
						pwindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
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
					case DisplayMetrics.DENSITY_XXXHIGH:
					    pwindow.setWidth(700);
						pwindow.setHeight(700);
					    break;
					default:
					   pwindow.setWidth(400);
						pwindow.setHeight(400);
						break;
					}
	
					// Outside touches close the popup, and it is anchored directly under the
					// overflow icon with no offset.
					pwindow.setOutsideTouchable(true);
					pwindow.showAsDropDown(More_Iv, 0, 0);
			}
		});
		
		// Toggles the device section and swaps its arrow icon; the OS section is then forced
		// closed whatever its state was.
		Rl_DeviceInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (layoutDeviceDetails.getVisibility() == View.VISIBLE) {
					layoutDeviceDetails.setVisibility(View.GONE);
					DeviceDropdown_Iv.setImageResource(R.drawable.pressed_dropdown);
				} else {
					layoutDeviceDetails.setVisibility(View.VISIBLE);
					DeviceDropdown_Iv.setImageResource(R.drawable.unpressed_dropdown);
				}
				
				layoutOSDetails.setVisibility(View.GONE);
				OSDropdown_Iv.setImageResource(R.drawable.pressed_dropdown);				
			}
		});

		// Mirror of the device header: toggles the OS section, then forces the device section
		// closed.
		Rl_OSInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (layoutOSDetails.getVisibility() == View.VISIBLE) {
					layoutOSDetails.setVisibility(View.GONE);
					OSDropdown_Iv.setImageResource(R.drawable.pressed_dropdown);
				} else {
					layoutOSDetails.setVisibility(View.VISIBLE);
					OSDropdown_Iv.setImageResource(R.drawable.unpressed_dropdown);
				}
				
				layoutDeviceDetails.setVisibility(View.GONE);
				DeviceDropdown_Iv.setImageResource(R.drawable.pressed_dropdown);		
			}
		});
	}

	/**
	 * Looks up every view, reads identifiers from TelephonyManager and Build, fills the text views
	 * and builds the two copyable text blocks. The whole lookup is inside one try, so a failure
	 * part-way leaves the later views with their layout text; the two section click listeners are
	 * attached after the try and are set either way.
	 */
	private void Initializations() {
		
		try{
			Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
			More_Iv = (ImageView) findViewById(R.id.More_Iv);
			
			Rl_DeviceInfo = (RelativeLayout) findViewById(R.id.Rl_DeviceInfo);
			Rl_OSInfo = (RelativeLayout) findViewById(R.id.Rl_OSInfo);
			OSDropdown_Iv = (ImageView) findViewById(R.id.OSDropdown_Iv);
			DeviceDropdown_Iv = (ImageView) findViewById(R.id.DeviceDropdown_Iv);
			layoutDeviceDetails = (LinearLayout) findViewById(R.id.layoutDeviceDetails);
			layoutOSDetails = (LinearLayout) findViewById(R.id.layoutOSDetails);
			
			// Default shown when the phone type is neither GSM nor CDMA; any other type matches no
			// case and keeps this value.
			String deviceType = "UnKnown";
			
			//Device Details TextViews
			TextView textViewIMEI = (TextView) findViewById(R.id.textViewIMEI);
			TextView textViewDeviceType = (TextView) findViewById(R.id.textViewDeviceType);
			TextView textViewModel = (TextView) findViewById(R.id.textViewModel);
			TextView textViewBrand = (TextView) findViewById(R.id.textViewBrand);
			TextView textViewManufacture = (TextView) findViewById(R.id.textViewManufacturer);
			TextView textViewHardware = (TextView) findViewById(R.id.textViewHardware);
		
			//OSDetails TextViews
			TextView textViewOSName = (TextView) findViewById(R.id.textViewOSName);
			TextView textViewOSVersion = (TextView) findViewById(R.id.textViewOSVersion);
			TextView textViewSDKVersion = (TextView) findViewById(R.id.textViewSDKVersion);
			TextView textViewBinaryType = (TextView) findViewById(R.id.textViewBinaryType);
			
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			String imei =  telephonyManager.getDeviceId();	

			
			switch (telephonyManager.getPhoneType())
	        {
	            case TelephonyManager.PHONE_TYPE_GSM:
	                deviceType =  "GSM";
	                break;
	            case TelephonyManager.PHONE_TYPE_CDMA:
	                deviceType = "CDMA";
	                break;
	            case TelephonyManager.PHONE_TYPE_NONE:
	                deviceType = "UnKnown";
	                break;
	        }
			
			// Manufacturer and brand are upper-cased for display and for the copied text; model
			// and hardware are shown exactly as the build reports them.
			String manufacturer = Build.MANUFACTURER.toUpperCase();
			String model = Build.MODEL;
			String brand = Build.BRAND.toUpperCase();
			String hardware = Build.HARDWARE;
			
			int versionSDK = Build.VERSION.SDK_INT;
    		String versionRelease = Build.VERSION.RELEASE; 
    		
    		String type =  Build.TYPE;
    		
    		// Translates the numeric API level into a release name for display, falling back to
    		// "UnKnown" outside the mapped range.
    		String OS = getOsName(versionSDK);

    		// Uses the same values as the text views, so the copied or shared text matches what is
    		// on screen.
    		deviceDetails = "IMEI Number : "+imei+ "\nDevice Type : " + deviceType + "\nModel : "+model + "\nBrand : "+brand + "\nManufacturer : "+manufacturer + "\nHardware : "+hardware ;
    		textViewIMEI.setText(imei);
			textViewDeviceType.setText(deviceType);
			textViewModel.setText(model);
			textViewBrand.setText(brand);
			textViewManufacture.setText(manufacturer);
			textViewHardware.setText(hardware);
			
			OSDetails = "OS Installed : "+OS+ "\nSDK Version : " + versionSDK + "\nAndroid Version : "+versionRelease +"\nBinary Type : "+type ;
    		
			textViewOSName.setText(OS);
			textViewOSVersion.setText(versionRelease);
			textViewSDKVersion.setText(versionSDK+"");
			textViewBinaryType.setText(type);
				
		}
		catch(Exception e){e.printStackTrace();}
		
		
		// Tapping the body of an expanded section, rather than its header, opens the copy/share
		// chooser for that section.
		layoutDeviceDetails.setOnClickListener(new OnClick_layoutDeviceDetails());
		layoutOSDetails.setOnClickListener(new OnClick_layoutOSDetails());
	
	}
	
	//LayoutDeviceDetails on click method
	class OnClick_layoutDeviceDetails implements OnClickListener{

		/**
		 * Selects the device block as the payload before the chooser opens.
		 */
		@Override
		public void onClick(View v) {
			
			detailsToCopyOrShare = deviceDetails;
			showChooserDialog();
		}
		
	}
	
	//LayoutOSDetails on Click method
	class OnClick_layoutOSDetails implements OnClickListener{

		/**
		 * Selects the OS block as the payload before the chooser opens.
		 */
		@Override
		public void onClick(View v) {
			detailsToCopyOrShare = OSDetails;
			showChooserDialog();
		}
		
	}
	
	//AlertDialog for Single Selection at Instance
	public void showChooserDialog() {
		// Item order matters: SingleChoiceClickListener treats index 0 as copy and index 1 as
		// share.
		final CharSequence[] items = { " Copy "," Share " };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select action");

		// Checked index -1 means no item starts selected, so the first tap on either entry
		// triggers an action immediately.
		builder.setSingleChoiceItems(items, -1, new SingleChoiceClickListener());

		chooserDialog = builder.create();
		chooserDialog.show();
	}

	//AlertDialog Click Listener
	class SingleChoiceClickListener implements DialogInterface.OnClickListener {
		
		/**
		 * Acts on the tapped index and then dismisses the chooser; an index outside 0 and 1 only
		 * dismisses.
		 */
		public void onClick(final DialogInterface dialog, final int item) {
			switch(item){
			case 0:
				//copy text
				copyDetails();
				break;
			case 1:
				//Share Text
				shareDetails();
				break;
			}
			chooserDialog.dismiss();
		}
	}
	
	/**
	 * Sends the selected block as text/plain through the system chooser, so the user picks the
	 * receiving app.
	 */
	void shareDetails(){

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);

		sendIntent.putExtra(Intent.EXTRA_TEXT, detailsToCopyOrShare);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share Message"));
	}
	
	/**
	 * Replaces the primary clip with the selected block and confirms with a short toast.
	 */
	void copyDetails(){
	
		ClipboardManager clipboard =(ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Message",detailsToCopyOrShare);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(DeviceDetails.this, "Details Copied", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Reads the whole call log newest first and totals the count and seconds of incoming and
	 * outgoing calls, then shows both in one dialog. Nothing is shown if the query returns a null
	 * cursor. Sort order does not affect the totals.
	 */
	void callInfo(){
	
	    Cursor callLog = getContentResolver().query(
	        Uri.parse("content://call_log/calls"), null, null, null,
	        "DATE DESC");

	    if (callLog != null) {
	       
	    	int in_totalDuration = 0;
	    	int out_totalDuration = 0;
	    	int in_totalCalls = 0;
	    	int out_totalCalls = 0;
	    	while(callLog.moveToNext()){
	    		// Duration and type are read as strings and parsed to int; durations are in
	    		// seconds.
	    		int duration = Integer.parseInt(callLog.getString(callLog.getColumnIndex(CallLog.Calls.DURATION)));
	    		int type = Integer.parseInt(callLog.getString(callLog.getColumnIndex(CallLog.Calls.TYPE)));

	    		// Only incoming and outgoing rows are counted. Any other call
	    		// type still advances the cursor but adds nothing to either total.
	    		if(type==CallLog.Calls.INCOMING_TYPE){
	    			in_totalDuration += duration;
	    			in_totalCalls++;
	    		}
	    		if(type==CallLog.Calls.OUTGOING_TYPE){
	    			out_totalDuration += duration;
	    			out_totalCalls++;
	    		}    		
	    	}
	    	// The cursor is closed only after every row has been read, before any formatting work.
	    	callLog.close();
	
	    	
	    	 // Splits total seconds into hours, minutes and seconds. For 3725 seconds: 3725/3600 =
	    	 // 1 hour, 125/60 = 2 minutes, 3725%60 = 5 seconds, giving "1 Hour 2 Mins 5 Seconds".
	    	 int hours = in_totalDuration / 3600;
	         int minutes = (in_totalDuration % 3600) / 60;
	         int seconds = in_totalDuration % 60;
	     
	         // Zero parts are left out, so 125 seconds gives "2 Mins 5 Seconds" and a total of 0
	         // leaves the string empty.
	         String in_totalDurationInFormat="";
	         
	         if(hours>0)
	        	 in_totalDurationInFormat = hours + " Hour ";
	         if(minutes>0)
	        	 in_totalDurationInFormat += minutes + " Mins ";
	         if(seconds>0)
	        	 in_totalDurationInFormat += seconds + " Seconds";
	         
	         
	         // Same breakdown, reusing the variables for the outgoing total.
	         hours = out_totalDuration / 3600;
	         minutes = (out_totalDuration % 3600) / 60;
	         seconds = out_totalDuration % 60;
	     
	         String out_totalDurationInFormat="";
	         
	         if(hours>0)
	        	 out_totalDurationInFormat = hours + " Hour ";
	         if(minutes>0)
	        	 out_totalDurationInFormat += minutes + " Mins ";
	         if(seconds>0)
	        	 out_totalDurationInFormat += seconds + " Seconds";
	         
	       // Both sections are always present, even when a count is zero.
	       String message =  "Incoming Calls : "
	         			+"\nTotal Number of  Calls : "+ in_totalCalls
	         			+"\nTotal  Duraton : " +in_totalDurationInFormat
	         			+"\n\nOutgoing Calls : "
	         			+"\nTotal Number Calls : "+ out_totalCalls
	         			+"\nTotal Duraton : " +out_totalDurationInFormat;
	        
	        AlertDialog alertDialog = new AlertDialog.Builder(DeviceDetails.this).create();
	        alertDialog.setTitle("In and Out Call Info");
	        alertDialog.setIcon(R.drawable.callinfosmall);
	        alertDialog.setMessage(message);
	        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new OK_callInfo());
	        alertDialog.show();
	    }
	}
	
	/**
	 * The OK button only closes the summary dialog.
	 */
	class OK_callInfo implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {	
			dialog.cancel();			
		}
	}
	
	/**
	 * Shows a dialog with yes/no radio pairs for the incoming and outgoing call-screen flags,
	 * pre-selected from preferences, and writes both flags back when the button is tapped.
	 */
	void settings(){
		final Dialog dialog = new Dialog(DeviceDetails.this);
		dialog.setContentView(R.layout.settings);
		
		LinearLayout llSettings = (LinearLayout) dialog.findViewById(R.id.Settings);
		
		// Above API 21 the in-layout settings block is shown; on 21 and below the dialog's own
		// title is set and that block is hidden.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
			llSettings.setVisibility(View.VISIBLE);
		else{
			dialog.setTitle("Settings");
			llSettings.setVisibility(View.GONE);
		}
		
		final RadioButton radioYes = (RadioButton) dialog.findViewById(R.id.radioYes);
		final RadioButton radioNo = (RadioButton) dialog.findViewById(R.id.radioNo);
		Button buttonSettings = (Button) dialog.findViewById(R.id.buttonSettings);
		
		// A flag that was never saved counts as true, so on first use "Yes" is checked for both
		// call directions.
		boolean status = shfObject.getBoolean("SHOWINCALL", true);
		if(status){
			radioYes.setChecked(true);
			radioNo.setChecked(false);
		}
		else{
			radioYes.setChecked(false);
			radioNo.setChecked(true);
		}
		

		final RadioButton radioYesOut = (RadioButton) dialog.findViewById(R.id.radioYesOut);
		final RadioButton radioNoOut = (RadioButton) dialog.findViewById(R.id.radioNoOut);
		

		status = shfObject.getBoolean("SHOWOUTCALL", true);
		if(status){
			radioYesOut.setChecked(true);
			radioNoOut.setChecked(false);
		}
		else{
			radioYesOut.setChecked(false);
			radioNoOut.setChecked(true);
		}
		
		buttonSettings.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each flag is saved from its "Yes" button only: if "Yes" is unchecked the flag
				// becomes false, whatever "No" shows. Each put is committed synchronously before
				// the dialog closes.
				if(radioYes.isChecked()){
					shfEditorObject.putBoolean("SHOWINCALL", true);
					shfEditorObject.commit();	
				}
				else{
					shfEditorObject.putBoolean("SHOWINCALL", false);
					shfEditorObject.commit();	
				}
				
				if(radioYesOut.isChecked()){
					shfEditorObject.putBoolean("SHOWOUTCALL", true);
					shfEditorObject.commit();	
				}
				else{
					shfEditorObject.putBoolean("SHOWOUTCALL", false);
					shfEditorObject.commit();
				}
				
				dialog.cancel();
				Toast.makeText(DeviceDetails.this, "Changes Saved.", Toast.LENGTH_LONG).show();
				}
			});
		dialog.show();
	}

	/**
	 * Handles the popup menu rows. Every branch, including the default, dismisses the current
	 * popup, so this relies on pwindow having been created by the overflow tap.
	 */
	@Override
	public void onClick(View vw) {
		
		switch (vw.getId()) {
		
		case R.id.llCallScreenSettings:
			settings();
			pwindow.dismiss();
			break; 
		case R.id.llCallInfo:
			callInfo();
			pwindow.dismiss();
			break; 
		case R.id.llRate:
			// Opens this app's store listing by its package name as a web URL in whatever app
			// handles ACTION_VIEW.
			String appPackageName = getPackageName();
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ appPackageName ));
			startActivity(goToMarket);
			pwindow.dismiss();
			break;
		case R.id.llShareApp:

			// Shares a promotional text with the app name and a store link built from the package
			// name.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(
					android.content.Intent.EXTRA_TEXT,
					"Try this awesome application "
							+ getResources().getString(R.string.app_name)
							+ " .click the link to download now"
							+ "+ http://play.google.com/store/apps/details?id="
							+ getPackageName());
			startActivity(Intent.createChooser(shareIntent, "Share using"));
			pwindow.dismiss();
			break;
		case R.id.llPrivacy:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appmaker.example/advert/privacy_policy.php?a=Sample+Apps")));
			pwindow.dismiss();
			break;
		default:
			pwindow.dismiss();
			break;
		}
	}

	/**
	 * Goes back to Home with FLAG_ACTIVITY_CLEAR_TOP rather than plain back navigation, then
	 * finishes this activity so it is not left on the stack.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
	
	/**
	 * Releases both banners before the activity is torn down; nulling the fields keeps a second
	 * destroy from acting on them.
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
	/**
	 * Builds two banners: an AdMob smart banner added to adSpace, and an Audience Network 50dp
	 * banner placed in banner_container. Callers must clear adSpace first, as onResume does, or
	 * banners pile up. The container is emptied here before the new banner is added.
	 */
	@SuppressWarnings("deprecation")
	private void loadAds() {

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(Ad_Ids.admobBanner);

		AdRequest adRequestAdmob = new AdRequest.Builder().build();

		adSpace.addView(adView);
		// Start loading the ad in the background.
		adView.loadAd(adRequestAdmob);

		// Any earlier banner is destroyed before the field is overwritten on a later resume.
		if (fbadView != null) {
			fbadView.destroy();
		}
		fbadView = new com.facebook.ads.AdView(DeviceDetails.this,
				Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.removeAllViews();
		adContainer.addView(fbadView);
		// Ad events come back to this activity, whose listener methods are empty.
		fbadView.setAdListener(DeviceDetails.this);
		fbadView.loadAd();

	}
	/**
	 * Maps API levels 8 to 25 to release names; several levels share a name, such as 21 and 22
	 * both giving "Lollipop". Any level outside 8 to 25, such as 7 or 26, returns "UnKnown".
	 */
	String getOsName(int versionSDK){
		
		String OsName = "UnKnown";
		
		if(versionSDK==8)
			OsName = "Froyo";
		else if(versionSDK==9)
			OsName = "Gingerbread";
		else if(versionSDK==10)
			OsName = "Gingerbread";
		else if(versionSDK==11)
			OsName = "Honeycomb";
		else if(versionSDK==12)
			OsName = "Honeycomb";
		else if(versionSDK==13)
			OsName = "Honeycomb";
		else if(versionSDK==14)
			OsName = "Ice Cream Sandwich";
		else if(versionSDK==15)
			OsName = "Ice Cream Sandwich";
		else if(versionSDK==16)
			OsName = "Jelly Bean";
		else if(versionSDK==17)
			OsName = "Jelly Bean Plus";
		else if(versionSDK==18)
			OsName = "Jelly Bean Plus";
		else if(versionSDK==19)
			OsName = "KitKat";
		else if(versionSDK==20)
			OsName = "KitKat";
		else if(versionSDK==21)
			OsName = "Lollipop";
		else if(versionSDK==22)
			OsName = "Lollipop";
		else if(versionSDK==23)
			OsName = "Marshmallow";
		else if(versionSDK==24)
			OsName = "Nougat";
		else if(versionSDK==25)
			OsName = "Nougat";
		
		return OsName;
	}
	/**
	 * Ad callbacks do nothing; load errors are ignored and simply leave the banner empty.
	 */
	@Override
	public void onAdLoaded(Ad ad) {}
	
	@Override
	public void onError(Ad ad, AdError error) {}
	@Override
	public void onAdClicked(Ad ad) {}
	@Override
	public void onLoggingImpression(Ad ad) {}
}
