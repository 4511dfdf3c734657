/*
 * Runs the game under a single HeadlessApplication built on the first launch. It then overwrites
 * the Gdx globals with mocks and captures the InputProcessor the game installs. Every launch
 * resets preferences, the services callback and handler, and TouchState, then creates and resizes
 * the new game. After that, key, touch and click send events through the captured processor, and
 * render advances frames. field and set reach private members by reflection, and layout rewrites
 * the board's slots and its occupancy bookkeeping. launch or start must run before the other
 * helpers, because game and processor are unset until then.
 */
package com.cynovio.studio.rakrok;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cynovio.studio.rakrok.board.Board;
import com.cynovio.studio.rakrok.board.BubbleSlot;
import com.cynovio.studio.rakrok.listeners.TouchState;
import com.cynovio.studio.rakrok.screen.GameInputListener;
import com.cynovio.studio.rakrok.screen.GameScreen;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameServicesManager;
import com.cynovio.studio.rakrok.util.GameSettings;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Runs the real game in a HeadlessApplication on the test's thread, with a mocked GL, a 768 x 1280
 * screen and mocked audio, and drives it with keys, clicks and frames.
 */
final class Harness {
    /**
     * Sound mocks keyed by file name as the game loads them, so tests can verify a sound such as
     * "slide.ogg". A later load of the same name replaces the entry.
     */
    static final Map<String, Sound> sounds = new HashMap<String, Sound>();
    /**
     * One music mock answers every newMusic call and is shared by all tests, so tests clear its
     * invocations before verifying.
     */
    static final Music music = mock(Music.class);
    static RakrokGame game;
    /**
     * Set whenever the game calls Gdx.input.setInputProcessor. key and touch send their events to
     * it.
     */
    static InputProcessor processor;
    private static HeadlessApplication app;

    /**
     * Returns id 1 for every shader and program and writes 1 into the compile and link status
     * buffers, so shader programs are treated as built with no real GL.
     */
    static GL20 glMock() {
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        return gl;
    }

    /** A new game on the game screen, from fresh preferences past the first run's help. */
    static RakrokGame start(RakrokGame newGame) {
        // About sixty frames at 0.05 seconds each, enough for the splash screen to hand over to
        // the game screen.
        launch(newGame, false);
        render(3f);
        return newGame;
    }

    /** Creates the game and sets its first screen, from fresh preferences unless keepSettings. */
    static RakrokGame launch(RakrokGame newGame, boolean keepSettings) {
        // Built only once. Later launches reuse the same app and mocks, so invocations pile up
        // across tests unless cleared.
        if (app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            config.preferencesDirectory = "target/prefs/";
            // The backend asks for its listener through this override and always gets the game the
            // last launch installed, not the empty adapter passed in.
            app = new HeadlessApplication(new ApplicationAdapter() { }, config) {
                @Override
                public ApplicationListener getApplicationListener() {
                    return game;
                }
            };
            // Set after the application is constructed, so these mocks replace whatever the
            // backend installed.
            Gdx.gl = Gdx.gl20 = glMock();
            Graphics graphics = mock(Graphics.class);
            when(graphics.getWidth()).thenReturn(768);
            when(graphics.getHeight()).thenReturn(1280);
            // A fixed delta that matches render's 0.05-second step, so game time advances
            // predictably.
            when(graphics.getDeltaTime()).thenReturn(0.05f);
            when(graphics.getGL20()).thenReturn(Gdx.gl20);
            Gdx.graphics = graphics;
            Audio audio = mock(Audio.class);
            when(audio.newMusic(any())).thenReturn(music);
            when(audio.newSound(any())).thenAnswer(i -> {
                Sound sound = mock(Sound.class);
                sounds.put(((FileHandle) i.getArgument(0)).name(), sound);
                return sound;
            });
            Gdx.audio = audio;
            Input input = mock(Input.class);
            doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
            Gdx.input = input;
        }
        // Fresh preferences with the first run marked done, so the help window stays closed unless
        // a test keeps its settings.
        if (!keepSettings) {
            GameSettings.preferences.clear();
            GameSettings.markFirstTimeRunningDone();
        }
        // The listener is not reset here, so tests that set one clear it themselves.
        GameServicesManager.getInstance().setCallback(null);
        GameServicesManager.getInstance().setHandler(null);
        // Without this, a button left pressed by an earlier test would block every click.
        TouchState.state = TouchState.NONE;
        game = newGame;
        game.create();
        game.resize(768, 1280);
        return game;
    }

    static void render(float seconds) {
        // Runs about seconds / 0.05 frames, for example about ten for render(0.5f).
        for (float t = 0; t < seconds; t += 0.05f) {
            game.render();
        }
    }

    static void key(int keycode) {
        processor.keyDown(keycode);
        processor.keyUp(keycode);
    }

    /** Presses and releases the middle of the actor, then lets the animations end. */
    static void click(Actor actor) {
        touch(actor, true);
        touch(actor, false);
    }

    static void touch(Actor actor, boolean down) {
        // Takes the actor's centre in stage coordinates, then flips y as 1279 - y for screen input
        // on the 1280-pixel-tall mocked screen.
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        if (down) {
            processor.touchDown((int) p.x, 1279 - (int) p.y, 0, 0);
            // A short run after the press and a longer one after the release, so press and release
            // animations finish before the test checks.
            render(0.1f);
        } else {
            processor.touchUp((int) p.x, 1279 - (int) p.y, 0, 0);
            render(0.5f);
        }
    }

    private static Field declared(Object owner, String name) {
        try {
            // Looks only at fields declared on the object's own class, not inherited ones. A
            // missing name fails the test as an AssertionError.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            return (T) declared(owner, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            declared(owner, name).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static GameScreen screen() {
        return (GameScreen) game.getScreen();
    }

    static GameInputListener stage() {
        return field(screen(), "stage");
    }

    static Board board() {
        return field(screen(), "board");
    }

    static BubbleSlot slot(int column, int row) {
        // The board's tiles array is indexed [column][row].
        return ((BubbleSlot[][]) field(board(), "tiles"))[column][row];
    }

    /** The rock's number in a cell, 0 when the cell is empty. */
    static int count(int column, int row) {
        return slot(column, row).isOccupied() ? slot(column, row).getCount() : 0;
    }

    /** Lays the board out as counts[row][column] with row 0 at the bottom; 0 leaves a cell empty. */
    static void layout(int[][] counts) {
        Board board = board();
        Set<Integer> rows = field(board, "occupiedRows");
        Set<Integer> columns = field(board, "occupiedColumns");
        // Both occupancy sets and tileCount are rebuilt from scratch, because a laid-out board
        // must keep them in step with the slots. For example, {{2,2,0,0},...} gives rows {0},
        // columns {0,1} and tileCount 2.
        rows.clear();
        columns.clear();
        int tiles = 0;
        for (int c = 0; c < 4; c++) {
            for (int r = 0; r < 4; r++) {
                BubbleSlot slot = slot(c, r);
                // Existing rocks are detached and cleared before the slot is refilled.
                if (slot.isOccupied()) {
                    slot.getBubble().removeAll();
                    slot.clearBubble();
                }
                set(slot, "count", 2);
                if (counts[r][c] > 0) {
                    // The new rock takes the requested count and a 182 by 182 rectangle at the
                    // origin.
                    slot.spawnBubble(Assets.stoneRegion, new Rectangle(0, 0, 182, 182), counts[r][c]);
                    columns.add(c);
                    rows.add(r);
                    tiles++;
                }
            }
        }
        set(board, "tileCount", tiles);
    }

    static int occupied() {
        int n = 0;
        for (int c = 0; c < 4; c++) {
            for (int r = 0; r < 4; r++) {
                n += slot(c, r).isOccupied() ? 1 : 0;
            }
        }
        return n;
    }
}
