/*
 * Turns the shared month calendar into grid cells and draws them. refreshDays rebuilds dayString
 * from month, and getView shows each cell's day number, colours today's cell and shows a dot when
 * the cell's date is in items. Nothing here watches month, so a caller that moves it must call
 * refreshDays, and then tell the grid, because refreshDays does not notify it. Dates are compared
 * as yyyy-MM-dd strings, so items must use the same format.
 */
package com.example.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.arabexercicesathome.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The cells of a month grid: blanks up to the first day's weekday, then one yyyy-MM-dd per day.
 */
public class CalendarAdapter extends BaseAdapter {
	private Context context;
	private GregorianCalendar month; // changed in place by CalendarView
	private ArrayList<String> dayString = new ArrayList<String>();
	private ArrayList<String> items = new ArrayList<String>(); // days marked with a dot
	private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	/**
	 * Taken once, when the adapter is built, and then compared with each cell's string in getView.
	 */
	private String today = df.format(new Date());

	public CalendarAdapter(Context context, GregorianCalendar month) {
		this.context = context;
		this.month = month;
		// Day 1, so moving the month by one never overflows into the month after it.
		month.set(GregorianCalendar.DAY_OF_MONTH, 1);
		refreshDays();
	}

	/**
	 * Keeps the caller's list itself and redraws nothing, so the dots change only the next time
	 * cells are drawn.
	 */
	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

	public void refreshDays() {
		dayString.clear();
		GregorianCalendar day = (GregorianCalendar) month.clone(); // day 1, see the constructor
		// The +7 keeps the difference non-negative before the modulo. With Sunday first (1) and a
		// month starting on Wednesday (4), (4-1+7)%7 gives 3 blanks. With Monday first (2) and a
		// Sunday start (1), (1-2+7)%7 gives 6.
		int blanks = (day.get(GregorianCalendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
		for (int i = 0; i < blanks; i++)
			dayString.add("");
		int days = day.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
		for (int i = 0; i < days; i++) {
			dayString.add(df.format(day.getTime()));
			// Only the clone advances, so month stays on day 1 for the next refresh.
			day.add(GregorianCalendar.DATE, 1);
		}
	}

	@Override
	public int getCount() {
		return dayString.size();
	}

	@Override
	public Object getItem(int position) {
		return dayString.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Recycled views keep the previous cell's state, which is why the text, background and dot
		// are all set again below on every call.
		if (v == null)
			v = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
		String date = dayString.get(position);
		TextView dayView = (TextView) v.findViewById(R.id.date);
		// Index 8 is where dd starts, and parseInt drops the leading zero, so "07" is shown as 7.
		dayView.setText(date.isEmpty() ? "" : String.valueOf(Integer.parseInt(date.substring(8))));
		v.setBackgroundColor(date.equals(today) ? context.getColor(R.color.today) : Color.TRANSPARENT);
		// INVISIBLE rather than GONE keeps the dot's space, so every cell keeps the same layout.
		v.findViewById(R.id.dot).setVisibility(items.contains(date) ? View.VISIBLE : View.INVISIBLE);
		return v;
	}
}
