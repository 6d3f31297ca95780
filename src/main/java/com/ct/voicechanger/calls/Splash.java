/*
 * Opens MainActivity with flag 1 in its extras and finishes at once, so back from the main screen
 * does not return here.
 */
package com.ct.voicechanger.calls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Splash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		Bundle b = new Bundle();
		b.putInt("flag", 1);
		i.putExtras(b);
		startActivity(i);
		finish();
	}
}
