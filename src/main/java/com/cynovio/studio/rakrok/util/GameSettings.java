/*
 * Persists game settings and scores in one libGDX Preferences store and keeps a few per-run values
 * on a lazily created single instance. Most settings are static getters and setters over that
 * shared store. Each setter writes one key and flushes at once, so the value reaches storage
 * before the call returns. Each getter supplies a default for a key never written. The instance
 * side only holds the design size and a queue, built by the instance initializer when getInstance
 * first runs.
 */
package com.cynovio.studio.rakrok.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;

import java.util.LinkedList;
import java.util.Queue;

public final class GameSettings {

    /**
     * Computed once when the class loads, so writes made later in the run never change it.
     */
    public static boolean hasSavedData;

    private static GameSettings instance;

    /**
     * The preference in which all game settings are saved
     */
    public static Preferences preferences;

    // initialize all game's main preferences
    static {
        // Runs at class load, so Gdx.app must already exist when any member of this class is first
        // touched.
        preferences = Gdx.app.getPreferences("Rakrok2048");

        // if it has any saved data on it
        hasSavedData = !preferences.get().isEmpty();
    }

    /**
     * The design size for the game's elements
     */
    public Vector2 designSize;

    private Queue queue;

    {
        // Fixed layout size of 768 by 1280 that element positions are designed against.
        designSize = new Vector2(768, 1280);
        // Raw LinkedList with no element type, so elements come back as Object.
        queue = new LinkedList();
    }

    /**
     * Getting the only instance of this class
     * @return The only instance of this class
     */
    public static GameSettings getInstance() {
        // Created on the first call and reused by every call after it.
        if (instance == null) {
            instance = new GameSettings();
        }
        return instance;
    }

    private GameSettings() {
    }

    public final Queue getQueue() {
        return queue;
    }

    /**
     * Set current screen width
     * @param width Current screen width
     */
    public static void setWidth(int width) {
        // Width and height are only stored and flushed; nothing in this class reads them back.
        preferences.putInteger("width", width);
        preferences.flush();
    }

    /**
     * Set current screen height
     * @param height Current screen height
     */
    public static void setHeight(int height) {
        preferences.putInteger("height", height);
        preferences.flush();
    }

    public static boolean isPaused() {
        return preferences.getBoolean("is_pause", false);
    }

    public static void setPaused(boolean paused) {
        GameSettings.preferences.putBoolean("is_pause", paused);
        GameSettings.preferences.flush();
    }

    public static int getBestScoreR12() {
        // Returns 0 until a best score has been saved for this slot.
        return GameSettings.preferences.getInteger("best_score_r12", 0);
    }

    public static void setBestScoreR12(int score) {
        GameSettings.preferences.putInteger("best_score_r12", score);
        GameSettings.preferences.flush();
    }

    public static int getBestScoreR24() {
        return GameSettings.preferences.getInteger("best_score_r24", 0);
    }

    public static void setBestScoreR24(int score) {
        GameSettings.preferences.putInteger("best_score_r24", score);
        GameSettings.preferences.flush();
    }

    public static int getRandomType() {
        // Defaults to 0 when no type has been saved; HudLabels compares this code to pick which
        // best-score slot to use.
        return GameSettings.preferences.getInteger("random_type", 0);
    }

    public static void setRandomType(int code) {
        GameSettings.preferences.putInteger("random_type", code);
        GameSettings.preferences.flush();
    }

    public static boolean isMusicOn() {
        // Music and sound both default to on for a fresh store.
        return preferences.getBoolean("is_music_on", true);
    }

    public static void setMusicOn(boolean musicOn) {
        GameSettings.preferences.putBoolean("is_music_on", musicOn);
        GameSettings.preferences.flush();
    }

    public static boolean isSoundOn() {
        return preferences.getBoolean("is_sound_on", true);
    }

    public static void setSoundOn(boolean soundOn) {
        GameSettings.preferences.putBoolean("is_sound_on", soundOn);
        GameSettings.preferences.flush();
    }

    public static boolean isInternetConnected() {
        return preferences.getBoolean("is_internet_connected", false);
    }

    public static void setInternetConnected(boolean b) {
        preferences.putBoolean("is_internet_connected", b);
        preferences.flush();
    }

    public static boolean isFirstTimeRunning() {
        // Reads true until markFirstTimeRunningDone has written false.
        return preferences.getBoolean("is_first_time_running", true);
    }

    public static void markFirstTimeRunningDone() {
        preferences.putBoolean("is_first_time_running", false);
        preferences.flush();
    }
}
