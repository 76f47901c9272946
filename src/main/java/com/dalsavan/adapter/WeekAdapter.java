/*
 * Supplies 37 week rows, numbered 4 through 40. Only week 24, or weeks 24 and 32 when flag is 1,
 * gets a labelled row; every other position gets an empty placeholder view.
 */
package com.dalsavan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalsavan.daldero.R;

public class WeekAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * First week shown; position p displays week 4 + p, so position 20 is week 24, position 28 is
     * week 32 and the last position, 36, is week 40.
     */
    private int startWeek = 4;
    private int flag;
    /**
     * Receives the week number as a String, so it must take one string argument such as %s.
     */
    private String format;

    public WeekAdapter(Context cxt, String format, int flag) {
        this.inflater = LayoutInflater.from(cxt);
        this.format = format;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return 37;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.style_weeklist_item, null);
        ViewHolder holder = new ViewHolder();
        holder.msg = (TextView) view.findViewById(R.id.week_msg);
        holder.msg.setText(String.format(format, (startWeek + position) + ""));
        // only the marked weeks keep their item, all others get an empty view
        if (flag == 1) {
            if (24 != startWeek + position && 32 != startWeek + position) {
                view = inflater.inflate(R.layout.view_null, null);
            }

        } else {

            if (24 != startWeek + position) {
                view = inflater.inflate(R.layout.view_null, null);
            }
        }
        return view;
    }

    static class ViewHolder {
        TextView msg;
    }
}
