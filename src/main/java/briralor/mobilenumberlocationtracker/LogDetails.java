/*
 * Shows the call history of one phone number passed in the launching intent. onCreate queries the
 * call log for that number, totals the count and seconds of incoming and outgoing calls, looks up
 * carrier and location through ServiceAndLocationFinder, and hands a second cursor to
 * CallLogDetailAdapter for the list. The More icon opens a popup whose entries all route to this
 * activity's onClick, which opens the settings dialog, a summary of the whole call log, or a share
 * chooser. Banner ads are rebuilt on every onResume and released in onDestroy, and the settings
 * dialog stores its two flags in the MOBILETRACKER preferences.
 */
package briralor.mobilenumberlocationtracker;

import adapter.CallLogDetailAdapter;

import ads.Ad_Ids;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import reciever.ServiceAndLocationFinder;

public class LogDetails extends Activity implements OnClickListener, AdListener{



    /**
     * Audience Network banner; loadAds destroys any earlier one before making a new one, and
     * onDestroy releases the last.
     */
    private com.facebook.ads.AdView fbadView;
    LinearLayout adSpace;
    /**
     * AdMob banner inside adSpace; onResume destroys and nulls it before loadAds builds a fresh
     * one.
     */
    AdView adView;
	CallLogDetailAdapter callLogDetailAdapter;
	LinearLayout layoutCallLogDetails;
	ListView         listViewCallLogsDetail;
	/**
	 * Popup menu, created anew on each tap of More_Iv; onClick dismisses it and relies on it being
	 * set, which holds because only the popup's items use that listener.
	 */
	protected PopupWindow pwindow;
	/**
	 * Opened in onCreate; settings() reads it, so that dialog can only work after onCreate has
	 * run.
	 */
	SharedPreferences shfObject;
	private SharedPreferences.Editor shfEditorObject;
	/**
	 * Taken from the CONTACTNUMBER extra and possibly stripped of spaces later in onCreate; the
	 * dial and SMS handlers read it when tapped, so they see its latest value.
	 */
	String number;
	final String sortOrder = "DATE DESC";
	private ImageView Back_Iv,More_Iv;
	
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing adSpace and destroying the old banner first keeps one AdMob banner in the slot
        // instead of adding another on each resume.
        adSpace.removeAllViews();
        if( adView != null )
        {
            adView.destroy();
            adView = null;
        }
        loadAds();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_call_logs_detail);

		
		// The same preference file holds the SHOWINCALL and SHOWOUTCALL flags edited in
		// settings().
		shfObject = getSharedPreferences("MOBILETRACKER", Context.MODE_PRIVATE);
		shfEditorObject = shfObject.edit();
		boolean isFirstTime = shfObject.getBoolean("FIRSTTIME", true);

		// adSpace must be found here, since onResume uses it right after onCreate returns.
		adSpace = (LinearLayout) findViewById( R.id.last );
		adSpace.setOrientation( LinearLayout.VERTICAL );
		 // Listeners are wired before number is assigned; that is fine because the dial and SMS
		 // handlers read number only when clicked.
		 Initializations();
		 layoutCallLogDetails=(LinearLayout)findViewById(R.id.layoutShowCallLogDetail);
		listViewCallLogsDetail=(ListView)findViewById(R.id.listCallLogDetail);


	    TextView textViewCallNameandNumber=(TextView)findViewById(R.id.textViewCallLogDetailNameAndNumber);
	    ImageView imageViewSP=(ImageView)findViewById(R.id.imageViewCallDetailServiceProvider);

	    TextView textViewSP=(TextView)findViewById(R.id.textViewCallDetailServiceProvider);

		TextView textViewNoOfIncomingCalls=(TextView)findViewById(R.id.textViewCallLogDetailIncomingCalls);
		TextView textViewDurationOfIncomingCalls=(TextView)findViewById(R.id.textViewCallLogDetailIncomingCallsDuration);

		
		TextView textViewNoOfOutgoingCalls=(TextView)findViewById(R.id.textViewCallLogDetailOutgoingCalls);
		TextView textViewDurationOfOutgoingCalls=(TextView)findViewById(R.id.textViewCallLogDetailOutgoingCallsDuration);
		
		
		 // The intent must carry an extras bundle; without one, getString here throws a
		 // NullPointerException.
		 Bundle extras = getIntent().getExtras();
		  number=extras.getString("CONTACTNUMBER");

		// The selection is an exact string match on the stored number, so "+91 98..." and "98..."
		// are different numbers to this query; rows come newest first.
		Cursor c = getContentResolver().query( Uri.parse("content://call_log/calls"), null, CallLog.Calls.NUMBER + "="+"?", new String[]{number},"DATE DESC");


		// With a null cursor nothing below runs and the header and list keep their layout
		// defaults.
		if (c != null)
		{                
			int incomingCallsCount=0;
			int incomingSeconds=0;
			int outgoingSeconds=0;
			int outgoingCallsCount=0;
			String callDurationInCom="";
			String callDurationOutCom="";
			String contactName = null;
			String serviceProvider="";
			ServiceAndLocationFinder finder = new ServiceAndLocationFinder();
			// A successful find fills the provider row from the finder's fields; otherwise the row
			// is labelled as a landline, with the landline location or "Unknown Location".
			if (finder.find(number)) 
			{
				serviceProvider=finder.trimmedLocation;
				imageViewSP.setImageResource(finder.getImage());
				textViewSP.setText(finder.companyName+"\n"+serviceProvider);
			}
			else 
			{
				if (finder.isLAndLineNumber(number)) 
				{
					serviceProvider=finder.landLineLocation;
					imageViewSP.setImageResource(R.drawable.person1);
				}
				else 
				{
					serviceProvider="Unknown Location";
				}
				textViewSP.setText("Landline Number"+"\n"+serviceProvider);
				// A number starting with 1800 replaces that label with the toll-free text.
				if (number.length()>=4) 
				{
					String  checkFor1800=number.trim().substring(0,4);
					if (checkFor1800.equals("1800")) 
					{
						textViewSP.setText("All India Toll Free number");	
					}
				}
				
			}
			// Only incoming and outgoing calls are counted. Missed and other types are skipped.
			while (c.moveToNext())
			{
				// TYPE and DURATION are read as strings and parsed; DURATION is in seconds.
				int callType = Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.TYPE)));
				int callDuration=Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.DURATION)));
				// Reassigned on every row, so after the loop it holds the cached name of the last
				// row, which is the oldest call under DATE DESC, possibly null.
				contactName = c.getString(c.getColumnIndex(CallLog.Calls.CACHED_NAME));
				
				
				if (callType==CallLog.Calls.INCOMING_TYPE) 
				{
					incomingSeconds+=callDuration;
					incomingCallsCount++;
				}
				
				if (callType==CallLog.Calls.OUTGOING_TYPE) 
				{
					outgoingSeconds+=callDuration;
					outgoingCallsCount++;
				}
			}
			c.close();
			
			

			// Falls back to the name the caller put in the intent when the call log has none.
			if (contactName==null) 
			{
				 contactName = extras.getString("CONTACTNAME");
			}
			
			// Splits total seconds into parts, for example 3725 gives 1 hour, remainder 125, 2
			// minutes and 5 seconds, shown as "1 Hour 2 Mins 5 Seconds"; zero parts are left out,
			// so 3600 gives "1 Hour ".
			int callTime=incomingSeconds;
			int hours = callTime/3600;
			int remainder = callTime % 3600;
			int minutes = remainder / 60;
			int seconds = remainder % 60;

			callDurationInCom="";
			if( hours > 0)
			{
				callDurationInCom = "" + hours + " Hour ";
			}
			if( minutes > 0)
			{
				callDurationInCom+=minutes+" Mins ";
			}
			if(seconds > 0)
			{
				callDurationInCom+=seconds+" Seconds";
			}	
			
			// Same split for outgoing seconds, for example 61 gives "1 Mins 1 Seconds".
			callTime=outgoingSeconds;
			hours = callTime/3600;
			remainder = callTime % 3600;
			minutes = remainder / 60;
			seconds = remainder % 60;

			callDurationOutCom="";
			if( hours > 0)
			{
				callDurationOutCom = "" + hours + " Hour ";
			}
			if( minutes > 0)
			{
				callDurationOutCom+=minutes+" Mins ";
			}
			if(seconds > 0)
			{
				callDurationOutCom+=seconds+" Seconds";
			}	
			
			// Empty only when the total is 0 seconds, so two calls of zero length still show a
			// count of 2 next to the "No recent" text.
			if(callDurationInCom.equals(""))
			{
				callDurationInCom="No recent Incoming Calls";
			}
			if(callDurationOutCom.equals(""))
			{
				callDurationOutCom="No recent Outgoing Calls";
			}
									
			//--------------------------------------set values to the corresponding text view in UI ------------------------
		
			if (contactName!=null) 
			{
				// A cached name of a single space is treated as no name and only the number is
				// shown.
				if (contactName.equals(" ")) 
				{
					textViewCallNameandNumber.setText(number);
				}
				else if(contactName.equalsIgnoreCase(number))
				{
					// Spaces are removed from the field itself, so the lookup below and the dial
					// and SMS buttons use the stripped number; the list query at the end of
					// onCreate keeps the number as the call log holds it.
					number=number.replace(" ", "");
					textViewCallNameandNumber.setText(number);
					// Repeats the provider lookup with the stripped number and overwrites the row
					// filled in above.
					boolean isFound = finder.find(number);



					if (isFound) 
					{
						serviceProvider=finder.trimmedLocation;
						imageViewSP.setImageResource(finder.getImage());
						textViewSP.setText(finder.companyName+"\n"+serviceProvider);

					}
					else 
					{
						if (finder.isLAndLineNumber(number)) 
						{
							serviceProvider=finder.landLineLocation;
							imageViewSP.setImageResource(R.drawable.person1);
						}
						else 
						{

							serviceProvider="Unknown Location";
						}
						textViewSP.setText("Landline Number"+"\n"+serviceProvider);	

						if (number.length()>=4) 
						{
							String  checkFor1800=number.trim().substring(0,4);
							if (checkFor1800.equals("1800")) 
							{
								textViewSP.setText("All India Toll Free number");	
							}
						}

					}
				

				}

				else
				{
					// A real name is shown as "Name <number>".
					textViewCallNameandNumber.setText(contactName+" <"+number+">");
				}
			}
			else 

			{
				textViewCallNameandNumber.setText(number);
			}
			
			
			
			textViewNoOfIncomingCalls.setText("Number Of Calls : "+incomingCallsCount);
			textViewDurationOfIncomingCalls.setText("Total  Duration  : "+callDurationInCom);

			
			textViewNoOfOutgoingCalls.setText("Number Of Calls : "+outgoingCallsCount);
			textViewDurationOfOutgoingCalls.setText("Total  Duration  : "+callDurationOutCom);

			// This runs a second query rather than reusing c, because c has already been read to
			// the end. It matches the number as passed in, as the first query did.
			callLogDetailAdapter = new CallLogDetailAdapter(this,getContentResolver().query( Uri.parse("content://call_log/calls"), null, CallLog.Calls.NUMBER + "="+"?", new String[]{extras.getString("CONTACTNUMBER")},"DATE DESC"));
			listViewCallLogsDetail.setAdapter(callLogDetailAdapter);
		}

	}

	 /**
	  * Looks up the header icons and attaches their listeners; it must run after setContentView so
	  * findViewById finds them.
	  */
	 private void Initializations() {


			Back_Iv = (ImageView) findViewById(R.id.Back_Iv);
			More_Iv = (ImageView) findViewById(R.id.More_Iv);

			Back_Iv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});

		 More_Iv.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				pwindow = new PopupWindow(LogDetails.this);
				// A 1x1 transparent bitmap serves as background; PopupWindow needs a background
				// drawable for outside touches to dismiss it on older platform versions.
				Drawable d = new BitmapDrawable(getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
				pwindow.setBackgroundDrawable(d);
				// Inflate the view from a predefined XML layout
				View layout = getLayoutInflater().inflate(R.layout.popup_window, null);

				pwindow.setContentView(layout);

				LinearLayout llCallScreenSettings=(LinearLayout)layout.findViewById(R.id.llCallScreenSettings);
				LinearLayout llCallInfo=(LinearLayout)layout.findViewById(R.id.llCallInfo);
				LinearLayout llRate=(LinearLayout)layout.findViewById(R.id.llRate);
				LinearLayout llShareApp=(LinearLayout)layout.findViewById(R.id.llShareApp);
				LinearLayout llPrivacy=(LinearLayout)layout.findViewById(R.id.llPrivacy);

				// Each menu item sends its click to this activity's onClick, which tells them
				// apart by view id.
				llCallScreenSettings.setOnClickListener(LogDetails.this);
				llCallInfo.setOnClickListener(LogDetails.this);
				llRate.setOnClickListener(LogDetails.this);
				llShareApp.setOnClickListener(LogDetails.this);
				llPrivacy.setOnClickListener(LogDetails.this);

				pwindow.setFocusable(true);
				DisplayMetrics metrics = getResources().getDisplayMetrics();
				int density = metrics.densityDpi;
				// Popup size depends on the screen density
				switch (density)
				{
					case DisplayMetrics.DENSITY_LOW : {
						{
							//ldpi 120
							pwindow.setWidth(LayoutParams.WRAP_CONTENT);
							pwindow.setHeight(LayoutParams.WRAP_CONTENT);
							break;
						}
					}
					case DisplayMetrics.DENSITY_DEFAULT : {
						{
							//mdpi 160
							pwindow.setWidth(LayoutParams.WRAP_CONTENT);
							pwindow.setHeight(LayoutParams.WRAP_CONTENT);
							break;
						}
					}
					case DisplayMetrics.DENSITY_HIGH : {
						{
							//hdpi 240
							pwindow.setWidth(300);
							pwindow.setHeight(300);
							break;
						}
					}
					case DisplayMetrics.DENSITY_XHIGH : {
						{
							//xhdpi 320
							pwindow.setWidth(400);
							pwindow.setHeight(400);
							break;
						}
					}
					case DisplayMetrics.DENSITY_XXHIGH : {
						{
							//xxhdpi 480
							pwindow.setWidth(600);
							pwindow.setHeight(600);
							break;
						}
					}
					case DisplayMetrics.DENSITY_XXXHIGH : {
						{
							//xxxhdpi 640
							pwindow.setWidth(700);
							pwindow.setHeight(700);
							break;
						}
					}
					default:
					{
						//set default size
						pwindow.setWidth(400);
						pwindow.setHeight(400);
					}
				}
				pwindow.setOutsideTouchable(true);

				// Anchored directly below the More icon with no offset.
				pwindow.showAsDropDown(More_Iv,0,0);
			}
		});

		 ImageView call=(ImageView)findViewById(R.id.Call);
		 ImageView msg=(ImageView)findViewById(R.id.msg);

		 call.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					// DIAL opens the dialer with the number filled in and does not place the call.
					Intent call = new Intent("android.intent.action.DIAL");
			   		call.setData(Uri.parse("tel:"+number));
			   		call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			   		startActivity(call);
				}
			});
		 
		 msg.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{

					Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
					// Uri.encode escapes characters such as + and spaces so the number survives
					// inside the smsto URI.
					sendIntent.setData(Uri.parse("smsto:"+ Uri.encode(number)));
					startActivity(sendIntent);

				}
			});

			 
		}

		/**
		 * Totals incoming and outgoing calls over the whole call log, not just this number, and
		 * shows them in a dialog; durations use the same split as onCreate.
		 */
		void callInfo()
		{
			int incomingCallsCount=0;
			int incomingSeconds=0;
			int outgoingSeconds=0;
			int outgoingCallsCount=0;
			String callDurationInCom="";
			String callDurationOutCom="";
			// No selection, so every row of the call log is read.
			Cursor c = getContentResolver().query( Uri.parse("content://call_log/calls"), null, null, null,"DATE DESC");
		    if(c!=null)
		    {

				while (c.moveToNext()) 
				{
					int callType = Integer.parseInt(c.getString(  c.getColumnIndex(CallLog.Calls.TYPE)));
					int callDuration=Integer.parseInt(c.getString(c.getColumnIndex(CallLog.Calls.DURATION)));
					if (callType==CallLog.Calls.INCOMING_TYPE) {
						incomingSeconds+=callDuration;
						incomingCallsCount++;
					}

					if (callType==CallLog.Calls.OUTGOING_TYPE) {
						outgoingSeconds+=callDuration;
						outgoingCallsCount++;
					}
				}
				c.close();


				int callTime=incomingSeconds;
				int hours = callTime/3600;
				int remainder = callTime % 3600;
				int minutes = remainder / 60;
				int seconds = remainder % 60;

				callDurationInCom="";
				if( hours > 0)
				{
					callDurationInCom = "" + hours + " Hour ";
				}
				if( minutes > 0)
				{
					callDurationInCom+=minutes+" Mins ";
				}
				if(seconds > 0)
				{
					callDurationInCom+=seconds+" Seconds";
				}	

				callTime=outgoingSeconds;
				hours = callTime/3600;
				remainder = callTime % 3600;
				minutes = remainder / 60;
				seconds = remainder % 60;

				callDurationOutCom="";
				if( hours > 0)
				{
					callDurationOutCom = "" + hours + " Hour ";
				}
				if( minutes > 0)
				{
					callDurationOutCom+=minutes+" Mins ";
				}
				if(seconds > 0)
				{
					callDurationOutCom+=seconds+" Seconds";
				}	
				// Unlike onCreate, an empty duration is not replaced, so a zero total leaves blank
				// text after the duration label.
				String message="Incoming Calls : \n"+
						"Total Number of  Calls : "+incomingCallsCount+"\n"+
						"Total  Duraton : "+callDurationInCom+"\n"+"\n"+
						"Outgoing Calls : "+"\n"+
						"Total Number Calls : "+outgoingCallsCount+"\n"+"Total Duraton : "+callDurationOutCom;
				AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle("In and Out Call Info");
				alertDialog.setIcon(R.drawable.callinfosmall);
				alertDialog.setMessage(message);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK" , new OK_callInfo());
				alertDialog.show();
			}
			
		}
		
// Closes the call info dialog
class OK_callInfo implements android.content.DialogInterface.OnClickListener
	{

		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
			// cancel closes the dialog, which is all the OK button needs to do.
			dialog.cancel();	
		}
		
	}

	/**
	 * Shows a dialog with two yes/no radio pairs for the SHOWINCALL and SHOWOUTCALL flags, loaded
	 * from and saved to the shared preferences.
	 */
	void settings()
	{
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.settings);
		LinearLayout llSettings=(LinearLayout)dialog.findViewById(R.id.Settings);
		// Above Lollipop, API level 22 and up, the layout's own header is shown; on older versions
		// the dialog title is used and that header is hidden.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			llSettings.setVisibility(View.VISIBLE);
		} else {
			
			dialog.setTitle("Settings");
			llSettings.setVisibility(View.GONE);
		}
		final RadioButton radioYes=(RadioButton)dialog.findViewById(R.id.radioYes);
		final RadioButton radioNo=(RadioButton)dialog.findViewById(R.id.radioNo);
		final Button buttonSettings=(Button)dialog.findViewById(R.id.buttonSettings);
		// A missing key reads as true, so "Yes" is preselected until the user saves "No".
		boolean showInCall = shfObject.getBoolean("SHOWINCALL",true);

		if (showInCall) 
		{
			radioYes.setChecked(true);
			radioNo.setChecked(false);
		}
		else 
		{
			radioYes.setChecked(false);
			radioNo.setChecked(true);
		}

		final RadioButton radioYesOut=(RadioButton)dialog.findViewById(R.id.radioYesOut);
		final RadioButton radioNoOut=(RadioButton)dialog.findViewById(R.id.radioNoOut);
		boolean showOutCall = shfObject.getBoolean("SHOWOUTCALL",true);

		if (showOutCall) 
		{
			radioYesOut.setChecked(true);
			radioNoOut.setChecked(false);
		}
		else 
		{
			radioYesOut.setChecked(false);
			radioNoOut.setChecked(true);
		}
		buttonSettings.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				// Both flags are written only when the button is pressed; closing the dialog any
				// other way saves nothing.
				if (radioYes.isChecked()) 
				{
					shfEditorObject.putBoolean("SHOWINCALL",true);
					shfEditorObject.commit();
				}
				else 
				{
					shfEditorObject.putBoolean("SHOWINCALL",false);
					shfEditorObject.commit();
				}
				
				if (radioYesOut.isChecked()) 
				{
					shfEditorObject.putBoolean("SHOWOUTCALL",true);
					shfEditorObject.commit();
				}
				else 
				{
					shfEditorObject.putBoolean("SHOWOUTCALL",false);
					shfEditorObject.commit();
				}
				dialog.cancel();
				Toast.makeText(LogDetails.this, "Changes Saved.", Toast.LENGTH_LONG).show();
			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View view_clicked) {
		// Every branch dismisses the popup; Rate and Privacy do nothing else.
		switch (view_clicked.getId()) {
			case R.id.llCallScreenSettings://Settings
				settings();
				pwindow.dismiss();
				break;
			case R.id.llCallInfo://Call info:
				callInfo();
				pwindow.dismiss();
				break;
			case R.id.llRate://Rate

				pwindow.dismiss();
				break;
			case R.id.llPrivacy://Privacy
				pwindow.dismiss();
				break;
			case R.id.llShareApp://Share
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The shared text joins the app name with a store link built from the package
				// name.
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application "+getResources().getString(R.string.app_name)+" .click the link to download now" +"+ http://play.google.com/store/apps/details?id="+getPackageName());
				startActivity(Intent.createChooser(sharingIntent, "Share using"));
				pwindow.dismiss();
				break;
			default:
				pwindow.dismiss();
				break;

		}
	}



	@Override
	protected void onDestroy() {
		// Both banners are destroyed if present and nulled so no released view is kept.
		if( fbadView != null )
		{
			fbadView.destroy();
			fbadView = null;
		}

		if( adView != null )
		{
			adView.destroy();
			adView = null;
		}
		super.onDestroy();
	}

	private void loadAds() {
		// Each call makes a new smart banner, adds it to adSpace and then starts its load.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(Ad_Ids.admobBanner);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adSpace.addView(adView);
		adView.loadAd(adRequest);

		if (fbadView != null) {
			fbadView.destroy();
		}
		// Replaces any earlier Audience Network banner and puts the new one alone in
		// banner_container.
		fbadView = new com.facebook.ads.AdView(this, Ad_Ids.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.removeAllViews();
		adContainer.addView(fbadView);

		// The activity is the listener, and its ad callbacks below have empty bodies.
		fbadView.setAdListener(this);

		// Initiate a request to load an ad.
		fbadView.loadAd();

	}

	/**
	 * Empty bodies satisfy the AdListener interface; load errors, loads, clicks and impressions
	 * cause no action here.
	 */
	@Override
	public void onError(Ad ad, AdError error) {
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
