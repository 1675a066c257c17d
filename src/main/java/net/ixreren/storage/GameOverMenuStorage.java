/*
 * Builds the game-over screen's three buttons and two fonts in static fields, sized from the
 * screen values in GeneralStorage. load reads GeneralStorage.w, h and ratio, so
 * GeneralStorage.load must run first; before that they are still zero and every size here would be
 * zero. Each call makes new Texture objects and a new font generator and overwrites the previous
 * references.
 */
package net.ixreren.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import net.ixreren.impossiblecar.But;

public class GameOverMenuStorage {

    public static BitmapFont font_gameover_title;
    public static BitmapFont font_gameover_other;
    public static FreeTypeFontGenerator generator;
    public static But replay_button;
    public static But home_button;
    public static But share_button;
    static int replay_height;

    public static void load(){

        //Buttons

        int height_buttons = (int)(GeneralStorage.h * 0.071);
        int separation = (int)(GeneralStorage.w * 0.05);
        int height_buttons_gameover = (int)(GeneralStorage.h * 0.075);

        // Centres a row of two slots, each height_buttons wide, with a gap of separation between
        // them. On a 1080x1920 screen: height_buttons = 136, separation = 54, margin = (1080 - 272
        // - 54) / 2 = 377, so the share button's x is 377 + 136 + 54 = 567.
        int left_margin_buttons_gameover = (GeneralStorage.w - height_buttons * 2 - separation)/2 ;
        int top_margin_buttons_gameover = (int)(GeneralStorage.h * 0.25);

        replay_height = (int)(GeneralStorage.h * 0.142);

        // A square of side replay_height, centred horizontally. On 1080x1920 the side is 272 and x
        // = (1080 - 272) / 2 = 404, with y at 0.354 of the height (679).
        replay_button = new But((GeneralStorage.w - replay_height)/2,(int)(GeneralStorage.h* 0.354), replay_height,replay_height, new Texture("boton_reload.png"), GeneralStorage.w, GeneralStorage.h);

        home_button = new But(left_margin_buttons_gameover,top_margin_buttons_gameover, height_buttons_gameover, height_buttons_gameover, new Texture("boton_home.png"), GeneralStorage.w, GeneralStorage.h);

        share_button = new But(left_margin_buttons_gameover+ height_buttons + separation, top_margin_buttons_gameover, height_buttons_gameover, height_buttons_gameover, new Texture("boton_share.png"), GeneralStorage.w, GeneralStorage.h);

        //Fonts
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Scales the title font with GeneralStorage.ratio: 160 px when ratio is 1 (a 1080x1920
        // screen), and 106 px when ratio is 0.667.
        parameter.size = (int)(160 * GeneralStorage.ratio);

        FreeTypeFontGenerator.FreeTypeFontParameter parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter2.size = (int)(100 * GeneralStorage.ratio);

        generator = new FreeTypeFontGenerator(Gdx.files.internal("font.ttf"));

        font_gameover_title = generator.generateFont(parameter);

        font_gameover_other = generator.generateFont(parameter2);


    }

}
