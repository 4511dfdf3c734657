package com.cynovio.studio.rakrok.listeners;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cynovio.studio.rakrok.board.ModeDialog;

/**
 * Listener factory
 */
public final class ListenerFactory {

    /**
     * Get new window listener
     * @param image  Image
     * @param image1 Another image
     * @param window Window
     * @return Listener
     */
    public static ClickListener newWindowListener(Image image, Image image1, Window window) {
        // Press reveals the first image. After release, the window hides and the game unpauses
        // after 0.1 s.
        return new WindowPairListener(image, image1, window);
    }

    /**
     * Get new callback listener
     * @param image  Image
     * @param image1 Another image
     * @param callback Callback
     * @return Listener
     */
    public static ClickListener newCallbackListener(Image image, Image image1, Callback callback) {
        // On release the first image reverts, and CallbackRunner follows after a 0.1 s delay.
        return new CallbackPairListener(image, image1, callback);
    }

    /**
     * Get new option listener
     * @param image  Image
     * @param image1 Another image
     * @param dialog Options dialog
     * @return Listener
     */
    public static ClickListener newOptionListener(Image image, Image image1, ModeDialog dialog) {
        return new ToggleButtonListener(image, image1, dialog);
    }

    /**
     * Get new sound button listener
     * @param image  Image
     * @param image1 Another image
     * @return Listener
     */
    public static ClickListener newSoundButtonListener(Image image, Image image1) {
        return new SoundButtonListener(image, image1);
    }

    /**
     * Get new help button listener
     * @param image  Image
     * @param image1 Another image
     * @return Listener
     */
    public static ClickListener newHelpButtonListener(Image image, Image image1) {
        return new HelpButtonListener(image, image1);
    }

    /**
     * Get new single listener
     * @param image Image
     * @return Listener
     */
    public static ClickListener newSingleListener(Image image) {
        // Tapping toggles background music and swaps the music icon to match.
        return new BackgroundToggleListener(image);
    }

    /**
     * Get new toggle listener
     * @param image Image
     * @return Listener
     */
    public static ClickListener newToggleListener(Image image) {
        // Tapping toggles the sound setting and swaps the sound icon.
        return new OptionToggleListener(image);
    }

    /**
     * Get new window callback listener
     * @param image    Image
     * @param window   Window
     * @param callback Callback
     * @return Listener
     */
    public static ClickListener newWindowCallbackListener(Image image, Window window, Callback callback) {
        // The window hides and the callback runs when the press animation ends, before release.
        return new WindowCloseListener(image, window, callback);
    }

    /**
     * Get new callback listener
     * @param image  Image
     * @param image1 Another image
     * @param dialog Options dialog
     * @return Listener
     */
    public static ClickListener newImagePairCallbackListener(Image image, Image image1, ModeDialog dialog) {
        // On release the dialog's options are shown and the game is paused.
        return new ImagePairListener(image, image1, dialog);
    }

    /**
     * Get new swap drawable listener
     * @param image  Image 0
     * @param image1 Image 1
     * @return Listener
     */
    public static ClickListener newSwapDrawableListener(Image image, Image image1) {
        // Also runs the game services callback on press, when one is set.
        return new SwapDrawableListener(image, image1);
    }
}
