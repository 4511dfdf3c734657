/* Stand-in for Google Play services (stubs/): a small local replacement, no network. */
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class Leaderboards$LoadPlayerScoreResult implements Result {
    private final Status status;
    private final LeaderboardScore score;

    Leaderboards$LoadPlayerScoreResult(Status status, LeaderboardScore score) {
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
