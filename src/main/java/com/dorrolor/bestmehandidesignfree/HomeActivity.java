/*
 * Start screen with a single button that opens MainPagerActivity.
 */
package com.dorrolor.bestmehandidesignfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class HomeActivity extends Activity implements OnClickListener {
	Button btn_hands_design;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		setScreenViews();
	}
	
	private void setScreenViews() {
		btn_hands_design = (Button)findViewById(R.id.btn_hands_design);
		btn_hands_design.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View clickViews) {
		// Compares by reference against the one button that registered this listener.
		if(clickViews == btn_hands_design){
			Intent design = new Intent(this,MainPagerActivity.class);
			startActivity(design);
		}
	}
	
	
	
	
	
}
