/*
 * Builds an options screen of stacked plates and a two-choice mode picker. The picker's widgets
 * and its pending pick are shared through package-private fields that Mode12Listener,
 * Mode24Listener, ModeChangeListener and ModeSyncListener read and write. The mode plate and its
 * icon receive option listeners carrying this dialog as their Callback. execute() seeds the
 * pending mode and the check boxes from the stored random type before showing the picker. The
 * check-box listeners change only the pending mode; the close button's listener commits it and the
 * sync button's listener throws it away, while scrollBy moves the option screen's images down
 * together.
 */
package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cynovio.studio.rakrok.listeners.CallbackHolder;
import com.cynovio.studio.rakrok.listeners.ListenerFactory;
import com.cynovio.studio.rakrok.listeners.Ratio;
import com.cynovio.studio.rakrok.util.Assets;
import com.cynovio.studio.rakrok.util.GameSettings;
import com.cynovio.studio.rakrok.util.HudLabels;

/**
 * Builds two windows. The option window goes on rootGroup and holds stacked plates with labels and
 * two toggles. The hidden mode window goes on dialogGroup and holds two check boxes plus close and
 * sync buttons. execute() is the Callback run when the mode plate or its icon is touched; it shows
 * the mode window.
 */
public final class ModeDialog implements Callback {
    /**
     * Parent that receives the option window at the end of the constructor.
     */
    private Group rootGroup;
    /**
     * Parent that receives the mode picker window, kept apart from the option window's group.
     */
    private Group dialogGroup;
    private Callback self;
    // widget dialog
    private Window optionWindow;
    private Image headerImage;
    private Image frameImage;
    private Image keepGoingImage;
    private Image frame2Image;
    private Image tryAgainImage;
    private Image frame3Image;
    /**
     * Package-private so ModeChangeListener can replace its drawable after the stored mode
     * changes.
     */
    Image modeIcon;
    private Image frame4Image;
    private Image rateImage;
    private Image frame5Image;
    private Image howToPlayImage;
    private Image musicToggle;
    private Image soundToggle;
    // mode dialog
    Window modeWindow;
    // view to pick
    CheckBox.CheckBoxStyle style12;
    /**
     * Check boxes and their styles are package-private because the mode listeners toggle the boxes
     * and recolor the labels directly.
     */
    CheckBox checkBox12;
    /**
     * Each box has its own style object. The listeners change fontColor on the style, so a shared
     * style would recolor both labels at once.
     */
    CheckBox.CheckBoxStyle style24;
    CheckBox checkBox24;
    /**
     * Pending pick, distinct from the stored GameSettings value. It is null until execute() first
     * runs, changed by the check-box listeners, committed by ModeChangeListener and reset by
     * ModeSyncListener. The picker stays hidden until execute(), so its buttons don't read it
     * earlier.
     */
    Ratio mode;

    /**
     * Layout must be built top to bottom, since each plate's y comes from the actor placed before
     * it. All positions are in design-size units and are fixed at construction.
     */
    public ModeDialog(Group rootGroup, Group dialogGroup) {
        this.rootGroup = rootGroup;
        this.dialogGroup = dialogGroup;
        this.self = this;

        // init options window
        optionWindow = new Window("option", Assets.mySkin);
        optionWindow.setMovable(true);
        optionWindow.setX(0);
        optionWindow.setY(0);
        // Covers the whole design area and starts hidden; setOptionsVisible controls it.
        optionWindow.setWidth(GameSettings.getInstance().designSize.x);
        optionWindow.setHeight(GameSettings.getInstance().designSize.y);
        optionWindow.setVisible(false);
        // header on the screen

        //   add title image first
        headerImage = new Image(Assets.titleOptionRegion);
        // Centred horizontally, with its top 50 units under the design top; the plate chain hangs
        // from this y.
        headerImage.setBounds((GameSettings.getInstance().designSize.x - headerImage.getWidth()) / 2,
                GameSettings.getInstance().designSize.y - headerImage.getHeight() - 50,
                headerImage.getWidth(),
                headerImage.getHeight());
        optionWindow.addActor(headerImage);

        //   add plate
        frameImage = new Image(Assets.itemMenuRegion);
        // Each plate sits flush under the previous actor: its y is that actor's y minus the
        // plate's own height, so plates touch with no gap. For example, a header at y 900 and a
        // 120-tall plate give y 780, and the next plate of the same height goes to 660.
        frameImage.setBounds((GameSettings.getInstance().designSize.x - frameImage.getWidth()) / 2,
                headerImage.getY() - frameImage.getHeight(), frameImage.getWidth(), frameImage.getHeight());
        // Centre origin, so any scale or rotation applied to the plate pivots around its middle;
        // every plate, label and toggle below does the same.
        frameImage.setOrigin(frameImage.getWidth() / 2, frameImage.getHeight() / 2);
        optionWindow.addActor(frameImage);

        //   add label
        keepGoingImage = new Image(Assets.txtKeepGoingRegion);
        // The label's centre sits 7/20 of the plate height above the plate's bottom. For example, a
        // plate at y = 400 with height 200 puts the centre at 470, so a 60-tall label gets y = 440.
        keepGoingImage.setBounds((GameSettings.getInstance().designSize.x - keepGoingImage.getWidth()) / 2,
                (frameImage.getY() + frameImage.getHeight() * 7 / 20) - keepGoingImage.getHeight() / 2,
                keepGoingImage.getWidth(), keepGoingImage.getHeight());
        keepGoingImage.setOrigin(keepGoingImage.getWidth() / 2, keepGoingImage.getHeight() / 2);
        // add listener
        frameImage.addListener(ListenerFactory.newWindowListener(frameImage, keepGoingImage, optionWindow));
        keepGoingImage.addListener(ListenerFactory.newWindowListener(frameImage, keepGoingImage, optionWindow));
        optionWindow.addActor(keepGoingImage);

        //   add plate
        frame2Image = new Image(Assets.itemMenuRegion);
        frame2Image.setBounds((GameSettings.getInstance().designSize.x - frame2Image.getWidth()) / 2,
                frameImage.getY() - frame2Image.getHeight(), frame2Image.getWidth(), frame2Image.getHeight());
        frame2Image.setOrigin(frame2Image.getWidth() / 2, frame2Image.getHeight() / 2);
        optionWindow.addActor(frame2Image);

        //   add label
        tryAgainImage = new Image(Assets.txtTryAgainRegion);
        // Same placement rule as the first label: centre at 7/20 of the plate height above its
        // bottom, centred horizontally.
        tryAgainImage.setBounds((GameSettings.getInstance().designSize.x - tryAgainImage.getWidth()) / 2,
                (frame2Image.getY() + frame2Image.getHeight() * 7 / 20) - tryAgainImage.getHeight() / 2,
                tryAgainImage.getWidth(), tryAgainImage.getHeight());
        tryAgainImage.setOrigin(tryAgainImage.getWidth() / 2, tryAgainImage.getHeight() / 2);
        // add listener
        frame2Image.addListener(ListenerFactory.newCallbackListener(frame2Image, tryAgainImage, CallbackHolder.getInstance().getCallback()));
        tryAgainImage.addListener(ListenerFactory.newCallbackListener(frame2Image, tryAgainImage, CallbackHolder.getInstance().getCallback()));
        optionWindow.addActor(tryAgainImage);


        // adjust the mode
        //   add plate
        frame3Image = new Image(Assets.itemMenuRegion);
        frame3Image.setBounds((GameSettings.getInstance().designSize.x - frame3Image.getWidth()) / 2,
                frame2Image.getY() - frame3Image.getHeight(), frame3Image.getWidth(), frame3Image.getHeight());
        frame3Image.setOrigin(frame3Image.getWidth() / 2, frame3Image.getHeight() / 2);
        optionWindow.addActor(frame3Image);

        //   add icon
        modeIcon = new Image(Assets.tileRegions[GameSettings.getInstance().getRandomType()]);
        // Starts with the tile region indexed by the stored random type, so that code must be a
        // valid index into Assets.tileRegions. It is centred on the third plate like the text
        // labels.
        modeIcon.setBounds((GameSettings.getInstance().designSize.x - modeIcon.getWidth()) / 2,
                (frame3Image.getY() + frame3Image.getHeight() * 7 / 20) - modeIcon.getHeight() / 2,
                modeIcon.getWidth(), modeIcon.getHeight());
        modeIcon.setOrigin(modeIcon.getWidth() / 2, modeIcon.getHeight() / 2);
        optionWindow.addActor(modeIcon);


        //   add plate
        frame4Image = new Image(Assets.itemMenuRegion);
        frame4Image.setBounds((GameSettings.getInstance().designSize.x - frame4Image.getWidth()) / 2,
                frame3Image.getY() - frame4Image.getHeight(), frame4Image.getWidth(), frame4Image.getHeight());
        frame4Image.setOrigin(frame4Image.getWidth() / 2, frame4Image.getHeight() / 2);
        optionWindow.addActor(frame4Image);

        //   add label
        rateImage = new Image(Assets.txtRateRegion);
        rateImage.setBounds((GameSettings.getInstance().designSize.x - rateImage.getWidth()) / 2,
                (frame4Image.getY() + frame4Image.getHeight() * 7 / 20) - rateImage.getHeight() / 2,
                rateImage.getWidth(), rateImage.getHeight());
        rateImage.setOrigin(rateImage.getWidth() / 2, rateImage.getHeight() / 2);
        // add listener
        frame4Image.addListener(ListenerFactory.newSoundButtonListener(frame4Image, rateImage));
        // The rate and how-to-play plates use listeners built from their two images alone, with no
        // window or callback.
        rateImage.addListener(ListenerFactory.newSoundButtonListener(frame4Image, rateImage));
        optionWindow.addActor(rateImage);


        //   add plate
        frame5Image = new Image(Assets.itemMenuRegion);
        frame5Image.setBounds((GameSettings.getInstance().designSize.x - frame5Image.getWidth()) / 2,
                frame4Image.getY() - frame5Image.getHeight(), frame5Image.getWidth(), frame5Image.getHeight());
        frame5Image.setOrigin(frame5Image.getWidth() / 2, frame5Image.getHeight() / 2);
        optionWindow.addActor(frame5Image);

        //   add label
        howToPlayImage = new Image(Assets.txtHowToPlayRegion);
        howToPlayImage.setBounds((GameSettings.getInstance().designSize.x - howToPlayImage.getWidth()) / 2,
                (frame5Image.getY() + frame5Image.getHeight() * 7 / 20) - howToPlayImage.getHeight() / 2,
                howToPlayImage.getWidth(), howToPlayImage.getHeight());
        howToPlayImage.setOrigin(howToPlayImage.getWidth() / 2, howToPlayImage.getHeight() / 2);
        // add listener
        frame5Image.addListener(ListenerFactory.newHelpButtonListener(frame5Image, howToPlayImage));
        howToPlayImage.addListener(ListenerFactory.newHelpButtonListener(frame5Image, howToPlayImage));
        optionWindow.addActor(howToPlayImage);

        // add sound and music options
        //   music option
        if (GameSettings.getInstance().isMusicOn()) {
            // region is turn on
            musicToggle = new Image(Assets.musicOnRegion);
        } else {
            // region is turn off
            musicToggle = new Image(Assets.musicOffRegion);
        }
        // Flush with the right edge, bottom 2.5 of its own heights below the top: a 64-tall icon
        // on a 1280-tall design gets y 1280 - 160 = 1120. Its image is chosen from the setting
        // read at construction.
        musicToggle.setBounds(GameSettings.getInstance().designSize.x - musicToggle.getWidth(),
                GameSettings.getInstance().designSize.y - 2.5f * musicToggle.getHeight(),
                musicToggle.getWidth(), musicToggle.getHeight());
        musicToggle.setOrigin(musicToggle.getWidth() / 2, musicToggle.getHeight() / 2);
        musicToggle.addListener(ListenerFactory.newSingleListener(musicToggle));
        optionWindow.addActor(musicToggle);

        //   sound option
        if (GameSettings.getInstance().isSoundOn()) {
            // region is turn on
            soundToggle = new Image(Assets.soundOnRegion);
        } else {
            // region is turn off
            soundToggle = new Image(Assets.soundOffRegion);
        }
        // Bottom sits 1.5 of its own heights under the music icon's bottom. With equal heights h
        // that leaves a gap of h/2, for example 32 for 64-tall icons.
        soundToggle.setBounds(GameSettings.getInstance().designSize.x - soundToggle.getWidth(),
                musicToggle.getY() - 1.5f * soundToggle.getHeight(),
                soundToggle.getWidth(), soundToggle.getHeight());
        soundToggle.setOrigin(soundToggle.getWidth() / 2, soundToggle.getHeight() / 2);
        soundToggle.addListener(ListenerFactory.newToggleListener(soundToggle));
        optionWindow.addActor(soundToggle);
        // add to background
        this.rootGroup.addActor(optionWindow);


        /**
         * section for mode dialog
         */
        modeWindow = new Window("random", Assets.mySkin, "dialog1");
        // The picker is 5/7 of the design width and a third of its height, centred. A 720 by 1280
        // design gives roughly 514 by 427 at about x 103, y 427.
        modeWindow.setWidth(GameSettings.getInstance().designSize.x * 5 / 7);
        modeWindow.setHeight(GameSettings.getInstance().designSize.y / 3);
        modeWindow.setMovable(false);
        modeWindow.setX(GameSettings.getInstance().designSize.x / 2 - modeWindow.getWidth() / 2);
        modeWindow.setY(GameSettings.getInstance().designSize.y / 2 - modeWindow.getHeight() / 2);
        modeWindow.setVisible(false);
        if (this.self != null) {
            // Plate and icon each get an option listener that is handed this dialog as its
            // callback.
            frame3Image.addListener(ListenerFactory.newOptionListener(frame3Image, modeIcon, this));
            modeIcon.addListener(ListenerFactory.newOptionListener(frame3Image, modeIcon, this));

        }

        // close button
        TextButton.TextButtonStyle closeStyle = new TextButton.TextButtonStyle();
        // Up and down share one drawable, so the button shows no pressed state.
        closeStyle.down = new TextureRegionDrawable(Assets.btnYesRegion);
        closeStyle.up = new TextureRegionDrawable(Assets.btnYesRegion);
        Button closeButton = new Button(closeStyle);
        // Sized from its drawable and pinned to the picker's bottom-left corner.
        closeButton.setBounds(0, 0, closeButton.getWidth(), closeButton.getHeight());
        // add listener to the button
        closeButton.addListener(new ModeChangeListener(this));
        modeWindow.addActor(closeButton);

        // sync button
        TextButton.TextButtonStyle syncStyle = new TextButton.TextButtonStyle();
        syncStyle.down = new TextureRegionDrawable(Assets.btnNoRegion);
        syncStyle.up = new TextureRegionDrawable(Assets.btnNoRegion);
        Button syncButton = new Button(syncStyle);
        // Pinned to the bottom-right corner; its listener, ModeSyncListener, hides the picker
        // without saving.
        syncButton.setBounds(modeWindow.getWidth() - syncButton.getWidth(), 0, syncButton.getWidth(), syncButton.getHeight());
        // add listener to the button
        syncButton.addListener(new ModeSyncListener(this));
        modeWindow.addActor(syncButton);

        // title label to active window
        Label label = new Label("Change Mode", HudLabels.getInstance().getOrangeStyle());
        // Centred horizontally, with its top 55 units below the picker's top; the check boxes hang
        // below it.
        label.setPosition(modeWindow.getWidth() / 2 - label.getWidth() / 2,
                (modeWindow.getHeight() - label.getHeight()) - 55);
        modeWindow.addActor(label);

        // check box 12
        this.style12 = new CheckBox.CheckBoxStyle();
        this.style12.font = HudLabels.getInstance().getSubtitleFont();
        // White marks an unselected label; execute() and the check-box listeners set the selected
        // one to green.
        this.style12.fontColor = Color.WHITE;
        this.style12.checkboxOff = new TextureRegionDrawable(Assets.uncheckRegion);
        this.style12.checkboxOn = new TextureRegionDrawable(Assets.checkboxRegion);
        checkBox12 = new CheckBox("  1 & 2", style12);
        // Left edge at a fifth of the picker width, top 10 units under the title label.
        checkBox12.setPosition(modeWindow.getWidth() * 1 / 5, label.getY() - checkBox12.getHeight() - 10);
        checkBox12.setOrigin(checkBox12.getWidth() / 2, checkBox12.getHeight() / 2);
        modeWindow.addActor(checkBox12);

        // check box 24
        this.style24 = new CheckBox.CheckBoxStyle();
        this.style24.font = HudLabels.getInstance().getSubtitleFont();
        this.style24.fontColor = Color.WHITE;
        this.style24.checkboxOff = new TextureRegionDrawable(Assets.uncheckRegion);
        this.style24.checkboxOn = new TextureRegionDrawable(Assets.checkboxRegion);
        checkBox24 = new CheckBox("  2 & 4", style24);
        // Same left edge as the 1 & 2 box, 10 units below it.
        checkBox24.setPosition(modeWindow.getWidth() * 1 / 5, checkBox12.getY() - checkBox24.getHeight() - 10);
        checkBox24.setOrigin(checkBox24.getWidth() / 2, checkBox24.getHeight() / 2);
        modeWindow.addActor(checkBox24);
        // add checkbox listener
        checkBox24.addListener(new Mode24Listener(this));
        // add checkbox listener
        checkBox12.addListener(new Mode12Listener(this));
        // final Add to the dialog
        this.dialogGroup.addActor(modeWindow);
    }

    /**
     * Affects only the option window; the picker's visibility is driven by execute() and its two
     * button listeners.
     */
    public final void setOptionsVisible(boolean visible) {
        this.optionWindow.setVisible(visible);
    }

    public final boolean isOptionsVisible() {
        return this.optionWindow.isVisible();
    }

    /**
     * Returns the live picker window held in the field, the same one the listeners hide.
     */
    public final Window getModeWindow() {
        return modeWindow;
    }

    /**
     * Move all children in option window when gets scrolled down
     * @param amount the drag amount
     * @return the value which return true if moved
     */
    public final boolean scrollBy(float amount) {
        // Only a positive amount moves anything; zero or a negative amount returns false and
        // leaves every image in place.
        boolean isProcessed = false;
        if (amount > 0) {
            // Every image the constructor put in the option window drops by the same amount, so
            // the layout keeps its shape; amount 30 takes a header at y 980 to 950. Calls add up:
            // two calls of 30 move everything 60.
            headerImage.setPosition(headerImage.getX(), headerImage.getY() - amount);
            frameImage.setPosition(frameImage.getX(), frameImage.getY() - amount);
            keepGoingImage.setPosition(keepGoingImage.getX(), keepGoingImage.getY() - amount);
            frame2Image.setPosition(frame2Image.getX(), frame2Image.getY() - amount);
            tryAgainImage.setPosition(tryAgainImage.getX(), tryAgainImage.getY() - amount);
            frame3Image.setPosition(frame3Image.getX(), frame3Image.getY() - amount);
            modeIcon.setPosition(modeIcon.getX(), modeIcon.getY() - amount);
            frame4Image.setPosition(frame4Image.getX(), frame4Image.getY() - amount);
            rateImage.setPosition(rateImage.getX(), rateImage.getY() - amount);
            frame5Image.setPosition(frame5Image.getX(), frame5Image.getY() - amount);
            howToPlayImage.setPosition(howToPlayImage.getX(), howToPlayImage.getY() - amount);
            musicToggle.setPosition(musicToggle.getX(), musicToggle.getY() - amount);
            soundToggle.setPosition(soundToggle.getX(), soundToggle.getY() - amount);
            isProcessed = true;
        }
        return isProcessed;
    }

    /**
     * Runs each time the picker opens and resets the pending mode from the stored setting. This
     * drops any pick left over from a visit that ended with the sync button.
     */
    @Override
    public final void execute() {
        // turn on the dialog
        mode = Ratio.fromCode(GameSettings.getInstance().getRandomType());
        // The check boxes and label colours mirror the stored mode; for a mode that is neither R12
        // nor R24 they keep their last state.
        if(mode == Ratio.R12) {
            checkBox12.setChecked(true);
            style12.fontColor = Color.GREEN;
            checkBox24.setChecked(false);
            style24.fontColor = Color.WHITE;
        } else if(mode == Ratio.R24) {
            checkBox24.setChecked(true);
            style24.fontColor = Color.GREEN;
            checkBox12.setChecked(false);
            style12.fontColor = Color.WHITE;
        }
        // Only the picker is shown; the option window's visibility is left as it was.
        modeWindow.setVisible(true);
    }
}
