/*
 * Plays the real game through Harness and checks the board's core rules: slide and merge per
 * direction, spawn values per mode, when the game ends, touch ownership between buttons, and best
 * score per mode. Layouts use counts[row][column] with row 0 at the bottom, while count and slot
 * take (column, row).
 */
package com.cynovio.studio.rakrok;

import static com.cynovio.studio.rakrok.Harness.board;
import static com.cynovio.studio.rakrok.Harness.count;
import static com.cynovio.studio.rakrok.Harness.key;
import static com.cynovio.studio.rakrok.Harness.layout;
import static com.cynovio.studio.rakrok.Harness.occupied;
import static com.cynovio.studio.rakrok.Harness.slot;
import static com.cynovio.studio.rakrok.Harness.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verifyNoInteractions;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.cynovio.studio.rakrok.board.Callback;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.cynovio.studio.rakrok.util.GameServicesManager;
import com.cynovio.studio.rakrok.util.GameSettings;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

/** The board's rules that the jobs rest on. */
public class BoardRulesTest {

    /**
     * A checkerboard of 2s and 4s, so no two neighbours are equal and a full board of it cannot
     * move in any direction.
     */
    private static final int[][] NO_EQUAL_NEIGHBOURS = {{2, 4, 2, 4}, {4, 2, 4, 2}, {2, 4, 2, 4}, {4, 2, 4, 2}};

    @Test
    public void eachDirectionMergesTheLeadingPairOnceAndSlidesTheRest() {
        start(new RakrokGame());
        // Each layout pairs with the key at the same index, and its pair of 2s faces the wall that
        // key pushes towards.
        int[][][] layouts = {
            {{2, 2, 4, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}},
            {{0, 4, 2, 2}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}},
            {{2, 0, 0, 0}, {2, 0, 0, 0}, {4, 0, 0, 0}, {0, 0, 0, 0}},
            {{0, 0, 0, 0}, {4, 0, 0, 0}, {2, 0, 0, 0}, {2, 0, 0, 0}}};
        int[] keys = {Keys.LEFT, Keys.RIGHT, Keys.DOWN, Keys.UP};
        // the merged cell and the cell the third rock slides into, as {column, row}
        int[][][] expected = {{{0, 0}, {1, 0}}, {{3, 0}, {2, 0}}, {{0, 0}, {0, 1}}, {{0, 3}, {0, 2}}};
        for (int i = 0; i < keys.length; i++) {
            layout(layouts[i]);
            key(keys[i]);
            assertEquals(4, count(expected[i][0][0], expected[i][0][1]));
            assertEquals(4, count(expected[i][1][0], expected[i][1][1]));
            // Two moved rocks plus the single rock spawned after a successful move.
            assertEquals(3, occupied());
        }
    }

    @Test
    public void spawnedRocksFollowTheMode() {
        start(new RakrokGame());
        // Each entry is {random type, low spawn, high spawn}: type 1 spawns 1s and 2s, and type 0
        // spawns 2s and 4s.
        int[][] modes = {{1, 1, 2}, {0, 2, 4}};
        for (int[] mode : modes) {
            GameSettings.setRandomType(mode[0]);
            Set<Integer> seen = new TreeSet<Integer>();
            // Z rebuilds the board under the current mode. Over 20 boards every count seen is
            // collected, and each of the two values must show up at least once.
            for (int i = 0; i < 20; i++) {
                key(Keys.Z);
                for (int c = 0; c < 4; c++) {
                    for (int r = 0; r < 4; r++) {
                        if (slot(c, r).isOccupied()) seen.add(slot(c, r).getCount());
                    }
                }
            }
            assertEquals(new TreeSet<Integer>(java.util.Arrays.asList(mode[1], mode[2])), seen);
        }
    }

    @Test
    public void onlyAFullBoardWithoutEqualNeighboursEndsTheGame() {
        start(new RakrokGame());
        GameServicesListener services = mock(GameServicesListener.class);
        GameServicesManager.getInstance().setListener(services);
        // The top row {2,2,4,2} still has a pair. LEFT merges it into {4,4,2,_}, and the freed
        // cell is refilled by the spawn, giving 16 occupied with the game going on.
        int[][] full = {{2, 4, 2, 4}, {4, 2, 4, 2}, {2, 4, 2, 4}, {2, 2, 4, 2}};
        layout(full);
        key(Keys.LEFT);
        assertFalse(GameSettings.isPaused());
        assertEquals(16, occupied());

        layout(NO_EQUAL_NEIGHBOURS);
        // UP on a full board with no equal neighbours cannot move, which ends the game: it pauses
        // and the option window shows.
        key(Keys.UP);
        assertTrue(GameSettings.isPaused());
        assertTrue(board().getOptionWindow().isShown());
        // Game over makes no call on the listener registered through GameServicesManager.
        verifyNoInteractions(services);
        // paused: a board with room does not move
        layout(new int[][] {{2, 2, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        key(Keys.LEFT);
        // While paused the 2 at column 1 stays put, although LEFT would otherwise merge it.
        assertEquals(2, count(1, 0));
        // Harness.launch resets the callback and handler but not the listener, so the test clears
        // it itself.
        GameServicesManager.getInstance().setListener(null);
    }

    @Test
    public void aHeldButtonBlocksTheOthersUntilReleased() {
        start(new RakrokGame());
        Callback leaderboard = mock(Callback.class);
        GameServicesManager.getInstance().setCallback(leaderboard);
        Actor options = Harness.field(Harness.screen(), "leftButtonFrame");
        // Holding the options button claims TouchState, so a full click on the leaderboard button
        // while it is held must not reach the callback. Releasing the options button still opens
        // the options plate.
        Harness.touch(options, true);
        Harness.click(Harness.field(Harness.screen(), "rightButtonFrame"));
        verifyNoInteractions(leaderboard);
        Harness.touch(options, false);
        assertTrue(board().getModeDialog().isOptionsVisible());
    }

    @Test
    public void bestScoreIsKeptPerMode() {
        start(new RakrokGame());
        // R24 is set to 100 before switching to mode 1. The 1+1 merge then makes the R12 best 2
        // and leaves R24 at 100. Switching back to mode 0 and rebuilding shows 100 on the HUD.
        GameSettings.setBestScoreR24(100);
        GameSettings.setRandomType(1);
        key(Keys.Z);
        layout(new int[][] {{1, 1, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}, {0, 0, 0, 0}});
        key(Keys.LEFT);
        assertEquals(2, GameSettings.getBestScoreR12());
        assertEquals(100, GameSettings.getBestScoreR24());

        GameSettings.setRandomType(0);
        key(Keys.Z);
        assertEquals("100", ((Label) Harness.field(Harness.screen(), "bestValue")).getText().toString());
    }
}
