/*
 * Drives the whole app under Robolectric against a local ScoreServer. setUp starts the server and
 * routes WebRequest to it. Each test launches the top activity, clicks into play activities and
 * pumps the main looper until network replies arrive. tearDown stops the server and removes the
 * routing property. Results are checked through views, reflection on private fields,
 * SharedPreferences entries and log lines under the mdl tag.
 */
package com.syvenia.taiputo;

import static com.syvenia.taiputo.AppDriver.idleUntil;
import static com.syvenia.taiputo.AppDriver.label;
import static com.syvenia.taiputo.AppDriver.stored;
import static com.syvenia.taiputo.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;
import com.syvenia.mdlExtension.ActivityData;
import com.syvenia.mdlExtension.MainActivity;
import com.syvenia.mdlExtension.MdlApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Set;
import java.util.stream.Collectors;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppFlowTest
{
    private ScoreServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception
    {
        // Starting the server sets the system property, so every request the app makes during the
        // test reaches this server.
        server = AppDriver.startServer();
        MdlApplication app = MdlApplication.getInstance();
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
    }

    @After
    public void tearDown()
    {
        server.stop();
        // Clearing the property makes WebRequest use URLs as written again; one test reassigns it
        // partway through and relies on this reset.
        System.clearProperty("webrequest.server");
    }

    private String key(int id)
    {
        // Preference keys are string resources, so the test reads the same key names the app uses.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void idleMillis(long millis) throws InterruptedException
    {
        // The deadline is fixed before idling, so the looper keeps running for the whole period
        // even though nothing is awaited.
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }

    private Activity openPlay(int button) throws Exception
    {
        // Clicking a mode finishes the top activity, so the play activity is built from the intent
        // it started.
        Activity top = AppDriver.launch().get();
        top.findViewById(button).performClick();
        return AppDriver.next(top).get();
    }

    private Object appState() throws ReflectiveOperationException
    {
        // Relies on the private field keeping the name state.
        Field state = MdlApplication.class.getDeclaredField("state");
        state.setAccessible(true);
        return state.get(MdlApplication.getInstance());
    }

    @Test
    public void launchCountsAndShowsTheModes() throws Exception
    {
        // Robolectric creates the application once per test, so onCreate has run once, counted
        // both in memory and under COUNT_EXECUTE.
        assertEquals(1, MdlApplication.getInstance().getLaunchCount());
        assertEquals(1, prefs.getInt("COUNT_EXECUTE", 0));
        ActivityController<? extends Activity> controller = AppDriver.launch();
        Activity top = controller.get();
        assertTrue(top instanceof ActivityTop);
        // Labels are read through AppDriver.label because mdlButton draws its label itself.
        assertEquals("単語タイピング", label(top.findViewById(R.id.btn_top_play1)));
        assertEquals("文章タイピング", label(top.findViewById(R.id.btn_top_play2)));
        assertEquals("英単語タイピング", label(top.findViewById(R.id.btn_top_play3)));
        // After setup the app is expected to record a return to the foreground, and pausing and
        // stopping the only activity must record the background.
        assertEquals(MdlApplication.AppState.RETURNED_TO_FOREGROUND, appState());
        controller.pause().stop();
        assertEquals(MdlApplication.AppState.BACKGROUND, appState());
    }

    @Test
    public void accountIsAskedOnlyWhileUserOrPasswordIsMissing() throws Exception
    {
        String userKey = key(R.string.str_packagedata_data_user), passKey = key(R.string.str_packagedata_data_pass);
        // A loopback server on a free port answers every path with status 200 and the body
        // "error"; answered is set only after the exchange closes.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        boolean[] answered = { false };
        failing.createContext("/", exchange -> {
            byte[] body = "error".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered[0] = true;
        });
        failing.start();
        System.setProperty("webrequest.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        Activity top = AppDriver.launch().get();
        idleUntil(() -> answered[0]);
        // The extra 300 ms lets the reply posted through runOnUiThread run before the assertions.
        idleMillis(300);
        failing.stop(0);
        // A failed account reply must neither close the top screen nor store a user.
        assertFalse(top.isFinishing());
        assertEquals("", stored(userKey));

        System.setProperty("webrequest.server", server.address());
        AppDriver.launch();
        // With the real server the launch creates an account; the wait ends once a password has
        // been stored.
        idleUntil(() -> !stored(passKey).isEmpty());
        String user = stored(userKey), pass = stored(passKey);
        assertFalse(user.isEmpty());

        AppDriver.launch();
        // With both values present, a launch given 300 ms must leave them unchanged.
        idleMillis(300);
        assertEquals(user, stored(userKey));
        assertEquals(pass, stored(passKey));

        // commit writes synchronously, so the next launch sees the empty password; a missing
        // password alone must produce a new user.
        prefs.edit().putString(passKey, "").commit();
        AppDriver.launch();
        idleUntil(() -> !stored(passKey).isEmpty());
        assertFalse(user.equals(stored(userKey)));
    }

    @Test
    public void modeButtonOpensPlayThroughTheInterstitialGate() throws Exception
    {
        Activity top = AppDriver.launch().get();
        top.findViewById(R.id.btn_top_play3).performClick();
        // peekNextStartedActivity leaves the intent in place; the third mode button must carry
        // play id 2 in the serialized ActivityData extra.
        Intent intent = shadowOf(top).peekNextStartedActivity();
        assertEquals(ActivityPlay.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, ((ActivityData) intent.getSerializableExtra("ActivityData")).getInt(key(R.string.str_activitydata_id_play)));
        assertTrue(top.isFinishing());
        // Due: the progress dialog and the ad path ran, and the show was dated.
        assertTrue(((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0) instanceof ProgressBar);
        assertTrue(prefs.contains("ROAD_INTERSTITIALAD"));
    }

    @Test
    public void interstitialGateShowsOnlyWhenDueAndResumed() throws Exception
    {
        int[] result = { -1 };
        ((MainActivity) Robolectric.buildActivity(MainActivity.class).setup().get()).showInterstitial(r -> result[0] = r, 180);
        assertEquals(1, result[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With a time ten seconds old, the click still opens play and finishes the top screen, but
        // the stored time stays as it was.
        long recent = System.currentTimeMillis() - 10000;
        prefs.edit().putLong("ROAD_INTERSTITIALAD", recent).commit();
        Activity top = AppDriver.launch().get();
        top.findViewById(R.id.btn_top_play1).performClick();
        assertTrue(top.isFinishing());
        assertEquals(recent, prefs.getLong("ROAD_INTERSTITIALAD", 0));

        long old = System.currentTimeMillis() - 200000;
        prefs.edit().putLong("ROAD_INTERSTITIALAD", old).commit();
        // When the activity is paused rather than resumed, it moves on and the old time stays
        // stored.
        ActivityController<? extends Activity> paused = AppDriver.launch().pause();
        paused.get().findViewById(R.id.btn_top_play1).performClick();
        assertTrue(paused.get().isFinishing());
        assertEquals(old, prefs.getLong("ROAD_INTERSTITIALAD", 0));

        // When resumed with an old stored time, the click renews it, so it ends up later than old.
        top = AppDriver.launch().get();
        top.findViewById(R.id.btn_top_play1).performClick();
        assertTrue(top.isFinishing());
        assertTrue(prefs.getLong("ROAD_INTERSTITIALAD", 0) > old);
    }

    @Test
    public void playScreenShowsModeAndRecords() throws Exception
    {
        AppDriver.launch();
        // Play screens need the stored account, so the test first waits for the launch to store a
        // password.
        idleUntil(() -> !stored(key(R.string.str_packagedata_data_pass)).isEmpty());
        Activity play = openPlay(R.id.btn_top_play2);
        assertEquals("文章タイピング", text(play, R.id.txtvew_play_title));
        // Before any game, count and time show dash placeholders.
        assertEquals("- / 3 回", text(play, R.id.pnlfrm_play_count));
        assertEquals("- 秒", text(play, R.id.pnlfrm_play_time));
        // The record texts stay empty until the server's reply is applied, so waiting for a
        // non-empty world record waits for that reply.
        idleUntil(() -> !text(play, R.id.txtvew_play_worldrecord).isEmpty());
        assertEquals("世界記録：- 秒", text(play, R.id.txtvew_play_worldrecord));
        assertEquals("ランキング：- 位", text(play, R.id.txtvew_play_ranking));
        assertEquals("自己ベスト：- 秒", text(play, R.id.txtvew_play_personalbest));
    }

    @Test
    public void emptyOrFailedRecordAnswersChangeNothing() throws Exception
    {
        // "nobody" is not an account this server created, so the first play screen gets an empty
        // record reply; stopping the server makes the second request fail.
        prefs.edit().putString(key(R.string.str_packagedata_data_user), "nobody").putString(key(R.string.str_packagedata_data_pass), "x").commit();
        Activity unknown = openPlay(R.id.btn_top_play1);
        idleMillis(300);
        server.stop();
        Activity offline = openPlay(R.id.btn_top_play1);
        idleMillis(500);
        // In both cases the record texts stay blank and the start button still starts a game,
        // which disables it.
        for (Activity play : new Activity[] { unknown, offline })
        {
            assertEquals("", text(play, R.id.txtvew_play_worldrecord));
            assertEquals("", text(play, R.id.txtvew_play_personalbest));
            play.findViewById(R.id.btn_play_jadge).performClick();
            assertFalse(play.findViewById(R.id.btn_play_jadge).isEnabled());
        }
    }

    private void assertCountdownShows(int drawable)
    {
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(image.getResources(), drawable)));
    }

    private String typed(Activity play) throws ReflectiveOperationException
    {
        Field text = PanelFrame.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(play.findViewById(R.id.pnlfrm_play_input));
    }

    @Test
    public void gameCountsDownTakesExactAnswersAndPostsTheTime() throws Exception
    {
        AppDriver.launch();
        idleUntil(() -> !stored(key(R.string.str_packagedata_data_pass)).isEmpty());
        Activity play = openPlay(R.id.btn_top_play2);
        idleUntil(() -> !text(play, R.id.txtvew_play_worldrecord).isEmpty());
        View start = play.findViewById(R.id.btn_play_jadge);
        EditText input = play.findViewById(R.id.edttxt_play_input);
        // Two rounds check that a finished game resets everything for the next one.
        for (int round = 0; round < 2; round++)
        {
            start.performClick();
            assertFalse(start.isEnabled());
            // One idle shows 3 at once, and each one-second idleFor advances the clock to the next
            // step, as TransitionHelper.start(3) posts 3, 2, 1 and 0 at 0, 1000, 2000 and 3000 ms.
            shadowOf(Looper.getMainLooper()).idle();
            assertCountdownShows(R.drawable.icon_3);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertCountdownShows(R.drawable.icon_2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertCountdownShows(R.drawable.icon_1);
            assertEquals("", text(play, R.id.txtvew_play_sentence));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Once timing starts, the timer label switches to seconds with two decimals, e.g.
            // "12.34秒".
            idleUntil(() -> text(play, R.id.pnlfrm_play_time).matches("\\d+\\.\\d\\d秒"));
            for (int question = 0; question < 3; question++)
            {
                assertEquals(question + " / 3 回", text(play, R.id.pnlfrm_play_count));
                String sentence = text(play, R.id.txtvew_play_sentence);
                assertFalse(text(play, R.id.txtvew_play_hiragana).isEmpty());
                // A two-letter prefix must echo into the input panel, a wrong extra letter must
                // keep the same sentence, and only the exact sentence moves on to the next
                // question.
                input.setText(sentence.substring(0, 2));
                assertEquals(sentence.substring(0, 2), typed(play));
                input.setText(sentence + "x");
                assertEquals(sentence, text(play, R.id.txtvew_play_sentence));
                input.setText(sentence);
            }
            // After three answers the button is enabled again, and count, sentence and typed text
            // are reset.
            assertTrue(start.isEnabled());
            assertEquals("- / 3 回", text(play, R.id.pnlfrm_play_count));
            assertEquals("", text(play, R.id.txtvew_play_sentence));
            assertEquals("", typed(play));
            String time = text(play, R.id.pnlfrm_play_time);
            // The finished time is posted right away; the personal best must arrive within 3 s
            // while the time shown stays the same.
            long posted = System.currentTimeMillis();
            idleUntil(() -> text(play, R.id.txtvew_play_personalbest).matches("自己ベスト：\\d+\\.\\d\\d 秒"));
            assertTrue(System.currentTimeMillis() - posted < 3000);
            assertEquals(time, text(play, R.id.pnlfrm_play_time));
            assertEquals("ランキング：1 位", text(play, R.id.txtvew_play_ranking));
            // substring(6) drops "自己ベスト：" and substring(5) drops "世界記録：", so the two times must
            // match: on the server started for this test, this player holds the only score and
            // ranks 1.
            assertEquals(text(play, R.id.txtvew_play_personalbest).substring(6), text(play, R.id.txtvew_play_worldrecord).substring(5));
        }
    }

    @Test
    public void backButtonAndBackKeyReturnToTop() throws Exception
    {
        Activity play = openPlay(R.id.btn_top_play1);
        play.findViewById(R.id.btn_play_back).performClick();
        // The back button and the back key must both start the top activity.
        assertEquals(ActivityTop.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        assertTrue(play.isFinishing());

        Activity again = openPlay(R.id.btn_top_play1);
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityTop.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        Activity top = AppDriver.launch().get();
        top.findViewById(R.id.btn_top_play1).performClick();
        ActivityController<? extends Activity> controller = AppDriver.next(top);
        Activity playing = controller.get();
        // java.util.Timer names its threads "Timer-"; threads already present before the game are
        // removed below, so only timers the game started are checked.
        Set<Thread> timers = timerThreads();
        playing.findViewById(R.id.btn_play_jadge).performClick();
        // Three simulated seconds run the countdown so the game and its timer start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idleUntil(() -> text(playing, R.id.pnlfrm_play_time).matches("\\d+\\.\\d\\d秒"));
        Set<Thread> started = timerThreads();
        started.removeAll(timers);
        assertFalse(started.isEmpty());
        playing.findViewById(R.id.btn_play_back).performClick();
        // After back and destroy, each new timer thread gets 1 s to end, and one still alive fails
        // the test.
        controller.pause().stop().destroy();
        for (Thread timer : started)
        {
            timer.join(1000);
            assertFalse(timer.isAlive());
        }
    }

    private static Set<Thread> timerThreads()
    {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    private boolean logged(String message)
    {
        // Reads Robolectric's captured log lines under Logger's tag and matches whole messages.
        return ShadowLog.getLogsForTag("mdl").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void reviewIsRequestedFromTheThirdLaunch() throws Exception
    {
        AppDriver.launch();
        // At launch count 1 the request message must not be logged.
        assertFalse(logged("Requesting Review flow."));
        // Calling the application's onCreate twice more raises the launch count from 1 to 3
        // without restarting Robolectric.
        MdlApplication.getInstance().onCreate();
        MdlApplication.getInstance().onCreate();
        assertEquals(3, MdlApplication.getInstance().getLaunchCount());
        AppDriver.launch();
        assertTrue(logged("Launching review flow."));
        // Clearing the captured log lets the play screen's own request and launch messages be
        // checked separately from the top screen's.
        ShadowLog.clear();
        openPlay(R.id.btn_top_play1);
        assertTrue(logged("Requesting Review flow."));
        assertTrue(logged("Launching review flow."));
    }

    @Test
    public void bannerFramesHoldAnAdView() throws Exception
    {
        Activity top = AppDriver.launch().get();
        Activity play = openPlay(R.id.btn_top_play1);
        DisplayMetrics metrics = top.getResources().getDisplayMetrics();
        for (ViewGroup frame : new ViewGroup[] { top.findViewById(R.id.flyt_top_addmob), play.findViewById(R.id.flyt_play_addmob) })
        {
            AdView ad = (AdView) frame.getChildAt(0);
            // The top and play frames must each hold an AdView as their first child, with the
            // banner unit id from resources.
            assertEquals(key(R.string.str_admobid_banner), ad.getAdUnitId());
            // The expected width is the screen width in dp, truncated: 1080 px at density 2.625
            // gives 411.
            assertEquals((int) (metrics.widthPixels / metrics.density), ad.getAdSize().getWidth());
        }
    }
}
