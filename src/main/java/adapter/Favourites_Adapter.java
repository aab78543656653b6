/*
 * Backs a RecyclerView of speed-dial entries, each shown with its name, its number and a tinted
 * round badge holding the name's initial. Tapping a row starts LogDetails with that entry's number
 * and name. The constructor sorts the caller's list in place by name, ignoring case, and then
 * copies it, so the copy used by filter is in the same order. filter empties the caller's list,
 * refills it from that copy and notifies the view.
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
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import models.SpeedDial;

import briralor.mobilenumberlocationtracker.LogDetails;
import briralor.mobilenumberlocationtracker.R;

public class Favourites_Adapter extends RecyclerView.Adapter<Favourites_Adapter.ViewHolder> {

	private Context context;
	/**
	 * Sorted snapshot of all entries; nothing changes it after the constructor.
	 */
	List<SpeedDial> listsearch;
	List<Integer> listcolor = new ArrayList<>();
	private ArrayList<Integer> mSectionPositions;
	private List<SpeedDial> speedDials;

	public Favourites_Adapter(Context con, List<SpeedDial> speedDials, List<Integer> listcolor) {
		this.speedDials = speedDials;
		listsearch=new ArrayList<>();
		this.context = con;
		this.listcolor=listcolor;
		// Sorting comes before the copy so that filtered results keep alphabetical order.
		Collections.sort(speedDials, new Comparator<SpeedDial>() {
			@Override
			public int compare(SpeedDial o1, SpeedDial o2) {
				return o1.getName().compareToIgnoreCase(o2.getName());
			}
		});
		listsearch.addAll(speedDials);
	}

	@Override
	public int getItemCount() {

		if (speedDials == null)
			return 0;
		return speedDials.size();

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.item_recycler_speeddial, viewGroup, false);
		ViewHolder viewHolder = new ViewHolder(itemLayoutView);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {

		speedDials.get(position).getName();
		// Every entry needs a non-empty name: otherwise charAt(0) below throws, the catch prints
		// it, and the row is left without its texts, badge or click listener.
		String name=speedDials.get(position).getName();
		try {


			// Colour, visibility and text size are set on every bind, so recycled holders carry
			// nothing over.
			viewHolder.tv_NameOrNumber.setTextColor(Color.parseColor("#202020"));

			viewHolder.rl.setVisibility(View.VISIBLE);
			viewHolder.tv_time.setVisibility(View.VISIBLE);

			char first = name.charAt(0);
			String initial = Character.toString(first);

			viewHolder.text.setText(initial.toUpperCase());

			viewHolder.tv_NameOrNumber.setText(speedDials.get(position).getName());
			// The view named tv_time holds the number here.
			viewHolder.tv_time.setText(speedDials.get(position).getNumber());

			viewHolder.tv_NameOrNumber.setTextSize(18);

			// Rows beyond the end of listcolor, or any row when it is empty, get a random colour.
			if(listcolor.size()>position){
				try
				{

					InputStream istr = context.getAssets().open("1_color-for-change.png");
					Bitmap  icon = BitmapFactory.decodeStream(istr);
					istr.close();
					Bitmap  tintedIcon = icon.copy(Bitmap.Config.ARGB_8888, true);
					// The colour is indexed by row position.
					int color = listcolor.get(position);
					// tintImage changes and returns the same mutable copy; the decoded icon itself
					// is left untouched.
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

			// The position is captured at bind time and looked up again on click, so the list must
			// still hold that index when the row is tapped.
			viewHolder.mainLL.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String contactnumber = speedDials.get(position).getNumber();
					String contactname = speedDials.get(position).getName();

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

		private TextView tv_NameOrNumber, tv_time,text;
		private ImageView round;
		private  LinearLayout mainLL;
		private RelativeLayout rl;

		public ViewHolder(View itemLayoutView) {
			super(itemLayoutView);

			tv_NameOrNumber = (TextView) itemLayoutView.findViewById(R.id.tv_NameOrNumber);
			tv_time = (TextView) itemLayoutView.findViewById(R.id.tv_time);
			text = (TextView) itemLayoutView.findViewById(R.id.text);
			round = (ImageView) itemLayoutView.findViewById(R.id.round);
			rl = (RelativeLayout) itemLayoutView.findViewById(R.id.rl);
			mainLL = (LinearLayout) itemLayoutView.findViewById(R.id.mainLL);

		}
	}

	/**
	 * Same in-place tint as the other adapters: each RGB channel is multiplied by the top-left
	 * pixel's colour, the given colour is added, and the result is drawn back onto the bitmap
	 * itself, which must be mutable.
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
	 * Inclusive range: randInt(0, 255) uses nextInt(256) and adds 0; a new Random is made on each
	 * call.
	 */
	public int randInt(int min, int max) {

		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * An empty query restores the whole sorted snapshot. Otherwise the entries whose lowercased
	 * name contains the lowercased query are kept in sorted order; "ma" keeps "Mary" and "Emma".
	 * The caller's list is changed in place.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		speedDials.clear();
		Log.e("chartext..", "..." + charText.length());
		if (charText.length() == 0) {
			speedDials.addAll(listsearch);
		} else {
			for (SpeedDial speedDial : listsearch) {
				if (speedDial.getName().toLowerCase(Locale.getDefault()).contains(
						charText)) {
					speedDials.add(speedDial);

				}
			}
		}

		notifyDataSetChanged();
	}
}
