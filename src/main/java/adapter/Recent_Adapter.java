/*
 * Lists recent calls from a call-log cursor, one row per cursor row. Each row shows the caller's
 * name or number, the date and time, a location or carrier label, a call-type icon and a tinted
 * badge with an initial. getView moves the shared cursor to the row, and for every row but the
 * first also to the row before it, to decide whether a date header starts there; the first row's
 * header reads Today, Yesterday or the date. As rows are first drawn, it records their numbers and
 * names into two static lists that the constructor seeds with "Unsaved" placeholders, one per
 * cursor row.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import codes.DateOrTimeString;
import codes.STDCode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

import reciever.ServiceAndLocationFinder;

import briralor.mobilenumberlocationtracker.R;

public class Recent_Adapter extends BaseAdapter {
	Cursor cursor;
	LayoutInflater inflater;
	private Context mContext;
	/**
	 * Static, so shared by all instances and replaced by each new adapter; filled by position in
	 * getView.
	 */
	public static ArrayList<String> contactList, nameList;
	/**
	 * lastPos is the highest position recorded so far; -1 means none has been.
	 */
	int lastPos = -1, prevPos;
	String previousDate;
	STDCode stdCode = new STDCode();
	List<Integer> listcolor = new ArrayList<>();

	/**
	 * The cursor must be non-null here, as its row count sizes the placeholder lists.
	 */
	public Recent_Adapter(Context con, Cursor cur, List<Integer> listcolor) {
		contactList = new ArrayList<String>();
		nameList = new ArrayList<String>();
		this.mContext = con;
		this.cursor = cur;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < cursor.getCount(); i++) {
			contactList.add("Unsaved");
			nameList.add("Unsaved");
		}

		this.listcolor = listcolor;
	}

	@Override
	public int getCount() {
		if (cursor != null) {
			return cursor.getCount();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		cursor.moveToPosition(position);
		long callDate = Long.parseLong(cursor.getString(cursor
				.getColumnIndex(CallLog.Calls.DATE)));

		// A fresh row is inflated each time, since the date header is only ever shown, never hidden
		try {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.item_recycler_calllogsrecent, null);
		} catch (Exception e) {

			// If inflation throws, the recycled view, or null, is returned unchanged.
			return convertView;
		}
		try {

			// Days are compared by their whole date (day, month and year).
			if (position == 0) {
				TextView textViewDateHeader = (TextView) convertView
						.findViewById(R.id.textViewDateHeader);
				textViewDateHeader.setVisibility(View.VISIBLE);

				// Today's and yesterday's dates are formatted the same way as the call's so the
				// strings can be compared directly; c.add(DATE, -1) rolls over month and year
				// boundaries.
				Calendar c = new GregorianCalendar();
				String date = DateOrTimeString.getDateWithMonthName(c.getTimeInMillis());
				c.add(Calendar.DATE, -1);
				String yesterday = DateOrTimeString.getDateWithMonthName(c.getTimeInMillis());

				String date1 = DateOrTimeString.getDateWithMonthName(callDate);

				if (date.equals(date1)) {
					textViewDateHeader.setText("Today");
				} else if (date1.equals(yesterday)) {
					textViewDateHeader.setText("Yesterday");
				} else {
					textViewDateHeader.setText(DateOrTimeString
							.getDateWithMonthName(callDate));
				}
				prevPos = position;
				
			} else {
				
				String date1 = DateOrTimeString.getDateWithMonthName(callDate);

				
				// Reads the previous row's date to decide whether this row starts a new day; the
				// cursor is moved back to this row afterwards, before the remaining columns are
				// read.
				cursor.moveToPosition(position - 1);
				long previousCallDate = Long.parseLong(cursor.getString(cursor
						.getColumnIndex(CallLog.Calls.DATE)));
				
				previousDate = DateOrTimeString.getDateWithMonthName(previousCallDate);

				// Only the first row can show Today or Yesterday; later headers always show the
				// plain date.
				if (!date1.equals(previousDate)) {

					TextView textViewDateHeader = (TextView) convertView
							.findViewById(R.id.textViewDateHeader);
					textViewDateHeader.setVisibility(View.VISIBLE);
					textViewDateHeader.setText(DateOrTimeString
							.getDateWithMonthName(callDate));
				}
				prevPos = position;
			}

			cursor.moveToPosition(position);

			TextView textViewName = (TextView) convertView
					.findViewById(R.id.textViewName);
			TextView textViewTime = (TextView) convertView
					.findViewById(R.id.textViewTimeLogs);
			TextView textViewLocation = (TextView) convertView
					.findViewById(R.id.textViewLocationLogs);
			ImageView imageViewCallType = (ImageView) convertView
					.findViewById(R.id.imageViewCAllType);
			ImageView imageViewCallSimType = (ImageView) convertView
					.findViewById(R.id.imageViewServiceProvider);

			String Name = cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.CACHED_NAME));
			String Number = cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.NUMBER));
			int calltype = Integer.parseInt(cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.TYPE)));
			long call_duration = Long.parseLong(cursor.getString(cursor
					.getColumnIndex(CallLog.Calls.DURATION)));

			// add(index, value) inserts rather than overwrites, so the placeholder at that index
			// shifts one place on. Rows revisited at or below lastPos are not recorded again.
			if (position > lastPos) {
				contactList.add(position, Number);
				nameList.add(position, Name);
				lastPos = position;
			}

			if (Name == null) {
				Name = Number;
			}

			String callDurationWithTimeAndDate = DateOrTimeString
					.getDateWithMonthName(callDate)
					+ " " + DateOrTimeString.getTimeString(callDate);

			// Label priority: when find succeeds, the finder's location and carrier icon are used.
			// Otherwise the label is a landline location or "Unknown Location", and a number
			// starting with 1800 overrides either one as toll free.
			String LocationNameOrLandLine = "";

			ServiceAndLocationFinder serviceAndLocationFinder = new ServiceAndLocationFinder();
			boolean isPresent = serviceAndLocationFinder.find(Number);
			if (isPresent) {
				LocationNameOrLandLine = serviceAndLocationFinder.trimmedLocation;
				imageViewCallSimType.setImageResource(serviceAndLocationFinder
						.getImage());
			} else {
				boolean isLandline = serviceAndLocationFinder
						.isLAndLineNumber(Number);
				if (isLandline) {

					LocationNameOrLandLine = serviceAndLocationFinder.landLineLocation
							+ " Landline";
					imageViewCallSimType.setImageResource(R.drawable.person1);
				} else {
					LocationNameOrLandLine = "Unknown Location";
				}

				if (Number.length() >= 4
						&& Number.trim().substring(0, 4).equals("1800")) {
					LocationNameOrLandLine = "Toll Free Number";
				}

			}

			textViewName.setText(Name);
			textViewTime.setText(callDurationWithTimeAndDate);
			textViewLocation.setText(LocationNameOrLandLine);

			// Only types 1 to 3 get an icon; since the row is freshly inflated, any other type
			// keeps the layout's default image.
			if (calltype == CallLog.Calls.INCOMING_TYPE)
			{
				imageViewCallType.setImageResource(R.drawable.unpressed_incoming);
			}
			if (calltype == CallLog.Calls.OUTGOING_TYPE)
			{
				imageViewCallType.setImageResource(R.drawable.unpressed_outgoing);
			}
			if (calltype == CallLog.Calls.MISSED_TYPE)
			{
				imageViewCallType.setImageResource(R.drawable.unpressed_missedcall);
			}

			TextView text = (TextView) convertView.findViewById(R.id.text);

			// True only when Name was replaced by Number above, as this compares references;
			// numbers shorter than 3 characters show whole.
			if (Name == Number)
			{
				text.setText(Number.substring(0, Math.min(3, Number.length())));
			}
			 else
			{
				char first = Name.charAt(0);
				String initial = Character.toString(first);
				text.setText(initial.toUpperCase());
			}

			// Indexed by position; rows beyond the end of listcolor, or any row when it is empty,
			// get a random colour. Either way this overwrites the provider icon set above.
			if (listcolor.size() > position) {
				try {
					InputStream istr = mContext.getAssets().open("1_color-for-change.png");
					int color = listcolor.get(position);
					Bitmap tintedIcon = BitmapFactory.decodeStream(istr);
					istr.close();
					tintedIcon = tintedIcon.copy(Bitmap.Config.ARGB_8888, true);
					tintedIcon = tintImage(tintedIcon, color);
					imageViewCallSimType.setImageBitmap(tintedIcon);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				try {
					InputStream istr = mContext.getAssets().open("1_color-for-change.png");
					int color = Color.rgb(randInt(0, 255), randInt(0, 255), randInt(0, 255));
					Bitmap tintedIcon = BitmapFactory.decodeStream(istr);
					istr.close();
					tintedIcon = tintedIcon.copy(Bitmap.Config.ARGB_8888, true);

					tintedIcon = tintImage(tintedIcon, color);

					imageViewCallSimType.setImageBitmap(tintedIcon);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

		} catch (Exception e) {

		}

		// Any exception while binding inside the try, such as a missing column or an unparsable
		// value, is swallowed, and the partly filled row is still returned.
		return convertView;
	}

	/**
	 * Drops a leading prefix: three characters when the number starts with "+", otherwise one.
	 * "+12345" gives "345" and "012345" gives "12345". An empty string throws on charAt(0).
	 */
	String remove(String no) {
		int len = no.length();
		String newNumber = "";
		char ch = no.charAt(0);
		if (ch == '+') {
			for (int i = 3; i < len; i++) {
				newNumber += no.charAt(i);
			}
		} else {
			for (int i = 1; i < len; i++) {
				newNumber += no.charAt(i);
			}
		}
		return newNumber;
	}

	/**
	 * Multiplies each pixel's RGB by the top-left pixel's colour, adds the given colour and draws
	 * the result onto the same bitmap, which must be mutable; the returned bitmap is the argument
	 * itself.
	 */
	public static Bitmap tintImage(Bitmap bitmap, int color) {
		Paint paint = new Paint();
		Canvas canvas = new Canvas(bitmap);
		int pixel = bitmap.getPixel(0, 0);
		paint.setColorFilter(new LightingColorFilter(pixel, color));
		canvas.drawBitmap(bitmap, 0, 0, paint); // Draw source bitmap to canvas
		return bitmap;
	}


	/**
	 * Returns a value from min to max inclusive using a fresh Random; three calls with 0 and 255
	 * build a random opaque RGB colour.
	 */
	public int randInt(int min, int max) {

		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}
}
