/*
 * Drives the app's screens end to end under Robolectric. Each test launches activities through the
 * manifest with Start.launch, clicks views by id and advances the main looper clock. It then
 * checks texts, visibility, background drawables, stored preferences and media player states.
 * Screens are chained by launching the intent the current screen started, and the controller field
 * always holds the screen opened last. Answers are steered by working out the shown question's
 * result and rerolling questions until a button holds a right or a wrong answer, as needed.
 */
package com.solvora.beyinextra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Each row pairs a mode's Islem extra with the sign the game shows for it. Row i belongs to
     * MODE_BUTTONS[i], so index 0 is cikartma with -, and index 1 is toplama with +.
     */
    private static final String[][] MODES = {
        {"cikartma", "-"}, {"toplama", "+"}, {"bolme", "\u00F7"}, {"carpma", "X"}};
    private static final int[] MODE_BUTTONS = {
        R.id.cikarmaislemibtn, R.id.toplamaislemibtn, R.id.bolmeislemibtn, R.id.carpmaislemibtn};

    /**
     * This is the same application the launched activities use, so preferences written here are
     * the ones they read. Robolectric gives each test fresh preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * open sets this to the latest screen launched, so pause, resume and destroy calls act on the
     * screen opened last: the game after game(), or the help screen after next().
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void soundsPlay() {
        // Gives every media source a length of 1000 ms and no preparation delay, so the players
        // the screens create can prepare and play in the shadow media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private Activity open(Intent intent) throws Exception {
        controller = Start.launch(intent);
        return controller.get();
    }

    private Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so a later call sees only later
        // starts. If the activity started nothing, it returns null and the launch fails.
        return open(shadowOf(from).getNextStartedActivity());
    }

    private Activity menu() throws Exception {
        // The menu is reached by this action through the manifest, not by class; the tests cast
        // what opens to MainActivityE.
        return open(new Intent("android.intent.action.DGE"));
    }

    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return activity;
    }

    private OyunActivityE game(int mode) throws Exception {
        Activity choice = next(click(menu(), R.id.baslabtn));
        // Each call launches a fresh menu, choice screen and game, which leaves controller on the
        // game.
        return (OyunActivityE) next(click(choice, MODE_BUTTONS[mode]));
    }

    private static void clock(long millis) {
        // Advances the paused main looper's clock and runs every task that falls due within that
        // time; a span of 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the clock run a second at a time until the end screen shows; returns the seconds taken. */
    private static int playOut(Activity game) {
        int seconds = 0;
        // The 70 s cap stops the loop if the end screen never shows; callers then get 70 back, and
        // their check on the count fails.
        while (!shown(game, R.id.i1) && seconds < 70) {
            clock(1000);
            seconds++;
        }
        return seconds;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int background(Activity activity, int id) {
        // Drawables are compared by the resource id the shadow recorded when each one was built,
        // so the expected values are R.drawable ids.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private String stored(String file, String key) {
        // Mode 0 is private mode, and a key never written gives null.
        return context.getSharedPreferences(file, 0).getString(key, null);
    }

    /** The result of the question on screen, by the sign the game shows. */
    private static int result(Activity game) {
        int first = Integer.parseInt(text(game, R.id.buyuksayi));
        int second = Integer.parseInt(text(game, R.id.cikan));
        // Division is integer division, so 12 ÷ 5 gives 2. Any sign other than -, + and ÷, X
        // included, counts as multiplication.
        switch (text(game, R.id.islemsembolu)) {
            case "-": return first - second;
            case "+": return first + second;
            case "\u00F7": return first / second;
            default: return first * second;
        }
    }

    private static void assertQuestionOfMode(Activity game, int mode) {
        assertEquals(MODES[mode][1], text(game, R.id.islemsembolu));
        int first = Integer.parseInt(text(game, R.id.sonuc1));
        int second = Integer.parseInt(text(game, R.id.sonuc2));
        // The two answer buttons hold consecutive numbers with the result on one of them: a result
        // of 7 allows 6 and 7, or 7 and 8.
        assertEquals(first + 1, second);
        assertTrue(first == result(game) || second == result(game));
    }

    /** Clicks the given answer button once the question puts a right (or wrong) answer on it. */
    private static void answer(OyunActivityE game, int button, boolean right) {
        // Rerolls the question in place, without a click, until the button's number equals the
        // result exactly when a right answer is wanted. Because the buttons are consecutive, a
        // wrong answer is always the result's neighbour.
        while ((Integer.parseInt(text(game, button)) == result(game)) != right) {
            game.generateQuestion(game.operation);
        }
        click(game, button);
    }

    @Test
    public void splashOpensMenuAfterDelayOrAtOnceOnTapAndCloses() throws Exception {
        // This is the manifest's launcher intent, so the first screen is whatever the manifest
        // marks as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        // Only tasks already due run here, which shows the menu is not started at once.
        clock(0);
        assertNull(shadowOf(splash).getNextStartedActivity());
        clock(1300);
        assertTrue(next(splash) instanceof MainActivityE);
        assertTrue(splash.isFinishing());

        // A tap on the splash's islemsembolu view starts the menu without waiting. The null check
        // after 1300 ms shows that no second start follows once the delay has passed.
        Activity tapped = click(open(launch), R.id.islemsembolu);
        assertTrue(next(tapped) instanceof MainActivityE);
        assertTrue(tapped.isFinishing());
        clock(1300);
        assertNull(shadowOf(tapped).getNextStartedActivity());
    }

    @Test
    public void menuShowsBestScoreAndPlaysMusic() throws Exception {
        MainActivityE first = (MainActivityE) menu();
        assertEquals("En yüksek skor: 0", text(first, R.id.maxscore));
        assertEquals("0", stored("Max", "Score"));
        assertTrue(first.music.isPlaying());
        MediaPlayer played = first.music;
        // Pausing and resuming must leave a new player playing, while the old one ends in END, the
        // state a released shadow player takes.
        controller.pause().resume();
        assertTrue(first.music.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());

        // commit writes at once, so the menu opened next reads 12 when it is created.
        context.getSharedPreferences("Max", 0).edit().putString("Score", "12").commit();
        assertEquals("En yüksek skor: 12", text(menu(), R.id.maxscore));
    }

    @Test
    public void soundButtonTogglesStoredSettingArtAndMusic() throws Exception {
        // With nothing stored, the first tap turns sound off: it stores kapali, shows the sessiz
        // art and stops the music. The second tap undoes all three.
        MainActivityE menu = (MainActivityE) click(menu(), R.id.sesbtn);
        assertEquals("kapali", stored("Ses", "Acik"));
        assertEquals(R.drawable.sessiz, background(menu, R.id.sesbtn));
        assertFalse(menu.music.isPlaying());

        click(menu, R.id.sesbtn);
        assertEquals("acik", stored("Ses", "Acik"));
        assertEquals(R.drawable.ses, background(menu, R.id.sesbtn));
        assertTrue(menu.music.isPlaying());
    }

    @Test
    public void helpOpensFromMenuAndBackReturns() throws Exception {
        Activity help = next(click(menu(), R.id.nasiloynbtn));
        assertTrue(help instanceof HakActivityE);
        assertTrue(click(help, R.id.geribtn).isFinishing());
        // Drives the help screen, the last one opened, to destroy; its player must then be
        // released.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(((HakActivityE) help).music).getState());
    }

    @Test
    public void modeChoiceStartsGameWithEachOperation() throws Exception {
        // A setting read back from the file is an equal string, not the literal itself.
        context.getSharedPreferences("Ses", 0).edit().putString("Acik", new String("acik")).commit();
        // Holds the MediaPlayer created last before the loop. Each mode click must set it playing
        // again after it has been paused.
        MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        Activity choice = next(click(menu(), R.id.baslabtn));
        assertTrue(choice instanceof SecimActivityE);
        for (int mode = 0; mode < 4; mode++) {
            created[0].pause();
            // Only the started intent is checked here; the game itself is not launched.
            Intent started = shadowOf(click(choice, MODE_BUTTONS[mode])).getNextStartedActivity();
            assertTrue(created[0].isPlaying());
            assertEquals(OyunActivityE.class.getName(), started.getComponent().getClassName());
            assertEquals(MODES[mode][0], started.getStringExtra("Islem"));
        }
        // The stub interstitial logs under Ads only when it is shown after its queued load has
        // run. clock(0) first runs anything still queued on the main looper.
        clock(0);
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void eachModeDealsItsOwnQuestion() throws Exception {
        for (int mode = 0; mode < 4; mode++) {
            assertQuestionOfMode(game(mode), mode);
        }
    }

    @Test
    public void answersScoreOnBothButtonsInEveryMode() throws Exception {
        for (int mode = 0; mode < 4; mode++) {
            OyunActivityE game = game(mode);
            answer(game, R.id.sonuc1, true);
            answer(game, R.id.sonuc2, true);
            assertEquals("Skor: 2", text(game, R.id.skortxt));
            assertEquals("x2", text(game, R.id.carpi));
            assertEquals(R.drawable.isbgys, background(game, R.id.lnr1));
            // After the first wrong answer only the streak is checked; the score is checked after
            // the second.
            answer(game, R.id.sonuc1, false);
            assertEquals("x0", text(game, R.id.carpi));
            answer(game, R.id.sonuc2, false);
            assertEquals("Skor: 0", text(game, R.id.skortxt));
            assertEquals(R.drawable.isbgkr, background(game, R.id.lnr1));
            // The wrong-answer background must give way to isbgsr within 450 ms.
            clock(450);
            assertEquals(R.drawable.isbgsr, background(game, R.id.lnr1));
        }
    }

    @Test
    public void sixthRightAnswerInARowGivesBonus() throws Exception {
        // Mode 1 is toplama.
        OyunActivityE game = game(1);
        for (int i = 0; i < 5; i++) {
            answer(game, R.id.sonuc1, true);
        }
        assertEquals("x5", text(game, R.id.carpi));
        answer(game, R.id.sonuc2, true);
        assertEquals("Skor: 9", text(game, R.id.skortxt));
        assertEquals("x0", text(game, R.id.carpi));
        assertTrue(shown(game, R.id.extrainfo));
        assertEquals(R.drawable.isbgex, background(game, R.id.lnr1));
        // The bonus note must be gone again within 700 ms.
        clock(700);
        assertFalse(shown(game, R.id.extrainfo));
    }

    @Test
    public void roundEndsAfterSixtySecondsAndStoresBeatenBest() throws Exception {
        // Stores a best of 1, which the two right answers below beat.
        context.getSharedPreferences("Max", 0).edit().putString("Score", "1").commit();
        OyunActivityE game = game(0);
        answer(game, R.id.sonuc1, true);
        answer(game, R.id.sonuc1, true);
        // After 58 s the round is still running. playOut must then reach the end screen within 4
        // more seconds, so the round ends between 58 and 62 s.
        clock(58000);
        assertFalse(shown(game, R.id.i1));
        assertTrue(playOut(game) <= 4);
        // The latest toast is the time warning the game gives near the end.
        assertEquals("Süreniz bitiyor!", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(game, R.id.i1) && shown(game, R.id.tkrroyn) && shown(game, R.id.paylasbtn));
        assertFalse(shown(game, R.id.sonuc1));
        assertEquals("Skorunuz: 2", text(game, R.id.i2));
        assertEquals("En yüksek skorunuz: 2", text(game, R.id.i3));
        assertEquals("2", stored("Max", "Score"));
        // A newly opened menu reads the best the round stored.
        assertEquals("En yüksek skor: 2", text(menu(), R.id.maxscore));
    }

    @Test
    public void retryStartsNewRoundWithQuestionOfItsMode() throws Exception {
        for (int mode = 0; mode < 4; mode++) {
            OyunActivityE game = game(mode);
            answer(game, R.id.sonuc1, true);
            // Ends the round so tkrroyn shows. The retry must then reset the score, swap the end
            // views for the answer buttons and the ad area, and deal a question of the same mode.
            playOut(game);
            click(game, R.id.tkrroyn);
            assertEquals("Skor: 0", text(game, R.id.skortxt));
            assertTrue(shown(game, R.id.sonuc1) && shown(game, R.id.reklamAlani));
            assertFalse(shown(game, R.id.i1) || shown(game, R.id.tkrroyn));
            assertQuestionOfMode(game, mode);
            // The timer must still read 60 a second and a half after the retry.
            clock(1500);
            assertEquals("Kalan süre: 60", text(game, R.id.kalansure));
        }
    }

    @Test
    public void shareSendsScoreAndBest() throws Exception {
        // Mode 2 is bolme. Preferences start fresh in each test, so one right answer makes 1 both
        // the score and the best.
        OyunActivityE game = game(2);
        answer(game, R.id.sonuc1, true);
        playOut(game);
        Intent chooser = shadowOf(click(game, R.id.paylasbtn)).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser that wraps the send intent, and that intent's
        // EXTRA_TEXT carries both lines.
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains("Skorunuz: 1\n") && shared.contains("En yüksek skorunuz: 1\n"));
    }

    @Test
    public void pausingEndsRoundAtNextTick() throws Exception {
        OyunActivityE game = game(3);
        answer(game, R.id.sonuc2, true);
        // This pause and resume act on the game, the last screen opened. The round must then end
        // at the very next one-second tick and still store the score of 1 as the best.
        controller.pause().resume();
        assertEquals(1, playOut(game));
        assertEquals("1", stored("Max", "Score"));
    }
}
