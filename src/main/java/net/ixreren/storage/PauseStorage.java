/*
 * Builds the pause screen's two buttons and its font, sized from the screen dimensions in
 * GeneralStorage; load must run after GeneralStorage.w, h and ratio are set, and PauseUpdate reads
 * the buttons it fills in.
 */
package net.ixreren.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import net.ixreren.impossiblecar.But;

public class PauseStorage {
    public static But home_button,play_button;
    public static BitmapFont pauseFont;

    public static void load(){
        // Width and height both come from the screen height, so the button stays square: h = 1080
        // gives a side of about 112 px at y ≈ 482.
        home_button = new But((float) (GeneralStorage.w*0.273),(float) (GeneralStorage.h*0.446),(float) (GeneralStorage.h*0.104),(float) (GeneralStorage.h*0.104),new Texture("boton_home.png"),GeneralStorage.w,GeneralStorage.h);
        play_button = new But((float) (GeneralStorage.w*0.539),(float) (GeneralStorage.h*0.446),(float) (GeneralStorage.h*0.104),(float) (GeneralStorage.h*0.104),new Texture("boton_play.png"),GeneralStorage.w,GeneralStorage.h);
        FreeTypeFontGenerator.FreeTypeFontParameter parameter=new FreeTypeFontGenerator.FreeTypeFontParameter();
        // The font size scales linearly, so a ratio of 0.5 gives size 80.
        parameter.size= (int) (160*GeneralStorage.ratio);
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font.ttf"));
        pauseFont=generator.generateFont(parameter);
    }
}
