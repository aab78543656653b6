/*
 * Shows one call-log row per cursor row: the call's date and time, a duration or status text, and
 * an icon for its type. The caller's cursor is kept as given and read by position in getView,
 * which moves it to the requested row and parses the date, type and duration columns from their
 * string form. getCount follows the cursor's row count, or zero when the cursor is null. The
 * adapter never closes the cursor.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import codes.DateOrTimeString;

import briralor.mobilenumberlocationtracker.R;

public class CallLogDetailAdapter extends BaseAdapter
{
	/**
	 * Nothing else in the adapter moves this cursor, but every getView call moves it, so it is not
	 * left on any particular row.
	 */
	Cursor cursor;
	Context mContext;
	
	public CallLogDetailAdapter(Context context, Cursor cursor) 
	{
		this.mContext = context;
		this.cursor = cursor;
	}
	
	@Override
	public int getCount() 
	{	
		if(cursor!=null)	{	return cursor.getCount();}
		return 0;
	}

	/**
	 * Rows are never looked up by item or id here; getView reads the cursor directly, so getItem
	 * and getItemId return placeholders.
	 */
	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {

		return  0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{

		// A recycled row is reused as is; each type branch below sets the date, the duration text
		// and the icon (or clears it), so nothing from an earlier row survives.
		if(convertView == null)
		{
			try
			{
				LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.each_call_log_detail, null);
			} 
			catch (Exception e) 
			{
				
			}
		}
		
			cursor.moveToPosition(position);
			long callDate = Long.parseLong(cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE)));
			int calltype = Integer.parseInt(cursor.getString(cursor.getColumnIndex(CallLog.Calls.TYPE)));
			long call_duration = Long.parseLong(cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION)));
			
		    // Splits seconds into hours, minutes and seconds: 3725 s gives HH 1, remainder 125, MM
		    // 2, SS 5, shown as "1 Hour 2 Min 5 Sec". Zero parts are skipped, so 60 s shows only
		    // "1 Min ".
		    long HH = call_duration/3600;
		    call_duration = call_duration%3600;
		    long MM = call_duration/60;
		    long SS = call_duration%60;
		    
			TextView textViewDate = (TextView)convertView.findViewById(R.id.textViewCallLogDetailDateAndTime);
			TextView textViewCallDuration = (TextView)convertView.findViewById(R.id.textViewCallLogDetailDuration);
			ImageView imageViewCallType = (ImageView)convertView.findViewById(R.id.imageViewCallLogDetailCallType);
			
			String duration  =  "";
			if(HH>0)	{	duration  =  duration + HH + " Hour ";	}
			if(MM>0)	{	duration  =  duration + MM + " Min ";	}
			if(SS>0)	{	duration  =  duration + SS + " Sec";	}
			// A zero duration becomes the marker "0:0", which every branch below except the missed
			// one shows as "Cancelled".
			if(duration.equalsIgnoreCase("")){duration  =  "0:0";}
			
			// Incoming, outgoing and missed calls each have an icon; any other
			// type, such as rejected or voicemail, shows its date and duration with no icon.
			if(calltype==CallLog.Calls.INCOMING_TYPE)
			{
				textViewDate.setText(" "+DateOrTimeString.getDateWithMonthName(callDate)+" "+DateOrTimeString.getTimeString(callDate));
				
				if(duration.equals("0:0")){	textViewCallDuration.setText("Cancelled");	}
				else					  {	textViewCallDuration.setText(duration);		}
				imageViewCallType.setImageResource(R.drawable.unpressed_incoming);
			}
			if(calltype==CallLog.Calls.OUTGOING_TYPE)
			{
				textViewDate.setText(" "+DateOrTimeString.getDateWithMonthName(callDate)+" "+DateOrTimeString.getTimeString(callDate));
				
				if(duration.equals("0:0")){	textViewCallDuration.setText("Cancelled");	}
				else					  {	textViewCallDuration.setText(duration);		}
				imageViewCallType.setImageResource(R.drawable.unpressed_outgoing);
			}
			if(calltype==CallLog.Calls.MISSED_TYPE)
			{
				textViewDate.setText(" "+DateOrTimeString.getDateWithMonthName(callDate)+" "+DateOrTimeString.getTimeString(callDate));
				textViewCallDuration.setText("Missed");
				imageViewCallType.setImageResource(R.drawable.unpressed_missedcall);
			}
			// CallLog types 1 to 3 are incoming, outgoing and missed, so this catches every other
			// type.
			if(calltype<CallLog.Calls.INCOMING_TYPE || calltype>CallLog.Calls.MISSED_TYPE)
			{
				textViewDate.setText(" "+DateOrTimeString.getDateWithMonthName(callDate)+" "+DateOrTimeString.getTimeString(callDate));

				if(duration.equals("0:0")){	textViewCallDuration.setText("Cancelled");	}
				else					  {	textViewCallDuration.setText(duration);		}
				imageViewCallType.setImageDrawable(null);
			}
		return convertView;
	}
}
