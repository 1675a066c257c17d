/*
 * Loads the shared screen metrics, audio, textures, sprites, fonts, car size, lane positions and
 * particle effect into public static fields, all filled by a single call to load. Other code reads
 * these fields directly, so they hold null or zero until load has run. The scale factor and the
 * pixel sizes worked out here are also read by GameOverMenuStorage.load, which must therefore run
 * after this method. Each call makes new textures, sounds, music, a new font generator and a new
 * batch, and replaces the earlier references.
 */
package net.ixreren.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.util.ArrayList;

import net.ixreren.impossiblecar.Car;
import net.ixreren.impossiblecar.Figure;

public class GeneralStorage {

    public static Music background_music;
    public static int w;
    public static int h;
    public static float ratio;
    public static SpriteBatch batch;
    public static Preferences prefs;
    public static Sprite background_game;
    public static Sprite background_transparent_sprite;
    public static Sprite pause_sprite;
    public static BitmapFont scoreFont;
    public static FreeTypeFontGenerator generator;
    public static Sound sound_ok;
    public static Sound sound_crash;
    public static Texture road2;
    public static Texture road3;
    public static ParticleEffect particles;


    //Car Storage

    public static Car car;

    public static int height_car;
    public static int width_car;
    public static int h_car;

    public static ArrayList<Texture> car_textures;
    public static ArrayList<Texture> square_textures;
    public static ArrayList<Texture> circle_textures;

    //Level storage
    public static Integer positions2[];
    public static Integer positions3[];
    public static Figure[] figures;

    public static void load(){

        //General
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();

        // The scale factor is the smaller of the two axis ratios against a 1080x1920 layout, so
        // scaled content fits both dimensions. At 1080x2340, ratioW = 1.0 and ratioH = 1.21875,
        // giving a ratio of 1.0. At 720x1280 both ratios are 0.667.
        float ratioW = (float)(w / 1080.0);
        float ratioH = (float)(h / 1920.0);

        if(ratioW > ratioH)
            ratio = ratioH;
        else
            ratio = ratioW;

        batch = new SpriteBatch();

        prefs = Gdx.app.getPreferences("Prefs");

        // The music is set to loop here but not started; playback is left to the code that reads
        // this field.
        background_music = Gdx.audio.newMusic(Gdx.files.internal("background_music.mp3"));
        background_music.setLooping(true);

        sound_ok = Gdx.audio.newSound(Gdx.files.internal("sound_ok.mp3"));
        sound_crash = Gdx.audio.newSound(Gdx.files.internal("sound_crash.mp3"));
        //Backgrounds
        road2 = new Texture("road2.png");
        road3 = new Texture("road3.png");

        background_game = new Sprite(road2);
        background_game.setPosition(0, 0);
        background_game.setSize(w, h);

        background_transparent_sprite = new Sprite(new Texture("background_transparent.png"));
        background_transparent_sprite.setSize(w, h);
        background_transparent_sprite.setPosition(0,0);

        //Pause button

        pause_sprite = new Sprite(new Texture("pause.png"));
        // The pause icon is 4.12% of the screen height tall, and its width is 0.6125 of that
        // height. At h = 1920 it is about 48 x 79 px, placed 8% in from the left and 93.75% up the
        // screen.
        pause_sprite.setSize((float)(h*0.0412*0.6125), (float)(h*0.0412));

        pause_sprite.setPosition(w*(float)0.08, (float)(h*0.9375));

        //Fonts

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = (int)(150 * ratio);

        FreeTypeFontGenerator.FreeTypeFontParameter parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter2.size = (int)(130 * ratio);

        generator = new FreeTypeFontGenerator(Gdx.files.internal("font.ttf"));

        scoreFont = generator.generateFont(parameter);

        //Car

        car_textures = new ArrayList<Texture>();
        car_textures.add(new Texture("car1.png"));

        square_textures = new ArrayList<Texture>();
        square_textures.add(new Texture("square1.png"));

        circle_textures = new ArrayList<Texture>();
        circle_textures.add(new Texture("circle1.png"));

        // The car is 11% of the screen height tall, and its width is half of that after integer
        // division. At h = 1920: height_car = 211 and width_car = 105.
        height_car = (int)(h*0.11f);
        width_car = height_car/2;

        h_car = (int)(h*0.22);

        car = new Car();

        positions2 = new Integer[2];
        // Each lane x is the lane's left edge plus half of the space left over after the car's
        // width, which centres the car in its lane. Two lanes begin at 0.0629w and 0.5065w, each
        // 0.4296w wide. At w = 1080 the first is 67.9 + (464.0 - 105) / 2 = 247.4, which the cast
        // truncates to 247.
        positions2[0] = (int)(w*0.0629f + (((w*0.4296) - width_car)/2));
        positions2[1] = (int)(w*0.5065f + (((w*0.4296) - width_car)/2));

        positions3 = new Integer[3];
        // Three narrower lanes, each 0.2898w wide, use the same centring. At w = 1080,
        // positions3[0] = 67.9 + (313.0 - 105) / 2 = 171.9, which becomes 171.
        positions3[0] = (int)(w*0.0629f + (((w*0.2898) - width_car)/2));
        positions3[1] = (int)(w*0.3667f + (((w*0.2898) - width_car)/2));
        positions3[2] = (int)(w*0.6601f + (((w*0.2898) - width_car)/2));

        figures = new Figure[3];
        figures[0] = new Figure();
        figures[1] = new Figure();
        figures[2] = new Figure();

        particles = new ParticleEffect();
        // The effect definition is read from effects/particles_red, and the images it names are
        // looked up in the effects directory.
        particles.load(Gdx.files.internal("effects/particles_red"), Gdx.files.internal("effects"));

    }

}
