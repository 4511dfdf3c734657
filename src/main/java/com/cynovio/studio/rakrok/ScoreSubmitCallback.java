/*
 * When a leaderboard player-score load succeeds, stores its raw score through
 * GameSettings.setBestScoreR24.
 */
package com.cynovio.studio.rakrok;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.cynovio.studio.rakrok.util.GameSettings;

final class ScoreSubmitCallback implements ResultCallback {

    final MainActivity activity;
    ScoreSubmitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Result result) {
        Leaderboards.LoadPlayerScoreResult scoreResult = (Leaderboards.LoadPlayerScoreResult)result;
        if(MainActivity.isResultSuccess(scoreResult)) {
            // getRawScore returns a long, and the int cast keeps only its low 32 bits.
            int score = (int)scoreResult.getScore().getRawScore();
            GameSettings.setBestScoreR24(score);
        }
    }
}
