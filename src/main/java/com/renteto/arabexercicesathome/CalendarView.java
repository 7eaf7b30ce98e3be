/*
 * Shows a month grid through CalendarAdapter and loads the dates stored in the database so the
 * adapter can mark them. onCreate builds the adapter around the `month` calendar, attaches it to
 * the grid and posts calendarUpdater. calendarUpdater reads every stored date string through
 * DBAdapter and hands the list to the adapter. The previous and next controls move `month` by one
 * month in place. refreshCalendar then has the adapter rebuild its days, posts the updater again
 * and sets the title. `month` is the same object given to the adapter at construction, so these
 * in-place changes are shared with it.
 */
package com.renteto.arabexercicesathome;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.data.CalendarAdapter;
import com.example.database.DBAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarView extends Activity {
	public GregorianCalendar month, itemmonth;// calendar instances.
	private AdView mAdView;
	public CalendarAdapter adapter;// adapter instance
	public Handler handler;// for grabbing some event values for showing the dot
							// marker.
	public ArrayList items; // container to store calendar items which needs
							// showing the event marker
	public Runnable calendarUpdater = new Runnable() {

		// Clears `items` first, so each post rebuilds the list instead of appending the same dates
		// again, then hands the list to the adapter and notifies the grid.
		@Override
		public void run() {
			items.clear();

			ArrayList dates = getAllDates();
			for (int i = 0; i < dates.size(); i++) {

				itemmonth.add(GregorianCalendar.DATE, 1);

				items.add(dates.get(i));
			}

			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	};
	
	private DBAdapter db;
	
	/**
	 * Opens the database, collects the string in column index 1 of every row from getAllDate, and
	 * closes the cursor and database before returning. When there are no rows, moveToFirst is
	 * false and the list comes back empty.
	 */
	private ArrayList getAllDates() {
		
		ArrayList<String> lstDates = new ArrayList<String>();
		db.open();
		Cursor cursor = db.getAllDate();
		  if (cursor.moveToFirst()) {
	            do {
	            	lstDates.add(cursor.getString(1));
	            	
	                
	            } while (cursor.moveToNext());
		  } 
	    
		cursor.close();
		db.close(); 
		return lstDates;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);
		mAdView = (AdView) findViewById(R.id.adViewad);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		db = new DBAdapter(this);

		// Changes the default locale for the whole process, not just this screen. It runs before
		// GregorianCalendar.getInstance below, which uses that default, for example for the first
		// day of the week.
		Locale.setDefault(Locale.US);

		Typeface tf = Typeface.createFromAsset(getAssets(), "sardar.ttf");
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(tf);
		
		TextView textViewDot = (TextView) findViewById(R.id.textViewDot);
		TextView textViewGreenCell = (TextView) findViewById(R.id.textViewGreenCell);
		textViewDot.setTypeface(tf);
		textViewGreenCell.setTypeface(tf);
		month = (GregorianCalendar) GregorianCalendar.getInstance();
		// A clone, so advancing itemmonth never moves `month` or the grid.
		itemmonth = (GregorianCalendar) month.clone();
		
		items = new ArrayList();

		adapter = new CalendarAdapter(this, month);

		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(adapter);
	

		handler = new Handler();
		// The Handler is created on the main thread, so the updater runs on the main thread after
		// onCreate returns, when the adapter is already attached to the grid.
		handler.post(calendarUpdater); // load the stored workout dates
		
		

		RelativeLayout previous = (RelativeLayout) findViewById(R.id.previous);

		previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setPreviousMonth();
				refreshCalendar();
			}
		});

		RelativeLayout next = (RelativeLayout) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setNextMonth();
				refreshCalendar();

			}
		});	
		
		ImageView click_back = (ImageView) findViewById(R.id.icon_menu);
		click_back.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {		          
		            CalendarView.this.onBackPressed();
		        }
			});	
		
		
	}
	
	
	/**
	 * The adapter rebuilds its days for the changed `month` before the posted updater supplies the
	 * stored dates again.
	 */
	public void refreshCalendar() {
		TextView title = (TextView) findViewById(R.id.title);

		adapter.refreshDays();
		adapter.notifyDataSetChanged();
		handler.post(calendarUpdater); // reload the stored workout dates

		// Formats the title as the full month name followed by the four-digit year.
		title.setText(DateFormat.format("MMMM yyyy", month));
	}

	/**
	 * In the last month of the year, jumps to the first month of the following year, day 1.
	 * Otherwise it only raises MONTH by one.
	 */
	protected void setNextMonth() {
		if (month.get(GregorianCalendar.MONTH) == month
				.getActualMaximum(GregorianCalendar.MONTH)) {
			month.set((month.get(GregorianCalendar.YEAR) + 1),
					month.getActualMinimum(GregorianCalendar.MONTH), 1);
		} else {
			month.set(GregorianCalendar.MONTH,
					month.get(GregorianCalendar.MONTH) + 1);
		}

	}

	/**
	 * In the first month of the year, jumps to the last month of the previous year, day 1.
	 * Otherwise it only lowers MONTH by one.
	 */
	protected void setPreviousMonth() {
		if (month.get(GregorianCalendar.MONTH) == month
				.getActualMinimum(GregorianCalendar.MONTH)) {
			month.set((month.get(GregorianCalendar.YEAR) - 1),
					month.getActualMaximum(GregorianCalendar.MONTH), 1);
		} else {
			month.set(GregorianCalendar.MONTH,
					month.get(GregorianCalendar.MONTH) - 1);
		}

	}
}
