/*
 * Shows a questionnaire with one row per OptionsTitleBean title, each holding a RadioGroup of five
 * answers, and records each row's answer as a code from 1 to 5 in checkedtext, indexed by
 * position. getView binds the title, checks the button of the stored code, then installs a
 * listener that writes the code of any newly checked button back to that position. Callers read
 * the answers through getcheckedtext.
 */
package com.daldero.haoyunhost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daldero.haoyunhost.bean.OptionsTitleBean;
import com.dalsavan.daldero.R;

import java.util.List;

public class OptionsAdapter extends BaseAdapter{
	private Context context;
	private List<OptionsTitleBean> optionstext;
	/**
	 * Every answer starts at code 1, and binding a position past the end of this array throws.
	 */
	private int[] checkedtext = new int[]{1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
	/** The buttons of the answer codes 1 to 5. */
	private static final int[] ANSWERS = {R.id.feichangmanyi, R.id.manyi, R.id.yiban, R.id.bumanyi, R.id.weijiechu};
	public OptionsAdapter(Context context, List<OptionsTitleBean> optionstext) {
		this.context = context;
		this.optionstext = optionstext;
	}

	@Override
	public int getCount() {
		return optionstext.size();
	}

	@Override
	public Object getItem(int position) {
		return optionstext.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_options, null);
			viewHolder = new ViewHolder();
			viewHolder.text_title = (TextView) convertView.findViewById(R.id.text_title);
			viewHolder.radioGroupselect = (RadioGroup) convertView.findViewById(R.id.radioGroupselect);
			viewHolder.feichangmanyi = (RadioButton) convertView.findViewById(R.id.feichangmanyi);
			// A new row starts on the default 1 in checkedtext; each bind below then checks the
			// stored answer of its position.
			viewHolder.feichangmanyi.setChecked(true);
			viewHolder.weijiechu = (RadioButton) convertView.findViewById(R.id.weijiechu);
			viewHolder.manyi = (RadioButton) convertView.findViewById(R.id.manyi);
			viewHolder.yiban = (RadioButton) convertView.findViewById(R.id.yiban);
			viewHolder.bumanyi = (RadioButton) convertView.findViewById(R.id.bumanyi);
			
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.radioGroupselect.setId(position);
		}
		viewHolder.text_title.setText(optionstext.get(position).getTitle());
		// A recycled row shows this position's stored answer, not the one of its last position.
		viewHolder.radioGroupselect.setOnCheckedChangeListener(null);
		// The listener is cleared first because check fires it, and the listener left on a
		// recycled row would still write to its previous position. A stored 3 picks ANSWERS[2],
		// the yiban button.
		viewHolder.radioGroupselect.check(ANSWERS[checkedtext[position] - 1]);
		
		// The listener captures position, so it writes only that row's slot; an id outside the
		// five buttons changes nothing.
		viewHolder.radioGroupselect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.feichangmanyi:
					checkedtext[position] = 1;
					break;
				case R.id.manyi:
					checkedtext[position] = 2;
					break;
				case R.id.yiban:
					checkedtext[position] = 3;
					break;
				case R.id.bumanyi:
					checkedtext[position] = 4;
					break;
				case R.id.weijiechu:
					checkedtext[position] = 5;
					break;
				}
			}
		});
		return convertView;
	}
	class ViewHolder{
		TextView text_title;
		RadioGroup radioGroupselect;
		RadioButton feichangmanyi;
		RadioButton weijiechu;
		RadioButton manyi;
		RadioButton yiban;
		RadioButton bumanyi;
		
		
	}
	/**
	 * Returns the live array, so the caller sees later answers, and the caller's own writes show
	 * on the next bind.
	 */
	public int[] getcheckedtext(){
		return checkedtext;
	}
}
