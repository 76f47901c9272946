/*
 * Shows a table of lab test entries given as a String[][], one inner array per row, whose first
 * three cells fill lab_biaoben, lab_danhao and lab_date in that order. Rows are recycled through a
 * ViewHolder kept in the row tag.
 */
package com.daldero.haoyunhost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalsavan.daldero.R;

public class LaboratoryTestsAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Each inner array needs at least three entries, or binding its row throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[][] labTests;

	public LaboratoryTestsAdapter(Context context, String[][] labTests) {
		this.context = context;
		this.labTests = labTests;
	}

	@Override
	public int getCount() {
		return labTests.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the row's whole inner array, not a single cell.
		return labTests[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.laboratory_tests, null);
			viewHolder = new ViewHolder();
			viewHolder.lab_biaoben = (TextView) convertView
					.findViewById(R.id.lab_biaoben);
			viewHolder.lab_danhao = (TextView) convertView
					.findViewById(R.id.lab_danhao);
			viewHolder.lab_date = (TextView) convertView
					.findViewById(R.id.lab_date);
			// Stored so that a recycled row skips the three findViewById calls.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.lab_biaoben.setText(labTests[position][0]);
		viewHolder.lab_danhao.setText(labTests[position][1]);
		viewHolder.lab_date.setText(labTests[position][2]);
		return convertView;
	}

	class ViewHolder {
		TextView lab_biaoben;
		TextView lab_danhao;
		TextView lab_date;
	}
}
