package com.cynovio.studio.rakrok.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
 * Builds two windows. The option window goes on rootGroup and holds stacked plates with knobs and
 * two toggles. The hidden mode window goes on dialogGroup and holds two check boxes plus close and
 * sync buttons. execute() is the Callback run when the mode plate or its icon is touched; it shows
 * the mode window.
 */
public final class ModeDialog implements Callback {
    private Group rootGroup;
    private Group dialogGroup;
    private Callback self;
    // widget dialog
    private Window optionWindow;
    private Image headerImage;
    private Image frameImage;
    private Image knobImage;
    private Image frame2Image;
    private Image knob2Image;
    private Image frame3Image;
    Image modeIcon;
    private Image frame4Image;
    private Image knob3Image;
    private Image frame5Image;
    private Image knob4Image;
    private Image toggleImage1;
    private Image toggleImage2;
    // mode dialog
    Window modeWindow;
    // view to pick
    CheckBox.CheckBoxStyle style12;
    CheckBox checkBox12;
    CheckBox.CheckBoxStyle style24;
    CheckBox checkBox24;
    /**
     * This is the pending pick in the mode window. It is set by execute, by the check box
     * listeners and by the sync button. Only the close button writes it to GameSettings. It stays
     * null until execute first runs.
     */
    Ratio mode;

    public ModeDialog(Group rootGroup, Group dialogGroup) {
        this.rootGroup = rootGroup;
        this.dialogGroup = dialogGroup;
        // self always equals this, so the null check before the mode plate listeners always
        // passes.
        this.self = this;

        // init options window
        optionWindow = new Window("option", Assets.mySkin);
        optionWindow.setMovable(true);
        optionWindow.setX(0);
        optionWindow.setY(0);
        optionWindow.setWidth(GameSettings.getInstance().designSize.x);
        optionWindow.setHeight(GameSettings.getInstance().designSize.y);
        optionWindow.setVisible(false);
        // header on the screen

        //   add title image first
        TextureRegion titleRegion = Assets.titleOptionRegion;
        headerImage = new Image(titleRegion);
        // Centres the header horizontally, with its top edge 50 units below the top of the design
        // area. For example, a design width of 480 and a header width of 300 give x = 90.
        headerImage.setBounds((GameSettings.getInstance().designSize.x - headerImage.getWidth()) / 2,
                GameSettings.getInstance().designSize.y - headerImage.getHeight() - 50,
                headerImage.getWidth(),
                headerImage.getHeight());
        optionWindow.addActor(headerImage);

        //   add plate
        TextureRegion plateRegion = Assets.itemMenuRegion;
        frameImage = new Image(plateRegion);
        // Each plate hangs directly under the previous actor: its y is the previous y minus its
        // own height, so the plates stack downward with no gap.
        frameImage.setBounds((GameSettings.getInstance().designSize.x - frameImage.getWidth()) / 2,
                headerImage.getY() - frameImage.getHeight(), frameImage.getWidth(), frameImage.getHeight());
        frameImage.setOrigin(frameImage.getWidth() / 2, frameImage.getHeight() / 2);
        optionWindow.addActor(frameImage);

        //   add knob
        TextureRegion knobRegion = Assets.txtKeepGoingRegion;
        knobImage = new Image(knobRegion);
        // The knob's centre sits 7/20 of the plate height above the plate's bottom. For example, a
        // plate at y = 400 with height 200 puts the centre at 470, so a 60-tall knob gets y = 440.
        knobImage.setBounds((GameSettings.getInstance().designSize.x - knobImage.getWidth()) / 2,
                (frameImage.getY() + frameImage.getHeight() * 7 / 20) - knobImage.getHeight() / 2,
                knobImage.getWidth(), knobImage.getHeight());
        knobImage.setOrigin(knobImage.getWidth() / 2, knobImage.getHeight() / 2);
        // add listener
        frameImage.addListener(ListenerFactory.newWindowListener(frameImage, knobImage, optionWindow));
        knobImage.addListener(ListenerFactory.newWindowListener(frameImage, knobImage, optionWindow));
        optionWindow.addActor(knobImage);

        //   add plate
        TextureRegion plateRegion1 = Assets.itemMenuRegion;
        frame2Image = new Image(plateRegion1);
        frame2Image.setBounds((GameSettings.getInstance().designSize.x - frame2Image.getWidth()) / 2,
                frameImage.getY() - frame2Image.getHeight(), frame2Image.getWidth(), frame2Image.getHeight());
        frame2Image.setOrigin(frame2Image.getWidth() / 2, frame2Image.getHeight() / 2);
        optionWindow.addActor(frame2Image);

        //   add knob
        TextureRegion knobRegion2 = Assets.txtTryAgainRegion;
        knob2Image = new Image(knobRegion2);
        knob2Image.setBounds((GameSettings.getInstance().designSize.x - knob2Image.getWidth()) / 2,
                (frame2Image.getY() + frame2Image.getHeight() * 7 / 20) - knob2Image.getHeight() / 2,
                knob2Image.getWidth(), knob2Image.getHeight());
        knob2Image.setOrigin(knob2Image.getWidth() / 2, knob2Image.getHeight() / 2);
        // add listener
        frame2Image.addListener(ListenerFactory.newCallbackListener(frame2Image, knob2Image, CallbackHolder.getInstance().getCallback()));
        knob2Image.addListener(ListenerFactory.newCallbackListener(frame2Image, knob2Image, CallbackHolder.getInstance().getCallback()));
        optionWindow.addActor(knob2Image);


        // adjust the mode
        //   add plate
        TextureRegion plateRegion2 = Assets.itemMenuRegion;
        frame3Image = new Image(plateRegion2);
        frame3Image.setBounds((GameSettings.getInstance().designSize.x - frame3Image.getWidth()) / 2,
                frame2Image.getY() - frame3Image.getHeight(), frame3Image.getWidth(), frame3Image.getHeight());
        frame3Image.setOrigin(frame3Image.getWidth() / 2, frame3Image.getHeight() / 2);
        optionWindow.addActor(frame3Image);

        //   add icon
        TextureRegion region = Assets.tileRegions[GameSettings.getInstance().getRandomType()];
        modeIcon = new Image(region);
        modeIcon.setBounds((GameSettings.getInstance().designSize.x - modeIcon.getWidth()) / 2,
                (frame3Image.getY() + frame3Image.getHeight() * 7 / 20) - modeIcon.getHeight() / 2,
                modeIcon.getWidth(), modeIcon.getHeight());
        modeIcon.setOrigin(modeIcon.getWidth() / 2, modeIcon.getHeight() / 2);
        optionWindow.addActor(modeIcon);


        //   add plate
        TextureRegion plateRegion3 = Assets.itemMenuRegion;
        frame4Image = new Image(plateRegion3);
        frame4Image.setBounds((GameSettings.getInstance().designSize.x - frame4Image.getWidth()) / 2,
                frame3Image.getY() - frame4Image.getHeight(), frame4Image.getWidth(), frame4Image.getHeight());
        frame4Image.setOrigin(frame4Image.getWidth() / 2, frame4Image.getHeight() / 2);
        optionWindow.addActor(frame4Image);

        //   add knob
        TextureRegion knobRegion3 = Assets.txtRateRegion;
        knob3Image = new Image(knobRegion3);
        knob3Image.setBounds((GameSettings.getInstance().designSize.x - knob3Image.getWidth()) / 2,
                (frame4Image.getY() + frame4Image.getHeight() * 7 / 20) - knob3Image.getHeight() / 2,
                knob3Image.getWidth(), knob3Image.getHeight());
        knob3Image.setOrigin(knob3Image.getWidth() / 2, knob3Image.getHeight() / 2);
        // add listener
        frame4Image.addListener(ListenerFactory.newSoundButtonListener(frame4Image, knob3Image));
        knob3Image.addListener(ListenerFactory.newSoundButtonListener(frame4Image, knob3Image));
        optionWindow.addActor(knob3Image);


        //   add plate
        TextureRegion plateRegion4 = Assets.itemMenuRegion;
        frame5Image = new Image(plateRegion4);
        frame5Image.setBounds((GameSettings.getInstance().designSize.x - frame5Image.getWidth()) / 2,
                frame4Image.getY() - frame5Image.getHeight(), frame5Image.getWidth(), frame5Image.getHeight());
        frame5Image.setOrigin(frame5Image.getWidth() / 2, frame5Image.getHeight() / 2);
        optionWindow.addActor(frame5Image);

        //   add knob
        TextureRegion knobRegion4 = Assets.txtHowToPlayRegion;
        knob4Image = new Image(knobRegion4);
        knob4Image.setBounds((GameSettings.getInstance().designSize.x - knob4Image.getWidth()) / 2,
                (frame5Image.getY() + frame5Image.getHeight() * 7 / 20) - knob4Image.getHeight() / 2,
                knob4Image.getWidth(), knob4Image.getHeight());
        knob4Image.setOrigin(knob4Image.getWidth() / 2, knob4Image.getHeight() / 2);
        // add listener
        frame5Image.addListener(ListenerFactory.newHelpButtonListener(frame5Image, knob4Image));
        knob4Image.addListener(ListenerFactory.newHelpButtonListener(frame5Image, knob4Image));
        optionWindow.addActor(knob4Image);

        // add sound and music options
        //   music option
        if (GameSettings.getInstance().isMusicOn()) {
            // region is turn on
            TextureRegion region1 = Assets.musicOnRegion;
            toggleImage1 = new Image(region1);
        } else {
            // region is turn off
            TextureRegion region1 = Assets.musicOffRegion;
            toggleImage1 = new Image(region1);
        }
        // The toggles are flush with the right edge. The first has its bottom 2.5 of its heights
        // below the top; the second sits 1.5 of its own heights below the first.
        toggleImage1.setBounds(GameSettings.getInstance().designSize.x - toggleImage1.getWidth(),
                GameSettings.getInstance().designSize.y - 2.5f * toggleImage1.getHeight(),
                toggleImage1.getWidth(), toggleImage1.getHeight());
        toggleImage1.setOrigin(toggleImage1.getWidth() / 2, toggleImage1.getHeight() / 2);
        toggleImage1.addListener(ListenerFactory.newSingleListener(toggleImage1));
        optionWindow.addActor(toggleImage1);

        //   sound option
        if (GameSettings.getInstance().isSoundOn()) {
            // region is turn on
            TextureRegion region1 = Assets.soundOnRegion;
            toggleImage2 = new Image(region1);
        } else {
            // region is turn off
            TextureRegion region1 = Assets.soundOffRegion;
            toggleImage2 = new Image(region1);
        }
        toggleImage2.setBounds(GameSettings.getInstance().designSize.x - toggleImage2.getWidth(),
                toggleImage1.getY() - 1.5f * toggleImage2.getHeight(),
                toggleImage2.getWidth(), toggleImage2.getHeight());
        toggleImage2.setOrigin(toggleImage2.getWidth() / 2, toggleImage2.getHeight() / 2);
        toggleImage2.addListener(ListenerFactory.newToggleListener(toggleImage2));
        optionWindow.addActor(toggleImage2);
        // add to background
        this.rootGroup.addActor(optionWindow);


        /**
         * section for mode dialog
         */
        modeWindow = new Window("random", Assets.mySkin, "dialog1");
        // The window is 5/7 of the design width and 1/3 of the height, centred. A 700 × 1200
        // design gives 500 × 400 at (100, 400).
        modeWindow.setWidth(GameSettings.getInstance().designSize.x * 5 / 7);
        modeWindow.setHeight(GameSettings.getInstance().designSize.y / 3);
        modeWindow.setMovable(false);
        modeWindow.setX(GameSettings.getInstance().designSize.x / 2 - modeWindow.getWidth() / 2);
        modeWindow.setY(GameSettings.getInstance().designSize.y / 2 - modeWindow.getHeight() / 2);
        modeWindow.setVisible(false);
        if (this.self != null) {
            // Touching the mode plate or its icon runs this dialog's execute(), which opens the
            // mode window.
            frame3Image.addListener(ListenerFactory.newOptionListener(frame3Image, modeIcon, this));
            modeIcon.addListener(ListenerFactory.newOptionListener(frame3Image, modeIcon, this));

        }

        // close button
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        TextureRegion region1 = Assets.btnYesRegion;
        style.down = new TextureRegionDrawable(region1);
        TextureRegion region2 = Assets.btnYesRegion;
        style.up = new TextureRegionDrawable(region2);
        Button window_close = new Button(style);
        window_close.setBounds(0, 0, window_close.getWidth(), window_close.getHeight());
        // add listener to the button
        window_close.addListener(new ModeChangeListener(this));
        modeWindow.addActor(window_close);

        // sync button
        TextButton.TextButtonStyle style1 = new TextButton.TextButtonStyle();
        TextureRegion region3 = Assets.btnNoRegion;
        style1.down = new TextureRegionDrawable(region3);
        TextureRegion region4 = Assets.btnNoRegion;
        style1.up = new TextureRegionDrawable(region4);
        Button window_sync = new Button(style1);
        // Bottom-right corner; this button discards the pending pick.
        window_sync.setBounds(modeWindow.getWidth() - window_sync.getWidth(), 0, window_sync.getWidth(), window_sync.getHeight());
        // add listener to the button
        window_sync.addListener(new ModeSyncListener(this));
        modeWindow.addActor(window_sync);

        // title label to active window
        Label label = new Label("Change Mode", HudLabels.getInstance().getOrangeStyle());
        // Centres the title horizontally, with its top 55 units below the window's top.
        label.setPosition(modeWindow.getWidth() / 2 - label.getWidth() / 2,
                (modeWindow.getHeight() - label.getHeight()) - 55);
        modeWindow.addActor(label);

        // check box 12
        this.style12 = new CheckBox.CheckBoxStyle();
        this.style12.font = HudLabels.getInstance().getSubtitleFont();
        this.style12.fontColor = Color.WHITE;
        this.style12.checkboxOff = new TextureRegionDrawable(Assets.uncheckRegion);
        this.style12.checkboxOn = new TextureRegionDrawable(Assets.checkboxRegion);
        checkBox12 = new CheckBox("  1 & 2", style12);
        // Both boxes sit at 1/5 of the window width. Each is placed 10 units below the actor above
        // it.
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

    public final void setOptionsVisible(boolean visible) {
        this.optionWindow.setVisible(visible);
    }

    public final boolean isOptionsVisible() {
        return this.optionWindow.isVisible();
    }

    public final Window getModeWindow() {
        return modeWindow;
    }

    /**
     * Move all children in option window when gets scrolled down
     * @param amount the drag amount
     * @return the value which return true if moved
     */
    public final boolean scrollBy(float amount) {
        boolean isProcessed = false;
        if (amount > 0) {
            headerImage.setPosition(headerImage.getX(), headerImage.getY() - amount);
            frameImage.setPosition(frameImage.getX(), frameImage.getY() - amount);
            knobImage.setPosition(knobImage.getX(), knobImage.getY() - amount);
            frame2Image.setPosition(frame2Image.getX(), frame2Image.getY() - amount);
            knob2Image.setPosition(knob2Image.getX(), knob2Image.getY() - amount);
            frame3Image.setPosition(frame3Image.getX(), frame3Image.getY() - amount);
            modeIcon.setPosition(modeIcon.getX(), modeIcon.getY() - amount);
            frame4Image.setPosition(frame4Image.getX(), frame4Image.getY() - amount);
            knob3Image.setPosition(knob3Image.getX(), knob3Image.getY() - amount);
            frame5Image.setPosition(frame5Image.getX(), frame5Image.getY() - amount);
            knob4Image.setPosition(knob4Image.getX(), knob4Image.getY() - amount);
            toggleImage1.setPosition(toggleImage1.getX(), toggleImage1.getY() - amount);
            toggleImage2.setPosition(toggleImage2.getX(), toggleImage2.getY() - amount);
            isProcessed = true;
        }
        return isProcessed;
    }

    @Override
    public final void execute() {
        // turn on the dialog
        mode = Ratio.fromCode(GameSettings.getInstance().getRandomType());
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
        modeWindow.setVisible(true);
    }
}
