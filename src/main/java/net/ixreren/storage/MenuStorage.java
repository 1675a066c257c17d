/*
 * Builds the main menu's shared sprites, buttons, textures and font once and stores them in static
 * fields, which stay null until load() runs. Every size and position is derived from
 * GeneralStorage.w and GeneralStorage.h (and the font size from GeneralStorage.ratio), so those
 * must be set before load() is called. Saved preferences decide whether the music and sound
 * buttons start with their on or off texture.
 */
package net.ixreren.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import net.ixreren.impossiblecar.But;

public class MenuStorage {

    public static Preferences prefs;

    public static int replay_height;

    public static Sprite title;
    public static But music_button;
    public static But sound_button;
    public static But rate_button;
    public static But play_button_2;
    public static But play_button_3;

    public static But reset_button;
    public static But subjects_button;
    public static But topics_button;

    public static But rankingGameOver_button;
    public static But home_pause_button;
    public static But play_pause_button;

    public static Texture sound_on_texture;
    public static Texture sound_off_texture;
    public static Texture music_on_texture;
    public static Texture music_off_texture;

    public static But share_button;

    public static Sprite background_transparent_sprite;
    public static Sprite background_game_sprite;
    public static Sprite pause_sprite;
    public static BitmapFont menuFont;

    public static void load(){

        // Sizes a row of three square buttons with two gaps and centres it horizontally. For
        // w=1080, h=1920: height_buttons=136, separation=54,
        // left_margin_buttons=(1080-408-108)/2=282, top_margin_buttons=230.
        int height_buttons = (int)(GeneralStorage.h * 0.071);
        int separation = (int)(GeneralStorage.w * 0.05);
        int left_margin_buttons = (GeneralStorage.w - height_buttons * 3 - separation * 2)/2 ;
        int top_margin_buttons = (int)(GeneralStorage.h * 0.12f);

        prefs = Gdx.app.getPreferences("Prefs");

        //Title

        title = new Sprite(new Texture("menu_title.png"));
        // Height is 20% of the screen height, and the width keeps a 2.4137:1 aspect. The x
        // position centres the title, and its bottom edge sits at 68% of the height.
        title.setSize(GeneralStorage.h * 0.2f * 2.4137f, GeneralStorage.h * 0.2f);
        title.setPosition((GeneralStorage.w - title.getWidth())/2, GeneralStorage.h * 0.68f);

        //Buttons

        play_button_2 = new But((int)(GeneralStorage.w * 0.04f), (int)(GeneralStorage.h - GeneralStorage.w * 0.44f * 0.5f)/2, (int)(GeneralStorage.w * 0.44), (int)((GeneralStorage.w * 0.44) * 0.5), new Texture("play_2.png"), GeneralStorage.w, GeneralStorage.h);

        // Width is 44% of the screen width and height is half that. The cast to int happens before
        // the division by 2, so y is an integer-halved value. For w=1080, h=1920:
        // (int)(1920-237.6)=1682, then 1682/2=841.
        play_button_3 = new But((int)(GeneralStorage.w * 0.52f), (int)(GeneralStorage.h - GeneralStorage.w * 0.44f * 0.5f)/2, (int)(GeneralStorage.w * 0.44f), (int)((GeneralStorage.w * 0.44f) * 0.5f), new Texture("play_3.png"), GeneralStorage.w, GeneralStorage.h);

        Texture reset = new Texture("reset.png");
        Texture subjects = new Texture("subjects.png");
        // diff is the subjects texture's width relative to the reset texture's width. It scales
        // the subjects and topics buttons so their size relative to reset matches the source
        // images, while each height keeps its own texture's aspect ratio.
        float diff = (float)subjects.getWidth()/(float)reset.getWidth();
        float resetRatio = (float)reset.getWidth()/(float)reset.getHeight();
        float subjectsRatio = (float)subjects.getWidth()/(float)subjects.getHeight();
        // Reset is 40% of the width, and its x of 30% centres it.
        reset_button = new But(GeneralStorage.w * 0.6f/2, GeneralStorage.h * 0.33f, GeneralStorage.w * 0.4f, GeneralStorage.w * 0.4f/resetRatio, reset, GeneralStorage.w, GeneralStorage.h);
        // Subjects and topics are centred on 25% and 75% of the width, both using the subjects
        // texture's proportions.
        subjects_button = new But(GeneralStorage.w * 0.25f - ((GeneralStorage.w * 0.4f * diff)/2), GeneralStorage.h * 0.24f, GeneralStorage.w * 0.4f * diff, GeneralStorage.w * 0.4f * diff/subjectsRatio, subjects, GeneralStorage.w, GeneralStorage.h);
        topics_button = new But(GeneralStorage.w * 0.75f - ((GeneralStorage.w * 0.4f * diff)/2), GeneralStorage.h * 0.24f, GeneralStorage.w * 0.4f * diff, GeneralStorage.w * 0.4f * diff/subjectsRatio, new Texture("topics.png"), GeneralStorage.w, GeneralStorage.h);

        // Rate, music and sound fill the first, second and third slots of the centred row.
        rate_button = new But(left_margin_buttons, top_margin_buttons, height_buttons, height_buttons, new Texture("boton_estrella.png"), GeneralStorage.w, GeneralStorage.h);

        music_on_texture = new Texture("boton_musica.png");
        music_off_texture = new Texture("boton_musica_off.png");

        // A missing "music" key defaults to 1, so the button starts with the on texture. Any
        // stored value other than 1 selects the off texture.
        if(prefs.getInteger("music", 1) == 1)
            music_button = new But(left_margin_buttons + height_buttons + separation, top_margin_buttons, height_buttons, height_buttons, music_on_texture, GeneralStorage.w, GeneralStorage.h);
        else
            music_button = new But(left_margin_buttons + height_buttons + separation, top_margin_buttons, height_buttons, height_buttons, music_off_texture, GeneralStorage.w, GeneralStorage.h);

        sound_on_texture = new Texture("boton_audio.png");
        sound_off_texture = new Texture("boton_audio_off.png");

        // Same rule as music, read from the "sound" key.
        if(prefs.getInteger("sound", 1) == 1)
            sound_button = new But(height_buttons * 2 + left_margin_buttons + separation * 2, top_margin_buttons, height_buttons, height_buttons, sound_on_texture, GeneralStorage.w, GeneralStorage.h);
        else
            sound_button = new But(height_buttons * 2 + left_margin_buttons + separation * 2, top_margin_buttons, height_buttons, height_buttons, sound_off_texture, GeneralStorage.w, GeneralStorage.h);

        //Fonts

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // A base size of 150 is scaled by GeneralStorage.ratio, so the text tracks the screen
        // size.
        parameter.size = (int)(150 * GeneralStorage.ratio);

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font.ttf"));

        menuFont = generator.generateFont(parameter);

    }

}
