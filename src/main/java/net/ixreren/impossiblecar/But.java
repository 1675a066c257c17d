/*
 * A sprite-backed button that grows while a touch is over it and shrinks back once it is not,
 * scaling around its centre so its base rectangle stays put; hit tests use the sprite's current,
 * possibly enlarged, bounds.
 */
package net.ixreren.impossiblecar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class But {
    public Sprite sp;
    float x, y, width, height;
    float screen_height;
    float scale = 1;
    float max_scale = 1.1f;
    float grow_per_second = 1;

    public But(float x, float y, float width, float height, Texture texture, float screen_width, float screen_height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.screen_height = screen_height;
        sp = new Sprite(texture);
        restore_size();
    }

    //Touch coordinates have y from the top, the sprite from the bottom
    public boolean isPressed() {
        return contains(Gdx.input.getX(), Gdx.input.getY());
    }

    /**
     * Flips touch y to count from the bottom: on an 800-high screen a touch at y=100 is tested as
     * 700.
     */
    boolean contains(int touch_x, int touch_y) {
        float touch_y_up = screen_height - touch_y;
        return touch_x >= sp.getX() && touch_x <= sp.getX() + sp.getWidth()
                && touch_y_up >= sp.getY() && touch_y_up <= sp.getY() + sp.getHeight();
    }

    public void increase_or_decrease(int touch_x, int touch_y, float delta) {
        if (contains(touch_x, touch_y)) {
            // Grows by grow_per_second*delta, capped at max_scale: with delta 0.05 the scale goes
            // from 1 to 1.05 and reaches 1.1 after about 0.1 s.
            resize(Math.min(max_scale, scale + grow_per_second * delta));
        } else {
            decrease_size(delta);
        }
    }

    public void decrease_size(float delta) {
        if (scale > 1) {
            resize(Math.max(1, scale - grow_per_second * delta));
        }
    }

    public void restore_size() {
        resize(1);
    }

    public void changeAlpha(float alpha) {
        sp.setAlpha(alpha);
    }

    void resize(float new_scale) {
        scale = new_scale;
        sp.setSize(width * scale, height * scale);
        // Moves back by half the growth to keep the centre fixed: width 100 at scale 1.1 becomes
        // 110, so x shifts 5 to the left.
        sp.setPosition(x - (sp.getWidth() - width) / 2, y - (sp.getHeight() - height) / 2);
    }
}
