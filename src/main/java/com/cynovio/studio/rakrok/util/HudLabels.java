/*
 * Builds and holds the game's fonts and label styles, and drives the score and best-score labels,
 * on a lazily created single instance. The first getInstance call rasterizes six fonts from one
 * TrueType file and two from another. It then wraps some of them in colored label styles that
 * screens fetch through getters. Screens must hand over their labels with setScoreLabel and
 * setBestScoreLabel before the score methods are used. Best scores are shown on the label and also
 * stored through GameSettings, in one of two slots chosen by the saved random type.
 */
package com.cynovio.studio.rakrok.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.cynovio.studio.rakrok.listeners.Ratio;

/**
 * Container class for fonts, label styles
 * and the score labels
 */
public final class HudLabels {

    /**
     * The only instance of this class
     */
    private static HudLabels instance;

    /**
     * May be null until it is set.
     */
    private Label scoreLabel;

    /**
     * May be null until it is set.
     */
    private Label bestScoreLabel;

    /**
     * Sizes in pixels: title 50, subtitle 38, header 40, small 25, body and number 35.
     */
    private BitmapFont titleFont, subtitleFont, headerFont,
                        smallFont, bodyFont, numberFont;

    private Label.LabelStyle titleStyle;

    private BitmapFont rockFont;
    private BitmapFont rockSmallFont;
    private LabelStyle rockStyle;
    private LabelStyle grayStyle;
    private LabelStyle smallRockStyle;
    private LabelStyle orangeStyle;
    private LabelStyle numberStyle;

    public static HudLabels getInstance() {
        if (instance == null) {
            instance = new HudLabels();
        }
        return instance;
    }

    private HudLabels() {
        // Needs Gdx.files, so getInstance must not be called before the libGDX application has
        // started.
        FileHandle fileHandle = Gdx.files.internal("data/akashi.ttf");
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fileHandle);
        FreeTypeFontParameter param = new FreeTypeFontParameter();
        param.size = 50;
        // Only these characters get glyphs; any other character in a label's text has no glyph in
        // this font.
        param.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!'()>?";
        titleFont = generator.generateFont(param);

        // A fresh parameter object for each font keeps one font's settings out of the next.
        param = new FreeTypeFontParameter();
        param.size = 38;
        param.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!'()>?";
        subtitleFont = generator.generateFont(param);

        param = new FreeTypeFontParameter();
        param.size = 40;
        param.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!'()>?";
        headerFont = generator.generateFont(param);

        param = new FreeTypeFontParameter();
        param.size = 25;
        param.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!'()>?";
        smallFont = generator.generateFont(param);

        param = new FreeTypeFontParameter();
        param.size = 35;
        param.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!'()>?";
        bodyFont = generator.generateFont(param);

        param = new FreeTypeFontParameter();
        param.size = 35;
        param.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!'()>?";
        numberFont = generator.generateFont(param);

        // Fonts generated so far stay usable after their generator is disposed.
        generator.dispose();
        titleStyle = new Label.LabelStyle(titleFont, Color.WHITE);

        // rock fonts
        fileHandle = Gdx.files.internal("data/rockfont.ttf");
        // The second face supplies the large and small rock fonts.
        generator  = new FreeTypeFontGenerator(fileHandle);
        param = new FreeTypeFontParameter();
        param.size = 50;
        param.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!'()>?";
        rockFont = generator.generateFont(param);

        param = new FreeTypeFontParameter();
        param.size = 20;
        param.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!'()>?";
        rockSmallFont = generator.generateFont(param);

        generator.dispose();

        rockStyle = new LabelStyle(rockFont, Color.WHITE);
        // Same rock font as rockStyle, but tinted by a color parsed from a hex RGB string.
        grayStyle = new LabelStyle(rockFont, Color.valueOf("555b59"));
        smallRockStyle = new LabelStyle(rockSmallFont, Color.WHITE);
        // Built on the header font rather than on a rock font.
        orangeStyle = new LabelStyle(headerFont, Color.ORANGE);
        numberStyle = new Label.LabelStyle(numberFont, Color.WHITE);
    }

    /**
     * Setting a specific value into score label
     * @param score The value which will be displayed
     *              on score label
     */
    public final void setScore(int score) {
        // Throws NullPointerException if setScoreLabel has not been called; pack resizes the label
        // to fit the new digit count.
        scoreLabel.setText(String.valueOf(score));
        scoreLabel.pack();
    }

    public final int getScore() {
        // Reads the score back from the label text, so the text must be a plain integer, as
        // setScore writes it; any other text makes parseInt throw NumberFormatException.
        return Integer.parseInt(scoreLabel.getText().toString());
    }

    public final void setScoreLabel(Label scoreLabel) {
        this.scoreLabel = scoreLabel;
    }

    public final BitmapFont getSubtitleFont() {
        return subtitleFont;
    }

    public final BitmapFont getSmallFont() {
        return smallFont;
    }

    public final BitmapFont getBodyFont() {
        return bodyFont;
    }

    /**
     * Setting a specific value into best score label
     * and saving it for the current random type
     * @param bestScore The best score which will be displayed
     *                  on best score label
     */
    public final void setBestScore(int bestScore) {
        bestScoreLabel.setText(String.valueOf(bestScore));
        bestScoreLabel.pack();
        // A random type equal to the R12 code writes the R12 slot, and every other code goes to
        // the R24 slot. The value is saved as given, with no check that it beats the stored one.
        if (GameSettings.getInstance().getRandomType() == Ratio.R12.getCode()) {
            GameSettings.getInstance().setBestScoreR12(bestScore);
        } else {
            GameSettings.getInstance().setBestScoreR24(bestScore);
        }
    }

    /**
     * Static and label-free, so it works before any label is set; it chooses the slot the same way
     * setBestScore does.
     */
    public static int getBestScore() {
        int bestScore;
        if (GameSettings.getInstance().getRandomType() == Ratio.R12.getCode()) {
            bestScore = GameSettings.getInstance().getBestScoreR12();
        } else {
            bestScore = GameSettings.getInstance().getBestScoreR24();
        }

        return bestScore;
    }

    public final void setBestScoreLabel(Label bestScoreLabel) {
        this.bestScoreLabel = bestScoreLabel;
    }

    public final LabelStyle getRockStyle() {
        return rockStyle;
    }

    public final LabelStyle getGrayStyle() {
        return grayStyle;
    }

    public final LabelStyle getNumberStyle() {
        return numberStyle;
    }

    public final LabelStyle getOrangeStyle() {
        return orangeStyle;
    }
}
