/*
 * Full-screen mode-selection screen with an interstitial ad and a banner ad. It reads the sound
 * setting and wires the four operation buttons to their own click listeners, each given this
 * activity and one shared click player. The interstitial is loaded as soon as the screen is
 * created, and AdDismissListener is attached to it.
 */
package com.solvora.beyinextra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SecimActivityE extends Activity {

	String soundSetting;
	InterstitialAd interstitialAd;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secimsayfa);
		
		this.interstitialAd = new InterstitialAd(this);
	    this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/3333333333");
	    AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	    this.interstitialAd.loadAd(interstitialRequest);
	    this.interstitialAd.setAdListener(new AdDismissListener(this));
		
		this.adView = new AdView(this);
		this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        LinearLayout layout = (LinearLayout)findViewById(R.id.reklamAlani);
        // The banner is inserted in code into reklamAlani, which must be a LinearLayout for the
        // cast to succeed.
        layout.addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        this.adView.loadAd(adRequest);
				
		
		final SharedPreferences soundSettingShared = getSharedPreferences("Ses", MODE_PRIVATE);
		// Empty when nothing is stored. It is kept in a package-visible field, where listeners
		// holding this activity can read it.
		soundSetting = soundSettingShared.getString("Acik", "");

		// All four listeners play this same MediaPlayer instance.
		final MediaPlayer clicked = MediaPlayer.create(this, R.raw.menuclick);

		Button findb = (Button) findViewById(R.id.cikarmaislemibtn);
		Button totalb = (Button) findViewById(R.id.toplamaislemibtn);
		Button divideb = (Button) findViewById(R.id.bolmeislemibtn);
		Button multib = (Button) findViewById(R.id.carpmaislemibtn);

		findb.setOnClickListener(new SubtractModeClickListener(this, clicked));
		totalb.setOnClickListener(new AddModeClickListener(this, clicked));
		divideb.setOnClickListener(new DivideModeClickListener(this, clicked));
		multib.setOnClickListener(new MultiplyModeClickListener(this, clicked));
	}
}
