/*
 * Shows the explanation layout and closes itself when its one button is pressed, returning to
 * whichever screen opened it.
 */
package jp.talrolor.auto_volume_max;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Explanation extends Activity {
	  @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.explanation);
			 
			  
			  Button Btn1;
			  Btn1 = findViewById(R.id.Button1);
			  Btn1.setOnClickListener(new View.OnClickListener() {
				  @Override
			    public void onClick(View v) {
			    	// Finishing the activity removes it from the back stack.
			    	finish();
			    }
			  });
}
}
