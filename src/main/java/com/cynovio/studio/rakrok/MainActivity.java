/*
 * Builds the game, places its view in a RelativeLayout with a banner ad pinned to the top edge,
 * and keeps a GoogleApiClient connected for leaderboards while the activity is started. Connection
 * callbacks pass online or offline to the game through adSizeListener, which is the game itself.
 * The game's lifecycle events become numbered messages for AdMessageHandler. On resume, if the
 * client is connected, the player's entries on both leaderboards are loaded. onCreate registers
 * the activity with GameServicesManager, so the shared game code can reach execute() and
 * toggleSound() here without knowing about Android.
 */
package com.cynovio.studio.rakrok;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.cynovio.studio.rakrok.board.Callback;
import com.cynovio.studio.rakrok.util.GameServicesManager;
import com.cynovio.studio.rakrok.util.GameSettings;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.Leaderboards;

/**
 * The Android start: the game's view under a banner, and the game services the game reports to.
 * As the leaderboard button's callback it shows the leaderboards; as the rate plate's handler it
 * flips the sound setting.
 */
public class MainActivity extends AndroidApplication implements GameLifecycleListener, GameServicesListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, Callback,
        GameServicesManager.Handler {

    /**
     * Leaderboard ids; submitScore picks between them with its isR24 flag.
     */
    static final String LEADERBOARD_R12 = "leaderboard_r12";
    static final String LEADERBOARD_R24 = "leaderboard_r24";
    /**
     * Request code handed to startActivityForResult when the leaderboards screen opens.
     */
    static final int REQUEST_LEADERBOARDS = 1;

    AdView adView;
    AdMessageHandler messageHandler;
    AdSizeListener adSizeListener;
    GameLifecycleListener lifecycleListener;
    GoogleApiClient apiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed twice, first as the game's lifecycle listener and then as its
        // game services listener.
        RakrokGame game = new RakrokGame(this, this);
        this.adSizeListener = game;
        this.lifecycleListener = this;
        this.messageHandler = new AdMessageHandler(this);
        this.apiClient = new GoogleApiClient(this);

        RelativeLayout layout = new RelativeLayout(this);
        // The game's view is added first, so the ad view added later is drawn above it.
        layout.addView(initializeForView(game, new AndroidApplicationConfiguration()));
        this.adView = new AdView(this);
        this.adView.setAdListener(new BannerAdListener(this));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(this.adView, params);
        setContentView(layout);

        // After these two calls, the leaderboard button runs execute() and the rate plate runs
        // toggleSound() on this activity.
        GameServicesManager.getInstance().setCallback(this);
        GameServicesManager.getInstance().setHandler(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting in onStart and disconnecting in onStop ties the client to the visible
        // lifetime of the activity.
        this.apiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.apiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        this.adSizeListener.setInternetConnected(true);
        // Marks the game online, then posts a ScreenRefreshRunnable to the UI thread, because
        // connection callbacks need not arrive on that thread.
        runOnUiThread(new ScreenRefreshRunnable(this));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        this.adSizeListener.setInternetConnected(false);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        this.adSizeListener.setInternetConnected(false);
    }

    @Override
    public void onGameCreate() {
        // Each lifecycle event maps to a fixed message code: create 1, dispose 2, resume 3, pause
        // 4.
        this.messageHandler.sendEmptyMessage(1);
    }

    @Override
    public void onGameResume() {
        this.messageHandler.sendEmptyMessage(3);
        // Scores load only when connected. The R12 result goes to BestScoreCallback and the R24
        // result to ScoreSubmitCallback.
        if (this.apiClient.isConnected()) {
            Leaderboards.loadCurrentPlayerLeaderboardScore(this.apiClient, LEADERBOARD_R12)
                    .setResultCallback(new BestScoreCallback(this));
            Leaderboards.loadCurrentPlayerLeaderboardScore(this.apiClient, LEADERBOARD_R24)
                    .setResultCallback(new ScoreSubmitCallback(this));
        }
    }

    @Override
    public void onGamePause() {
        this.messageHandler.sendEmptyMessage(4);
    }

    @Override
    public void onGameDispose() {
        this.messageHandler.sendEmptyMessage(2);
    }

    @Override
    public void onSignIn() {
        this.apiClient.connect();
    }

    @Override
    public void onSignOut() {
        // Clears the online flag directly as well as disconnecting.
        this.apiClient.disconnect();
        this.adSizeListener.setInternetConnected(false);
    }

    @Override
    public void submitScore(boolean isR24, int score) {
        // For example, submitScore(true, 64) posts 64 to the r24 leaderboard.
        Leaderboards.submitScore(this.apiClient, isR24 ? LEADERBOARD_R24 : LEADERBOARD_R12, score);
    }

    @Override
    public void execute() {
        if (this.apiClient.isConnected()) {
            startActivityForResult(Leaderboards.getAllLeaderboardsIntent(this.apiClient), REQUEST_LEADERBOARDS);
        } else {
            this.apiClient.connect();
        }
    }

    @Override
    public void toggleSound() {
        GameSettings.setSoundOn(!GameSettings.isSoundOn());
    }

    /**
     * Needs both a success status and a non-null score, so a player with no entry on that board
     * gives false.
     */
    static boolean isResultSuccess(Leaderboards.LoadPlayerScoreResult result) {
        return result.getStatus().isSuccess() && result.getScore() != null;
    }
}
