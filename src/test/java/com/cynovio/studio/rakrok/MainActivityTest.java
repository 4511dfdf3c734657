/*
 * Starts MainActivity under Robolectric and checks its layout, how the game's lifecycle and the
 * activity's message handler drive the ad banner, and how scores travel to and from the stubbed
 * leaderboards. Each test builds a fresh activity with startActivity. Tests that need a running
 * game then call createGame, which installs a GL mock in Gdx and calls create and resize itself.
 * Results are read back through GameSettings, such as the best scores and the connected and sound
 * flags.
 */
package com.cynovio.studio.rakrok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.cynovio.studio.rakrok.screen.GameScreen;
import com.cynovio.studio.rakrok.util.GameServicesManager;
import com.cynovio.studio.rakrok.util.GameSettings;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The Android start, with its banner and leaderboards, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RakrokGame game;

    private MainActivity startActivity() {
        // Robolectric's setup() takes the activity through create, start and resume and makes it
        // visible; the listener it returns is the game the activity was started with.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = (RakrokGame) activity.getApplicationListener();
        return activity;
    }

    /** What the GL thread would do once it has a surface: create the game and show its first frames. */
    private void createGame() {
        Gdx.gl = Gdx.gl20 = Harness.glMock();
        // Gives every media source empty info, so that ShadowMediaPlayer accepts the game's sounds
        // when they are loaded.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        game.create();
        // A portrait 768 by 1280 screen; aLoadedBannerMovesTheHudDown measures against this 1280
        // height.
        game.resize(768, 1280);
        idle();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so that work the game posts there is done
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithTheGameViewUnderTheBannerAndSetsTheServices() {
        startActivity();
        // The first child of the content view is the activity's own layout: the game view comes
        // first and the banner second.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, layout.getChildCount());
        assertSame(activity.adView, layout.getChildAt(1));
        assertSame(Gdx.app, activity);
        assertSame(activity, GameServicesManager.getInstance().getCallback());
        assertSame(activity, GameServicesManager.getInstance().getHandler());
    }

    @Test
    public void theGameRunsFromTheAppsAssets() {
        startActivity();
        createGame();
        Harness.game = game;
        Harness.render(3f);
        assertTrue(game.getScreen() instanceof GameScreen);
        assertNotNull(com.cynovio.studio.rakrok.util.Assets.stoneWhiteRegion);
    }

    @Test
    public void lifecycleDrivesTheBanner() {
        startActivity();
        createGame();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        game.pause();
        idle();
        assertTrue(activity.adView.isPaused());
        game.resume();
        idle();
        assertFalse(activity.adView.isPaused());
        // Message 0 on the activity's handler is what hides the banner; afterwards its visibility
        // is GONE.
        activity.messageHandler.sendEmptyMessage(0);
        idle();
        assertEquals(View.GONE, activity.adView.getVisibility());
        game.dispose();
        idle();
        assertTrue(activity.adView.isDestroyed());
    }

    @Test
    public void aLoadedBannerMovesTheHudDown() {
        startActivity();
        createGame();
        Harness.game = game;
        Harness.render(3f);
        Image title = Harness.field(game.getScreen(), "titleImage");
        // The stub banner reports a load at once, so the title must sit more than 50 units below
        // the spot where it would touch the top of the 1280 screen.
        assertTrue(title.getY() < 1280 - title.getHeight() - 50);
    }

    @Test
    public void connectedClientLoadsBothBestScoresAndAFailedLoadLeavesThem() {
        startActivity();
        assertTrue(GameSettings.isInternetConnected());
        GameSettings.setBestScoreR12(7);
        // Neither leaderboard has a score yet, so the load returns no score and the stored 7
        // stays.
        activity.onGameResume();
        assertEquals(7, GameSettings.getBestScoreR12());
        Leaderboards.submitScore(activity.apiClient, MainActivity.LEADERBOARD_R12, 30);
        Leaderboards.submitScore(activity.apiClient, MainActivity.LEADERBOARD_R24, 50);
        // The leaderboards now hold 30 and 50, and the load writes both into the settings.
        activity.onGameResume();
        assertEquals(30, GameSettings.getBestScoreR12());
        assertEquals(50, GameSettings.getBestScoreR24());
        // A failed connection clears the connected flag; 7 is only an error code passed through.
        activity.onConnectionFailed(new ConnectionResult(7));
        assertFalse(GameSettings.isInternetConnected());
    }

    @Test
    public void aGameOversScoreReachesTheLeaderboardOfItsMode() {
        startActivity();
        // false goes to the R12 leaderboard and true to R24, as the loads checked below show.
        activity.submitScore(false, 300);
        activity.submitScore(true, 500);
        activity.onGameResume();
        assertEquals(300, GameSettings.getBestScoreR12());
        assertEquals(500, GameSettings.getBestScoreR24());
    }

    @Test
    public void leaderboardButtonShowsTheLeaderboardsWhenConnectedElseConnects() {
        startActivity();
        activity.onSignOut();
        assertFalse(GameSettings.isInternetConnected());
        // The first press while signed out only connects: the stub client connects at once and no
        // activity is started.
        GameServicesManager.getInstance().getCallback().execute();
        assertTrue(GameSettings.isInternetConnected());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        GameServicesManager.getInstance().getCallback().execute();
        assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARDS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void ratePlatesHandlerFlipsSound() {
        startActivity();
        // Sound is on after start, so one toggle turns it off.
        GameServicesManager.getInstance().getHandler().toggleSound();
        assertFalse(GameSettings.isSoundOn());
    }
}
