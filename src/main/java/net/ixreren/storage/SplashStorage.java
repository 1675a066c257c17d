/*
 * Loads splash.png into a sprite stretched over the whole screen from the origin; Gdx.graphics
 * must be ready, so it runs from create.
 */
package net.ixreren.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SplashStorage {

    public static Sprite splash_sprite;

    public static void load(){
        splash_sprite = new Sprite(new Texture("splash.png"));
        splash_sprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        splash_sprite.setPosition(0, 0);
    }

}
