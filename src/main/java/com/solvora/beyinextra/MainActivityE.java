/*
 * Main menu: it shows the stored high score, toggles and saves the sound setting, and opens the
 * selection and help screens. Settings live in two preference files, "Ses" (key "Acik", holding
 * "acik" or "kapali") and "Max" (key "Score", the best score as text), which other screens read
 * too. The menu track is one field, music, shared with the click listeners: they pause it before
 * opening another screen, and onResume recreates and restarts it when sound is on.
 */
package com.solvora.beyinextra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivityE extends Activity {

	public String soundSetting;
	public String maxScore;
	public int highScore;
	MediaPlayer music;
	private AdView adView;

	/**
	 * Writes only for the two known values; any other status commits without a change. commit
	 * blocks until the value is stored.
	 */
	final void saveSoundSetting(String status) {
		SharedPreferences.Editor sound = getSharedPreferences("Ses", MODE_PRIVATE).edit();
		if (status == "acik") {
			sound.putString("Acik", "acik");
		} else if (status == "kapali") {
			sound.putString("Acik", "kapali");
		}
		sound.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		this.adView = new AdView(this);
		this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        LinearLayout layout = (LinearLayout)findViewById(R.id.reklamAlani);
        layout.addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        this.adView.loadAd(adRequest);
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		MediaPlayer clicked = MediaPlayer.create(this, R.raw.menuclick);
		MediaPlayer changeSoundSetting = MediaPlayer.create(this,
				R.raw.sound);

		MediaPlayer.create(this, R.raw.menumsc).release();

		final SharedPreferences soundSettingShared = getSharedPreferences("Ses",
				MODE_PRIVATE);
		soundSetting = soundSettingShared.getString("Acik", "");
		Button soundButton = (Button) findViewById(R.id.sesbtn);

		// Assigning the literal after matching makes soundSetting the same interned string as the
		// "acik"/"kapali" constants that the click listeners compare with ==. Any other stored
		// value, including none, is treated as a first run: sound on is saved and shown.
		if (soundSetting.matches("acik")) {
			soundSetting = "acik";
			soundButton.setBackgroundResource(R.drawable.ses);
		} else if (soundSetting.matches("kapali")) {
			soundSetting = "kapali";
			soundButton.setBackgroundResource(R.drawable.sessiz);
		} else {
			saveSoundSetting("acik");
			soundSetting = "acik";
			soundButton.setBackgroundResource(R.drawable.ses);
		}

		final SharedPreferences playerScoreShared = getSharedPreferences("Max",
				MODE_PRIVATE);
		maxScore = playerScoreShared.getString("Score", "");

		final SharedPreferences.Editor scoreEditor = playerScoreShared.edit();
		TextView highScoreTextView = (TextView) findViewById(R.id.maxscore);

		// No score stored yet: show 0 and store "0", so later reads here find a number to parse.
		if (maxScore.length() < 1) {
			highScoreTextView.setText(getResources()
					.getString(R.string.anamenyuk)
					+ " "
					+ "0");
			scoreEditor.putString("Score", "0");
			scoreEditor.commit();
			highScore = 0;
		} else {
			highScoreTextView.setText(getResources().getString(
					R.string.anamenyuk)
					+ " " + maxScore);
			highScore = Integer.parseInt(maxScore);
		}

		Button playbtn = (Button) findViewById(R.id.baslabtn);
		playbtn.setOnClickListener(new MainSecimClickListener(this, clicked));

		Button helpbtn = (Button) findViewById(R.id.nasiloynbtn);
		helpbtn.setOnClickListener(new MainHakClickListener(this, clicked));
		
		// Created but not started: onResume, which runs right after onCreate, replaces and starts
		// it when sound is on. Otherwise it waits for the sound button to start it.
		music = MediaPlayer.create(this, R.raw.menumsc);

		Button soundSettingBtn = (Button) findViewById(R.id.sesbtn);
		soundSettingBtn.setOnClickListener(new MainSoundClickListener(this, changeSoundSetting));
	}

	@Override
	protected void onDestroy() {
        if (music.isPlaying()) {
		music.pause();
		}
		music.release();
		super.onDestroy();
	}	

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
       // Back ends the app's process outright rather than finishing this activity; other keys get
       // the default handling.
       if (keyCode == KeyEvent.KEYCODE_BACK)
       {
                 android.os.Process.killProcess(android.os.Process.myPid());  
        	System.exit(1);
           return true;
       }
       else
           return super.onKeyDown(keyCode, event);
    }	
	
	@Override
	protected void onPause() {
		// Pauses only when sound is on; onStop below pauses whenever the track is playing.
		if (soundSetting.matches("acik")) {
			music.pause();
		}
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		// Re-reading the score each time the menu comes back shows a best score the game saved in
		// the meantime. In the empty branch highScore keeps its earlier value.
		SharedPreferences playerScoreShared = getSharedPreferences("Max", MODE_PRIVATE);
		maxScore = playerScoreShared.getString("Score", "");
		SharedPreferences.Editor scoreEditor = playerScoreShared.edit();
		TextView highScoreTextView = (TextView) findViewById(R.id.maxscore);

		if (maxScore.length() < 1) {
			highScoreTextView.setText(getResources()
					.getString(R.string.anamenyuk)
					+ " "
					+ "0");
			scoreEditor.putString("Score", "0");
			scoreEditor.commit();
		} else {
			highScoreTextView.setText(getResources().getString(
					R.string.anamenyuk)
					+ " " + maxScore);
			highScore = Integer.parseInt(maxScore);
		}
		// A track paused by a listener or by onPause isn't playing, so it is released and a fresh
		// one is started from the beginning with looping.
		if (soundSetting.matches("acik")) {
			if (!music.isPlaying()) {
				music.release();
				music = MediaPlayer.create(this, R.raw.menumsc);
				music.start();
				music.setLooping(true);
			}
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
        if (music.isPlaying()) {
		music.pause();
		}
		super.onStop();
	}	
}
