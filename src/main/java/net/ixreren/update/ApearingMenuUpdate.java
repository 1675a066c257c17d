/*
 * Fades the main menu in: each frame raises alpha by the frame time divided by time_original and
 * applies it to every menu button and the title. Callers set alpha to 0 before entering this
 * state.
 */
package net.ixreren.update;

import com.badlogic.gdx.Gdx;

import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.storage.MenuStorage;

public class ApearingMenuUpdate {
    public static float alpha;
    public static float time_original=0.9f;

    public static void update(){

        // At 60 fps each step adds about 0.0185, so the fade takes roughly 54 frames.
        alpha+= Gdx.graphics.getDeltaTime()/time_original;

        // Clamping at 1 keeps every widget from getting an alpha above full opacity before control
        // passes to MENU.
        if(alpha>1){
            alpha=1;
            GameScreen.state= GameScreen.GameState.MENU;
        }
        MenuStorage.play_button_2.changeAlpha(alpha);
        MenuStorage.play_button_3.changeAlpha(alpha);
        MenuStorage.sound_button.changeAlpha(alpha);
        MenuStorage.music_button.changeAlpha(alpha);
        MenuStorage.rate_button.changeAlpha(alpha);
        MenuStorage.title.setAlpha(alpha);
        MenuStorage.subjects_button.changeAlpha(alpha);
        MenuStorage.topics_button.changeAlpha(alpha);
        MenuStorage.reset_button.changeAlpha(alpha);
    }
}
