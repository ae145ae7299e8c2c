/*
 * Builds a settings screen from the main preference XML and wires up its entries: a checkbox
 * starts or stops the proximity service, two entries open the volume and explanation screens, and
 * one entry closes this screen. All listeners are attached in init, which must run after
 * addPreferencesFromResource so that findPreference can find the keys. If a key is missing from
 * the XML, findPreference returns null and the listener call that follows throws.
 */
package jp.talrolor.auto_volume_max;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
 
public class MainActivity extends PreferenceActivity {
	
	public static final String KEY = "pref";
	public static final String KEY1 = "pref1";
	public static final String KEY2 = "pref2";
	public static final String KEY3 = "pref3";
	public static final String KEY4 = "pref4";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//カスタマイズしたxmlをセット
		addPreferencesFromResource(R.xml.main);

		init();
		
		}
			
	private void init() {
	
	CheckBoxPreference CBP = (CheckBoxPreference) findPreference(KEY);
	CBP.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
	@Override	
	public boolean onPreferenceChange(Preference preference, Object newValue) {
	// newValue is the checkbox state that is about to be saved, so true starts the service and
	// false stops it.
	boolean flag =  (Boolean)newValue;
		
		if (flag == true){
			Intent intent = new Intent(MainActivity.this,ServiceActivity.class);
			startService(intent);
			}else{
			Intent intent = new Intent(MainActivity.this,ServiceActivity.class);
			stopService(intent);
			}

	       // Returning true accepts the change, so the checkbox stores the new state.
	       return true;
	       
	   }
	 });
	
	
	Preference volumePref = findPreference(KEY2);
	
	volumePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
	@Override
	public boolean onPreferenceClick(Preference preference) {		
	Intent nextActivity =new Intent(MainActivity.this,VolumeActivity.class);
	//Intentの起動
	startActivity(nextActivity);
	
	return true;
	}});


	Preference explanationPref = findPreference(KEY3);
	
	explanationPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
	@Override
	public boolean onPreferenceClick(Preference preference) {		
	Intent nextActivity = new Intent(MainActivity.this,Explanation.class);
	//Intentの起動
	startActivity(nextActivity);
	
	return true;
	}});
	
	Preference closePref = findPreference(KEY4);
	
	closePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
	@Override
	public boolean onPreferenceClick(Preference preference) {		
	// Finishing closes only this screen; a started service keeps running.
	MainActivity.this.finish();
	
	return true;
	}});
	
}
			
		
}
