/*
 * Runs a timed arithmetic round for the operation named by the "Islem" extra. generateQuestion
 * shows two operands and two neighbouring candidate answers, and the two answer buttons get
 * AnswerClickListener and InvertedAnswerClickListener, which share the right and wrong sounds and
 * the score box. A one-second CountdownTask is posted on clockHandler by startClock, cancelled by
 * saveScore and posted again on resume, with secondsElapsed carrying the state across pauses.
 * Visual effects are undone by tasks posted to their own handlers after 450 ms and 700 ms, sound
 * follows the "Ses" setting read once in onCreate, and the best score is written back to "Max".
 */
package com.solvora.beyinextra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.Timer;

public class OyunActivityE extends Activity {

	/**
	 * Hold the same operands and answers as the int fields below, parsed back from the button text
	 * after it is set.
	 */
	public int firstNumberValue, secondNumberValue, firstAnswerValue,
			secondAnswerValue;
	public int firstNumber, secondNumber, offset, firstAnswer, secondAnswer;

	public String bestScore;
	public String operation;
	public String soundSetting;

	public int score = 0;

	public int secondsElapsed;

	Random randomFirst = new Random();
	Random randomSecond = new Random();
	Random randomOffset = new Random();

	MediaPlayer music;

	Button firstNumberButton;
	Button secondNumberButton;
	Button firstAnswerButton;
	Button secondAnswerButton;
	
	private AdView adView;
	InterstitialAd interstitialAd;

	int feedbackTop = 320;

	/**
	 * Each delayed effect has its own handler and runnable, so removing one effect's callbacks
	 * leaves the other pending.
	 */
	Handler backgroundHandler = new Handler();
	Runnable backgroundTask = new OyunBackgroundResetTask(this);
	Handler infoHandler = new Handler();
	Runnable infoTask = new OyunHideInfoTask(this);

	/**
	 * Removing first keeps at most one pending reset, and calling again restarts the 450 ms wait
	 * before OyunBackgroundResetTask restores the isbgsr background.
	 */
	final void scheduleBackgroundReset() {
		backgroundHandler.removeCallbacks(backgroundTask);
		backgroundHandler.postDelayed(backgroundTask, 450);
	}

	/**
	 * Same pattern with 700 ms: OyunHideInfoTask restores the background and hides extrainfo.
	 */
	private void scheduleInfoHide() {
		infoHandler.removeCallbacks(infoTask);
		infoHandler.postDelayed(infoTask, 700);
	}

	Handler clockHandler = new Handler();

	private Runnable clockTask = new CountdownTask(this);

	/**
	 * secondsElapsed keeps 59 only as set by onPause or onStop. Any other value becomes 0 before the
	 * tick is posted one second later.
	 */
	final void startClock() {
		if ((secondsElapsed != 59)) {
			secondsElapsed = 0;
		}
		clockHandler.removeCallbacks(clockTask);
		clockHandler.postDelayed(clockTask, 1000);

	}

	/**
	 * Also stops the clock, which is why onPause and onStop call it. bestScore is written back as
	 * is, so it must hold the best score as text.
	 */
	final void saveScore() {
		clockHandler.removeCallbacks(clockTask);
		SharedPreferences scoreBoard = getSharedPreferences("Max", MODE_PRIVATE);
		SharedPreferences.Editor scoreEditor = scoreBoard.edit();
		scoreEditor.putString("Score", bestScore);
		scoreEditor.commit();
	}

	/**
	 * A fixed-rate Timer with no initial delay and a 2 ms period runs FeedbackTimerTask on the
	 * Timer's own thread. The handler is bound to the main looper, so work posted through it runs
	 * on the UI thread. Every call makes a new Timer.
	 */
	public void startFeedbackMove() {
		final Timer timer = new Timer();
		Handler handler = new Handler(Looper.getMainLooper());
		timer.scheduleAtFixedRate(new FeedbackTimerTask(this, handler, timer),
				0, 2);
	}

	/**
	 * Each branch draws operands, then sets the answers to n-1 and n, where n is the correct
	 * result plus offset (0 or 1), so offset 0 makes the second answer correct and offset 1 the
	 * first. Example for subtraction: 50 and 20 with offset 0 give 29 and 30 (second correct), and
	 * offset 1 gives 30 and 31 (first correct). matches needs the whole string, and an operation
	 * that matches no branch leaves the previous question in place.
	 */
	public void generateQuestion(String operation) {

		if (operation.matches("cikartma")) {
			// Operands run from 0 to 129 and from 0 to 29, so a result can be negative, e.g. 5 -
			// 20 = -15, and parseInt reads the minus sign back.
			firstNumber = randomFirst.nextInt(130);
			secondNumber = randomSecond.nextInt(30);
			offset = randomOffset.nextInt(2);

			firstNumberButton.setText("" + firstNumber);
			secondNumberButton.setText("" + secondNumber);
			firstAnswer = (firstNumber + offset) - secondNumber - 1;
			secondAnswer = (firstNumber + offset) - secondNumber;
			firstAnswerButton.setText("" + firstAnswer);
			secondAnswerButton.setText("" + secondAnswer);

			firstAnswerValue = Integer.parseInt(firstAnswerButton.getText()
					.toString());
			secondAnswerValue = Integer.parseInt(secondAnswerButton.getText()
					.toString());
			secondNumberValue = Integer.parseInt(secondNumberButton.getText()
					.toString());
			firstNumberValue = Integer.parseInt(firstNumberButton.getText()
					.toString());
		}

		if (operation.matches("toplama")) {
			firstNumber = randomFirst.nextInt(130);
			secondNumber = randomSecond.nextInt(30);
			offset = randomOffset.nextInt(2);

			firstNumberButton.setText("" + firstNumber);
			secondNumberButton.setText("" + secondNumber);
			firstAnswer = (firstNumber + offset) + secondNumber - 1;
			secondAnswer = (firstNumber + offset) + secondNumber;
			firstAnswerButton.setText("" + firstAnswer);
			secondAnswerButton.setText("" + secondAnswer);

			firstAnswerValue = Integer.parseInt(firstAnswerButton.getText()
					.toString());
			secondAnswerValue = Integer.parseInt(secondAnswerButton.getText()
					.toString());
			secondNumberValue = Integer.parseInt(secondNumberButton.getText()
					.toString());
			firstNumberValue = Integer.parseInt(firstNumberButton.getText()
					.toString());
		}

		if (operation.matches("bolme")) {
			// Clearing the low bit gives an even number from 0 to 298, so division by 2 is exact:
			// 137 becomes 136, giving answers 67/68 or 68/69.
			firstNumber = (randomFirst.nextInt(300)) & (~1);
			secondNumber = 2;
			offset = (randomOffset.nextInt(2));

			firstNumberButton.setText("" + firstNumber);
			secondNumberButton.setText("" + secondNumber);
			firstAnswer = ((firstNumber / secondNumber) + offset) - 1;
			secondAnswer = (firstNumber / secondNumber) + offset;
			firstAnswerButton.setText("" + firstAnswer);
			secondAnswerButton.setText("" + secondAnswer);

			firstAnswerValue = Integer.parseInt(firstAnswerButton.getText()
					.toString());
			secondAnswerValue = Integer.parseInt(secondAnswerButton.getText()
					.toString());
			secondNumberValue = Integer.parseInt(secondNumberButton.getText()
					.toString());
			firstNumberValue = Integer.parseInt(firstNumberButton.getText()
					.toString());
		}

		if (operation.matches("carpma")) {
			// Smaller ranges keep products at most 29 × 9 = 261.
			firstNumber = randomFirst.nextInt(30);
			secondNumber = randomSecond.nextInt(10);
			offset = randomOffset.nextInt(2);

			firstNumberButton.setText("" + firstNumber);
			secondNumberButton.setText("" + secondNumber);
			firstAnswer = (firstNumber * secondNumber) + (offset) - 1;
			secondAnswer = (firstNumber * secondNumber) + offset;
			firstAnswerButton.setText("" + firstAnswer);
			secondAnswerButton.setText("" + secondAnswer);

			firstAnswerValue = Integer.parseInt(firstAnswerButton.getText()
					.toString());
			secondAnswerValue = Integer.parseInt(secondAnswerButton.getText()
					.toString());
			secondNumberValue = Integer.parseInt(secondNumberButton.getText()
					.toString());
			firstNumberValue = Integer.parseInt(firstNumberButton.getText()
					.toString());
		}
	}

	public int streak = 0;

	/**
	 * The streak bonus: adds 3 to score.
	 */
	public void awardStreakBonus() {
		score = score + 3;
		// The player is created even when sound is off, and started only when it is on.
		MediaPlayer shineSound = MediaPlayer.create(this, R.raw.shine);
		if (soundSetting.matches("acik")) {
			shineSound.start();
		}

		@SuppressWarnings("deprecation")
		Drawable shineBG = getResources().getDrawable(R.drawable.isbgex);
		LinearLayout lnr1 = (LinearLayout) findViewById(R.id.lnr1);
		// The highlight stays until infoTask runs 700 ms later and restores isbgsr.
		lnr1.setBackgroundDrawable(shineBG);

		streak = 0;
		TextView streakCounter = (TextView) findViewById(R.id.carpi);
		streakCounter.setText("x" + Integer.toString(streak));

		TextView extraInfo = (TextView) findViewById(R.id.extrainfo);
		extraInfo.setVisibility(View.VISIBLE);

		scheduleInfoHide();
	}

	/**
	 * Plays regardless of soundSetting and makes a new player on every call.
	 */
	public void playClick() {
		MediaPlayer clicked = MediaPlayer.create(this, R.raw.menuclick);
		clicked.start();
	}

	public void playGameMusic() {
		// Releasing the old player first keeps a single game track held in music; the track is not
		// set to loop.
		if (music != null) {
			music.release();
		}
		music = MediaPlayer.create(this, R.raw.gamemsc);
		music.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oynsayfa);

		// Requires the starting intent to carry extras with an "Islem" string, because getExtras
		// returns null when there are none.
		operation = getIntent().getExtras().getString("Islem");
		
		
	    this.interstitialAd = new InterstitialAd(this);
	    this.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/3333333333");
	    AdRequest interstitialRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	    this.interstitialAd.loadAd(interstitialRequest);
	    
		this.adView = new AdView(this);
		this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        LinearLayout layout = (LinearLayout)findViewById(R.id.reklamAlani);
        layout.addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        this.adView.loadAd(adRequest);
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		final SharedPreferences scoreBoard = getSharedPreferences("Max", MODE_PRIVATE);
		// Empty if nothing is stored yet, and shown as is.
		bestScore = scoreBoard.getString("Score", "");

		final SharedPreferences sound = getSharedPreferences("Ses", MODE_PRIVATE);
		soundSetting = sound.getString("Acik", "");

		TextView highScoreTextView = (TextView) findViewById(R.id.eyskor);
		highScoreTextView.setText(getResources().getString(R.string.anamenyuk) + " "
				+ bestScore);

		TextView timeLeft = (TextView) findViewById(R.id.kalansure);
		timeLeft.setText(getResources().getString(R.string.kalansstr) + " "
				+ Integer.toString(60));

		TextView scoreBox = (TextView) findViewById(R.id.skortxt);
		scoreBox.setText(getResources().getString(R.string.skorunuzstr) + " "
				+ Integer.toString(score));

		// One pair of players serves both answer buttons.
		MediaPlayer rightAnswer = MediaPlayer.create(this, R.raw.trues);
		MediaPlayer wrongAnswer = MediaPlayer.create(this, R.raw.falses);

		firstNumberButton = (Button) findViewById(R.id.buyuksayi);
		secondNumberButton = (Button) findViewById(R.id.cikan);
		firstAnswerButton = (Button) findViewById(R.id.sonuc1);
		secondAnswerButton = (Button) findViewById(R.id.sonuc2);

		TextView mathOperation = (TextView) findViewById(R.id.islemsembolu);

		// Must run after the four buttons are looked up, since it writes their text and reads it
		// back.
		generateQuestion(operation);

		if (operation.matches("cikartma")) {
			mathOperation.setText("-");
		} else if (operation.matches("toplama")) {
			mathOperation.setText("+");
		} else if (operation.matches("bolme")) {
			mathOperation.setText("\u00F7");
		} else if (operation.matches("carpma")) {
			mathOperation.setText("X");
		}

		// On a fresh start secondsElapsed is 0, so the clock starts from 0. onResume calls this again
		// right after.
		startClock();

		// music is created only when sound is on, so every later use of it in this class sits
		// behind the same check.
		if (soundSetting.matches("acik")) {
			playGameMusic();
		}

		Button shareBtn = (Button) findViewById(R.id.paylasbtn);
		shareBtn.setOnClickListener(new ShareClickListener(this));

		firstAnswerButton.setOnClickListener(new AnswerClickListener(this,
					rightAnswer, wrongAnswer, scoreBox));
		secondAnswerButton.setOnClickListener(new InvertedAnswerClickListener(
				this, rightAnswer, wrongAnswer, scoreBox));
	}

	@Override
	protected void onDestroy() {
		if (soundSetting.matches("acik")) {
			music.pause();
			music.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// 59 is the value startClock keeps, so it survives into onResume instead of being reset to
		// 0.
		secondsElapsed = 59;
		saveScore();
		if (soundSetting.matches("acik")) {
			music.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		startClock();
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Same steps as onPause, so when both run the same bestScore is saved twice.
		secondsElapsed = 59;
		saveScore();
		if (soundSetting.matches("acik")) {
			music.pause();
		}
		super.onStop();
	}
}
