/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Leaderboards kept in memory for each signed-in client: the best submitted score per leaderboard id. */
public final class Leaderboards {
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    private static final Map<GoogleApiClient, Map<String, Long>> scores = new WeakHashMap<GoogleApiClient, Map<String, Long>>();

    private Leaderboards() {
    }

    public static final class LoadPlayerScoreResult implements Result {
        private final Status status;
        private final LeaderboardScore score;

        LoadPlayerScoreResult(Status status, LeaderboardScore score) {
            this.status = status;
            this.score = score;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        /** Null when the player has no score on the leaderboard. */
        public LeaderboardScore getScore() {
            return score;
        }
    }

    private static Map<String, Long> best(GoogleApiClient client) {
        return scores.computeIfAbsent(client, c -> new HashMap<String, Long>());
    }

    /**
     * Keeps only the highest score for each id, in memory for this client; Play Games sends the
     * score to its servers instead.
     */
    public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Map<String, Long> best = best(client);
        Long old = best.get(leaderboardId);
        if (old == null || score > old) {
            best.put(leaderboardId, score);
        }
    }

    public static PendingResult loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId) {
        Long score = best(client).get(leaderboardId);
        // The status is always success here; the real load can fail or wait on the network.
        return new PendingResult(new LoadPlayerScoreResult(new Status(Status.SUCCESS),
                score == null ? null : new LeaderboardScore(score)));
    }

    public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        return new Intent(ACTION_SHOW_LEADERBOARDS);
    }
}
