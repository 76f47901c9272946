/*
 * Shows two buttons and, on either tap, opens BiaogeActivity with an integer "gender" extra: 0
 * from the male_baby button and 1 from the female_baby button.
 */
package com.daldero.haoyunhost.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.BiaogeActivity;

public class GrowthRecordFragment extends Fragment implements View.OnClickListener{
	
	//UI
	private View view;
	private Button male_baby, female_baby;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		// init must follow the inflate, since its lookups go through view.
		view=inflater.inflate(R.layout.activity_growthrecord, null);
		init(); 
		return view;
	}
	
	private void init(){
		male_baby=(Button)view.findViewById(R.id.male_baby);
		female_baby=(Button)view.findViewById(R.id.female_baby);
		male_baby.setOnClickListener(this);
		female_baby.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Both buttons share this handler; the switch only sets the extra, so an unmatched id
		// would start the activity without it.
		Intent intent = new Intent(getActivity(), BiaogeActivity.class);
		switch(v.getId()){
		   case R.id.male_baby:
			   intent.putExtra("gender", 0);
			   break;
		   case R.id.female_baby:
			   intent.putExtra("gender", 1);
			   break;
		}
		startActivity(intent);
	}
}
