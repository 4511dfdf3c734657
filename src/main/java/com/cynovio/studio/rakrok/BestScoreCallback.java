/*
 * When a leaderboard player-score load succeeds, stores its raw score, cast to int, through
 * GameSettings.setBestScoreR12.
 */
package com.cynovio.studio.rakrok;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.cynovio.studio.rakrok.util.GameSettings;

final class BestScoreCallback implements ResultCallback {

    final MainActivity activity;
    BestScoreCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onResult(Result result) {
        // The cast assumes the callback is used only for player-score loads; any other Result type
        // throws ClassCastException here.
        Leaderboards.LoadPlayerScoreResult scoreResult = (Leaderboards.LoadPlayerScoreResult)result;
        if(MainActivity.isResultSuccess(scoreResult)) {
            GameSettings.setBestScoreR12((int)scoreResult.getScore().getRawScore());
        }
    }
}
