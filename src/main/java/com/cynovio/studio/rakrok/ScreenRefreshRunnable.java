/*
 * Wraps a call to the activity lifecycleListener's onGameResume as a Runnable, so it can be posted
 * or scheduled.
 */
package com.cynovio.studio.rakrok;

final class ScreenRefreshRunnable implements Runnable {

    final MainActivity activity;
    ScreenRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.lifecycleListener.onGameResume();
    }
}
