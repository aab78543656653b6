/*
 * Backs a RecyclerView of contacts. A Contact whose name is at most one character is drawn as a
 * letter header row; every other contact is a tappable row with its number and a tinted round
 * badge holding its initial. The list passed in is the live data, and filter mutates it in place
 * by rebuilding it from a copy taken in the constructor. Tapping a row starts LogDetails with the
 * contact's number and name. As a SectionIndexer it makes one section per distinct first letter,
 * and getPositionForSection reads positions that getSections records, so getSections has to run
 * first.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import models.Contact;

import briralor.mobilenumberlocationtracker.LogDetails;
import briralor.mobilenumberlocationtracker.R;

public class  Contacts_Adapter extends RecyclerView.Adapter<Contacts_Adapter.ViewHolder>
implements SectionIndexer {

	private List<Contact> mDataArray;
	private Context context;
	/**
	 * Snapshot of the full contact list taken at construction; filter always searches this copy,
	 * so later changes to the caller's list are not seen by it.
	 */
	List<Contact> listsearch;
	List<Integer> listcolor = new ArrayList<>();
	/**
	 * First row index of each section, filled in step with the section list by getSections.
	 */
	private ArrayList<Integer> mSectionPositions;

	public Contacts_Adapter(Context con,
			List<Contact> mDataArray, List<Integer> listcolor) {
		this.mDataArray = mDataArray;
		listsearch=new ArrayList<Contact>();
		this.context = con;
		this.listcolor=listcolor;

		listsearch.addAll(mDataArray);
	}

	@Override
	public int getItemCount() {

		if (mDataArray == null)
			return 0;
		return mDataArray.size();

	}

	@Override
	public Contacts_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {

		View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.item_recycler_contact, viewGroup, false);
		ViewHolder viewHolder = new ViewHolder(itemLayoutView);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {

		try {
			String name=mDataArray.get(position).mName;
			// Names of length zero or one are header rows: the rl layout and the number are
			// hidden, the row is disabled and the text is larger and in a different colour.
			if(name.length()<=1)
			{

				viewHolder.mTextView.setTextColor(Color.parseColor("#757575"));

				viewHolder.rl.setVisibility(View.GONE);
				viewHolder.textnumber.setVisibility(View.GONE);

				viewHolder.main.setEnabled(false);
				viewHolder.rel.setPadding(20, 10, 30, 10);
				viewHolder.mTextView.setPadding(10, 0, 0, 0);
				viewHolder.mTextView.setText(mDataArray.get(position).mName
						.toUpperCase());
				viewHolder.mTextView.setTextSize(22);
			
			}
			else
			{
				
				// Every setting that the header branch changes is set again here, since a holder
				// recycled from a header row would otherwise keep it.
				viewHolder.mTextView.setTextColor(Color.parseColor("#202020"));
				
				viewHolder.rl.setVisibility(View.VISIBLE);
				viewHolder.textnumber.setVisibility(View.VISIBLE);

				
				viewHolder.main.setEnabled(true);

				viewHolder.textnumber.setText(mDataArray.get(position).mNumber);
				char first = name.charAt(0);
				String initial = Character.toString(first);
				viewHolder.text.setText(initial.toUpperCase());

				viewHolder.rel.setPadding(35, 30, 40, 30);
				viewHolder.mTextView.setText(mDataArray.get(position).mName);
				// The colour is picked by position; rows beyond the end of listcolor, or any row
				// when it is empty, get a random colour instead.
				if(listcolor.size()>position)
				{
					try
					{
						InputStream istr = context.getAssets().open("1_color-for-change.png");
						Bitmap bmp = BitmapFactory.decodeStream(istr);
						istr.close();
						int color = listcolor.get(position);
						Bitmap  tintedIcon = bmp.copy(Bitmap.Config.ARGB_8888, true);

						tintedIcon= tintImage(tintedIcon, color);

						viewHolder.round.setImageBitmap(tintedIcon);	

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				else{
					try
					{
						InputStream istr = context.getAssets().open("1_color-for-change.png");
						int color = Color.rgb(randInt(0, 255), randInt(0, 255), randInt(0, 255));
						Bitmap  tintedIcon = BitmapFactory.decodeStream(istr);
						istr.close();
						tintedIcon = tintedIcon.copy(Bitmap.Config.ARGB_8888, true);
						tintedIcon= tintImage(tintedIcon, color);
						viewHolder.round.setImageBitmap(tintedIcon);	

					} catch (IOException e) {
						e.printStackTrace();
					}

				}
				viewHolder.mTextView.setTextSize(18);

			}
			// The listener captures the position bound now and looks the contact up again on
			// click, so the list must still hold that index at that time.
			viewHolder.main.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					String contactnumber = mDataArray.get(position).mNumber;
					String contactname = mDataArray.get(position).mName;

					Intent logDetails = new Intent(context, LogDetails.class);
					logDetails.putExtra("CONTACTNUMBER", contactnumber);
					logDetails.putExtra("CONTACTNAME", contactname);
					context.startActivity(logDetails);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		private TextView mTextView, textnumber,text;
		private LinearLayout main;
		private ImageView round;
		private RelativeLayout rel,rl;

		public ViewHolder(View itemLayoutView) {
			super(itemLayoutView);

			mTextView = (TextView) itemLayoutView.findViewById(R.id.tv_name);
			textnumber = (TextView) itemLayoutView.findViewById(R.id.tv_number);
			text = (TextView) itemLayoutView.findViewById(R.id.text);
			main = (LinearLayout) itemLayoutView.findViewById(R.id.main);
			round = (ImageView) itemLayoutView.findViewById(R.id.round);
			rl = (RelativeLayout) itemLayoutView.findViewById(R.id.rl);
			rel = (RelativeLayout) itemLayoutView.findViewById(R.id.rel);

		}
	}

	
	/**
	 * Walks the list once, keeping the first occurrence of each uppercased initial: names Amy,
	 * Ann, Bob give sections A and B with positions 0 and 2. Every name must be non-empty, since
	 * charAt(0) is taken unconditionally.
	 */
	public Object[] getSections() {
		List<String> sections = new ArrayList<>(26);
		mSectionPositions = new ArrayList<>(26);

		for (int i = 0, size = mDataArray.size(); i < size; i++) {
			String section = String.valueOf(mDataArray.get(i).mName.charAt(0)).toUpperCase();
			if (!sections.contains(section)) {

				sections.add(section);
				mSectionPositions.add(i);
			}
		}
		return sections.toArray(new String[0]);
	}

	
	public int getPositionForSection(int sectionIndex) {
		return mSectionPositions.get(sectionIndex);
	}

	
	/**
	 * Every position reports section 0.
	 */
	public int getSectionForPosition(int i) {
		return 0;
	}

	/**
	 * Tints in place: LightingColorFilter multiplies each pixel's RGB by the colour of the
	 * top-left pixel and adds the given colour, and the result is drawn back onto the same bitmap.
	 * The bitmap must be mutable for the Canvas, which is why callers pass a mutable ARGB_8888
	 * copy of the decoded asset.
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
	 * Creates a new Random on each call and returns a value from min to max inclusive; randInt(0,
	 * 255) calls nextInt(256).
	 */
	public int randInt(int min, int max) {

		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * Keeps contacts whose name contains the query, ignoring case in the default locale: "an"
	 * keeps "Anita" and "Joan". An empty query restores every contact. A header row stays only
	 * when its own letter contains the query, so only a one-letter query can keep it.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		mDataArray.clear();
		Log.e("chartext..", "..." + charText.length());
		if (charText.length() == 0) {
			mDataArray.addAll(listsearch);
		} else {
			for (Contact contact : listsearch) {
					if (contact.mName.toLowerCase(Locale.getDefault()).contains(
						charText)) {
					mDataArray.add(contact);

				}
			}
		}

		notifyDataSetChanged();
	}
}
