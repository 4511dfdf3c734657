/*
 * Drives each player-facing job through the real game: splash hand-over, moves and scoring, game
 * over and try again, the options plate, the mode window, first-run help, rebuild and back, and
 * the leaderboard button. Each test starts from Harness.start or launch, acts with key, click or
 * fling, and checks results by reading private widgets through Harness.field. Other results come
 * from GameSettings, or from mocks of the services, sounds, music and GL.
 */
package com.cynovio.studio.rakrok;

import static com.cynovio.studio.rakrok.Harness.board;
import static com.cynovio.studio.rakrok.Harness.click;
import static com.cynovio.studio.rakrok.Harness.count;
import static com.cynovio.studio.rakrok.Harness.field;
import static com.cynovio.studio.rakrok.Harness.key;
import static com.cynovio.studio.rakrok.Harness.layout;
import static com.cynovio.studio.rakrok.Harness.occupied;
import static com.cynovio.studio.rakrok.Harness.screen;
import static com.cynovio.studio.rakrok.Harness.slot;
import static com.cynovio.studio.rakrok.Harness.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cynovio.studio.rakrok.board.Board;
import com.cynovio.studio.rakrok.board.Callback;
import com.cynovio.studio.rakrok.board.HelpWindow;
import com.cynovio.studio.rakrok.board.ModeDialog;
import com.cynovio.studio.rakrok.board.OptionWindow;
import com.cynovio.studio.rakrok.listeners.Ratio;
import com.cynovio.studio.rakrok.listeners.TouchState;
import com.cynovio.studio.rakrok.screen.GameScreen;
import com.cynovio.studio.rakrok.screen.SplashScreen;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameServicesManager;
import com.cynovio.studio.rakrok.util.GameSettings;

import org.junit.Test;
import org.mockito.invocation.Invocation;

import java.util.ArrayList;
import java.util.List;

/** One test a job of the game, played through the real game. */
public class GameJobsTest {

    /**
     * Returns the region an Image's drawable shows, so it can be compared by identity with Assets
     * regions. The casts fail for any actor that is not an Image backed by a
     * TextureRegionDrawable.
     */
    private static TextureRegion shown(Actor image) {
        return ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion();
    }

    private static String text(String label) {
        return ((Label) field(screen(), label)).getText().toString();
    }

    private static Actor leftButton() {
        return field(screen(), "leftButtonFrame");
    }

    @Test
    public void splashHandsOverToTheGameScreenWithHudAndTwoRocks() {
        // launch without start, so the splash screen is still current.
        RakrokGame game = Harness.launch(new RakrokGame(), false);
        assertTrue(game.getScreen() instanceof SplashScreen);
        // Clears earlier calls on the shared music mock, so verify(play) below counts only what
        // follows.
        clearInvocations(Harness.music);
        while (game.getScreen() instanceof SplashScreen) {
            // Clearing GL calls on every frame leaves only the calls of the frame that switched
            // screens.
            clearInvocations(Gdx.gl);
            game.render();
        }
        List<String> handoffFrame = new ArrayList<String>();
        for (Invocation call : mockingDetails(Gdx.gl).getInvocations()) {
            handoffFrame.add(call.getMethod().getName());
        }
        // In that frame a shader program is deleted, with other GL calls before it, and no
        // glUseProgram follows the deletion.
        int freed = handoffFrame.indexOf("glDeleteProgram");
        assertTrue(freed > 0);
        assertFalse(handoffFrame.subList(freed, handoffFrame.size()).contains("glUseProgram"));
        assertTrue(game.getScreen() instanceof GameScreen);
        assertSame(Assets.iconRegion, shown(field(screen(), "titleImage")));
        assertEquals("0", text("scoreValue"));
        assertEquals("0", text("bestValue"));
        assertEquals(2, occupied());
        verify(Harness.music).play();
    }

    @Test
    public void movesSlideAndMergeRocksScoreAndPlayTheSlideSound() {
        start(new RakrokGame());
        // LEFT merges the bottom-row 2s into a 4 at (0,0) and slides the top-right 4 to (0,3).
        // With the spawn that makes 3 occupied cells.
        layout(new int[][] {{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 4}});
        clearInvocations(Harness.sounds.get("slide.ogg"));
        key(Keys.LEFT);
        assertEquals(4, count(0, 0));
        assertEquals(3, occupied());
        // The score grows by the merged value, 4, and the best follows from 0. The best is stored
        // as R24 because the default mode is 0.
        assertEquals("4", text("scoreValue"));
        assertEquals("4", text("bestValue"));
        assertEquals(4, GameSettings.getBestScoreR24());
        verify(Harness.sounds.get("slide.ogg")).play(0.8f);
        // After two seconds no "+" score label is left in the merged slot's bubble group.
        Harness.render(2f);
        for (Actor actor : ((Group) field(slot(0, 0), "bubbleGroup")).getChildren()) {
            assertFalse(actor instanceof Label && ((Label) actor).getText().toString().startsWith("+"));
        }

        // A lone 4 already against the left wall cannot move, so nothing spawns. A leftward fling
        // likewise leaves 1 rock, while a rightward fling slides it to column 3 and spawns one
        // more.
        layout(new int[][] {{4, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        key(Keys.LEFT);
        assertEquals(1, occupied());
        Harness.stage().fling(-500f, 10f, 0);
        assertEquals(1, occupied());
        Harness.stage().fling(500f, 10f, 0);
        assertEquals(4, count(3, 0));
        assertEquals(2, occupied());
    }

    @Test
    public void gameOverPausesShowsTheWindowReportsAndTryAgainStartsOver() {
        GameServicesListener services = mock(GameServicesListener.class);
        // This listener goes through the game's constructor rather than GameServicesManager, and
        // it receives the game-over report.
        start(new RakrokGame(mock(GameLifecycleListener.class), services));
        GameSettings.setInternetConnected(true);
        // The submitted score is the best of the current mode, here submitScore(true, 64) in the
        // default R24 mode.
        GameSettings.setBestScoreR24(64);
        int[][] full = {{2, 4, 2, 4}, {4, 2, 4, 2}, {2, 4, 2, 4}, {4, 2, 4, 2}};
        layout(full);
        key(Keys.LEFT);
        OptionWindow gameOver = board().getOptionWindow();
        assertTrue(GameSettings.isPaused());
        assertTrue(gameOver.isShown());
        verify(services).submitScore(true, 64);

        Board before = board();
        // Try again hides the window, unpauses, and replaces the Board with a fresh one holding
        // two rocks.
        click(field(gameOver, "tryAgainButton"));
        assertFalse(gameOver.isShown());
        assertFalse(GameSettings.isPaused());
        assertNotSame(before, board());
        assertEquals(2, occupied());

        // In R12 mode with an R12 best of 500 and an R24 best of 30, game over reports
        // submitScore(false, 500).
        GameSettings.setRandomType(Ratio.R12.getCode());
        GameSettings.setBestScoreR12(500);
        GameSettings.setBestScoreR24(30);
        layout(full);
        key(Keys.LEFT);
        verify(services).submitScore(false, 500);
    }

    @Test
    public void optionsPlatesAndToggles() {
        start(new RakrokGame());
        ModeDialog options = board().getModeDialog();
        // The left button opens the options plate and pauses the game.
        click(leftButton());
        assertTrue(options.isOptionsVisible());
        assertTrue(GameSettings.isPaused());

        GameServicesManager.Handler handler = mock(GameServicesManager.Handler.class);
        GameServicesManager.getInstance().setHandler(handler);
        click(field(options, "rateImage"));
        verify(handler).toggleSound();

        // Turning music off swaps the plate's image to musicOffRegion and pauses the music mock.
        click(field(options, "musicToggle"));
        assertFalse(GameSettings.isMusicOn());
        assertSame(Assets.musicOffRegion, shown(field(options, "musicToggle")));
        verify(Harness.music).pause();
        click(field(options, "soundToggle"));
        assertFalse(GameSettings.isSoundOn());
        assertSame(Assets.soundOffRegion, shown(field(options, "soundToggle")));

        // Keep going closes the plate and unpauses.
        click(field(options, "keepGoingImage"));
        assertFalse(options.isOptionsVisible());
        assertFalse(GameSettings.isPaused());

        click(leftButton());
        Board before = board();
        // Try again from the plate rebuilds the board and leaves the game unpaused.
        click(field(options, "tryAgainImage"));
        assertNotSame(before, board());
        assertFalse(GameSettings.isPaused());

        // The rebuild replaced the Board, so its new ModeDialog must be fetched.
        options = board().getModeDialog();
        click(leftButton());
        click(field(options, "howToPlayImage"));
        assertTrue(board().getHelpWindow().isShown());
        assertFalse(options.isOptionsVisible());
    }

    @Test
    public void modeWindowPicksAndYesAppliesWhileNoDiscards() {
        start(new RakrokGame());
        ModeDialog options = board().getModeDialog();
        click(leftButton());
        // frame3Image opens the mode window, and the 24 box is checked under the default mode 0.
        click(field(options, "frame3Image"));
        Window modeWindow = options.getModeWindow();
        assertTrue(modeWindow.isVisible());
        assertTrue(((CheckBox) field(options, "checkBox24")).isChecked());
        Button yes = null;
        Button no = null;
        // The Yes and No buttons are taken as the first and second children whose class is exactly
        // Button, in the window's child order.
        for (Actor child : modeWindow.getChildren()) {
            if (child.getClass() == Button.class) {
                if (yes == null) yes = (Button) child; else no = (Button) child;
            }
        }

        // Picking 12 and pressing No closes the window and keeps mode 0.
        click(field(options, "checkBox12"));
        click(no);
        assertFalse(modeWindow.isVisible());
        assertEquals(0, GameSettings.getRandomType());

        // After modeIcon reopens the window, the 24 box is checked again, so No threw away the
        // earlier pick.
        click(field(options, "modeIcon"));
        assertTrue(((CheckBox) field(options, "checkBox24")).isChecked());
        // The two boxes act as a group, so checking 12 unchecks 24.
        click(field(options, "checkBox12"));
        assertFalse(((CheckBox) field(options, "checkBox24")).isChecked());
        Board before = board();
        // Yes applies mode 1, shows tileRegions[1] on the mode icon, and rebuilds the board.
        click(yes);
        assertEquals(1, GameSettings.getRandomType());
        assertSame(Assets.tileRegions[1], shown(field(options, "modeIcon")));
        assertNotSame(before, board());
    }

    @Test
    public void helpShowsOnTheFirstRunOnlyAndAClickClosesIt() {
        // Clearing preferences unsets the first-run mark, and keepSettings stops launch from
        // setting it again.
        GameSettings.preferences.clear();
        Harness.launch(new RakrokGame(), true);
        Harness.render(3f);
        HelpWindow help = board().getHelpWindow();
        assertTrue(help.isShown());
        // Pausing by hand lets the test see that a click on the help window unpauses.
        GameSettings.setPaused(true);
        click(field(help, "window"));
        assertFalse(help.isShown());
        assertFalse(GameSettings.isPaused());

        // The first run is now recorded in the kept preferences, so a second launch shows no help.
        Harness.launch(new RakrokGame(), true);
        Harness.render(3f);
        assertFalse(board().getHelpWindow().isShown());
    }

    @Test
    public void zRebuildsAndBackClosesOneLayerAtATime() {
        RakrokGame game = start(new RakrokGame());
        Board before = board();
        float header = ((Actor) field(before.getModeDialog(), "headerImage")).getY();
        // With an ad height of 100, the header of the board rebuilt by Z sits 64 units lower than
        // before.
        game.setAdHeight(100f);
        key(Keys.Z);
        Board board = board();
        assertNotSame(before, board);
        assertEquals(header - 64f, ((Actor) field(board.getModeDialog(), "headerImage")).getY(), 0.01f);

        ModeDialog options = board.getModeDialog();
        // All four layers open at once. Each BACK closes only the topmost, in the order help, mode
        // window, options plate, option window.
        board.getOptionWindow().setShown(true);
        options.setOptionsVisible(true);
        options.getModeWindow().setVisible(true);
        board.getHelpWindow().setShown(true);
        key(Keys.BACK);
        assertFalse(board.getHelpWindow().isShown());
        assertTrue(options.getModeWindow().isVisible());
        key(Keys.BACK);
        assertFalse(options.getModeWindow().isVisible());
        assertTrue(options.isOptionsVisible());
        key(Keys.BACK);
        assertFalse(options.isOptionsVisible());
        assertTrue(board.getOptionWindow().isShown());
        key(Keys.BACK);
        assertFalse(board.getOptionWindow().isShown());
    }

    @Test
    public void leaderboardButtonRunsTheCallbackWhenSetElseOnlyAnimates() {
        start(new RakrokGame());
        Actor leaderboard = field(screen(), "rightButtonFrame");
        // With no callback the click only animates. Afterwards TouchState is NONE again and the
        // button shows btnRegion.
        click(leaderboard);
        assertEquals(TouchState.NONE, TouchState.state);
        assertSame(Assets.btnRegion, shown(leaderboard));

        Callback callback = mock(Callback.class);
        GameServicesManager.getInstance().setCallback(callback);
        click(leaderboard);
        verify(callback).execute();
    }
}
