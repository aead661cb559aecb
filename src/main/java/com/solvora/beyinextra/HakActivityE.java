/*
 * Full-screen portrait screen with a banner ad and a back button, playing looping menu music while
 * the stored sound setting is "acik". The setting is read once into sound in onCreate, and music
 * is created only in that case, which is why every use of music sits behind the same check.
 * Leaving through the button goes through HakBackClickListener to onBackPressed, which plays a
 * click, pauses the music and then lets the default handling finish the screen.
 */
package com.solvora.beyinextra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class HakActivityE extends Activity {

	public String sound;
	MediaPlayer music;
	private AdView adView;

	@Override
	public void onBackPressed() {
		// A new player is created on every back press, whether or not sound is on.
		MediaPlayer backPressSound = MediaPlayer.create(this, R.raw.menuclick);
		if (sound.matches("acik")) {
			backPressSound.start();
			music.pause();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haksayfa);
		
		this.adView = new AdView(this);
		this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        // The banner is inserted in code into reklamAlani, which must be a LinearLayout for the
        // cast to succeed.
        LinearLayout layout = (LinearLayout)findViewById(R.id.reklamAlani);
        layout.addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        this.adView.loadAd(adRequest);		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		final SharedPreferences soundSettingShared = getSharedPreferences("Ses", MODE_PRIVATE);
		// A missing key gives an empty string, which counts as sound off here.
		sound = soundSettingShared.getString("Acik", "");
		if (sound.matches("acik")) {
			music = MediaPlayer.create(this, R.raw.menumsc);
			music.setLooping(true);
			music.start();
		}
		MediaPlayer clicked = MediaPlayer.create(this, R.raw.menuclick);
		findViewById(R.id.geribtn).setOnClickListener(new HakBackClickListener(this, clicked));
	}

	@Override
	protected void onDestroy() {
		if (sound.matches("acik")) {
			music.release();
		}
		super.onDestroy();
	}
}
