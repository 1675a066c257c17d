/*
 * Runs one falling obstacle, a circle to collect or a square to avoid, picked at random in a
 * random lane. initialice puts it at the top. Each frame, move drops it at the shared
 * RunningUpdate.pixels_second, check_colision scores a circle or sets RunningUpdate.finish, and
 * draw shows it, blinking if a missed circle ended the run.
 */
package net.ixreren.impossiblecar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

import net.ixreren.storage.GeneralStorage;
import net.ixreren.update.GameOverUpdate;
import net.ixreren.update.RunningUpdate;

public class Figure {
    public Sprite sp;
    public boolean moving = false;
    int side;
    public boolean bajando;
    public boolean parpadear_bool = false;
    int type;
    int position;
    int speed = 0;

    public Figure(){
        sp = new Sprite(GeneralStorage.circle_textures.get(0));
        sp.setSize(GeneralStorage.width_car,GeneralStorage.width_car);
        // Records GeneralStorage.figures.length at construction; a missed circle reports this
        // value as RunningUpdate.position_circle_finish.
        position = GeneralStorage.figures.length;
    }

    public int getSpeed(){
        return speed;
    }

    public void setSpeed(int s){
        speed = s;
    }

    public void setSide(int s){
        side=s;
    }

    public void initialice(){
        if (Math.random()<=0.5){
            sp.setTexture(GeneralStorage.circle_textures.get(RunningUpdate.color));
            type = 1;
        }else{
            sp.setTexture(GeneralStorage.square_textures.get(RunningUpdate.color));
            type = 2;
        }
        side = RunningUpdate.randomNum(0,RunningUpdate.positions.length-1);
        sp.setPosition(RunningUpdate.positions[side],GeneralStorage.h);
        moving=true;
        parpadear_bool = false;
    }

    public void move(){
        if(moving) {
            // Stops once the sprite is fully below the bottom edge, after which it is neither
            // checked nor drawn.
            if (sp.getY() <= -sp.getHeight()){
                moving = false;
            }else{
                sp.setPosition(sp.getX(), sp.getY() - RunningUpdate.pixels_second * Gdx.graphics.getDeltaTime());
            }
        }
    }

    public void check_colision(){
        if (moving){
            if (type == 2 && GeneralStorage.h_car-sp.getHeight()*0.85f>sp.getY()){
                // squares already past the car can no longer collide
            }else {
                // A circle whose y falls below h_car minus its height has passed the car without
                // being collected; this ends the run whatever its lane and makes it blink.
                if (type == 1 && sp.getY() < GeneralStorage.h_car - sp.getHeight()) {
                    RunningUpdate.finish = true;
                    RunningUpdate.finish_cause_of_circle = true;
                    RunningUpdate.position_circle_finish = position;
                    parpadear_bool = true;
                } else if ((sp.getX() <= GeneralStorage.car.sp.getX() && sp.getX() + sp.getWidth() >=GeneralStorage.car.sp.getX())
                        || (GeneralStorage.car.sp.getX()<=sp.getX() && GeneralStorage.car.sp.getX()+GeneralStorage.width_car>=sp.getX())){
                    // Requires the car's right edge to reach more than 40% of the figure's width
                    // past the figure's left edge, or the figure's right edge to reach that far
                    // past the car's left edge.
                    if ((GeneralStorage.car.sp.getX()+GeneralStorage.width_car-sp.getX()>sp.getWidth()*0.4)||(sp.getX()+sp.getWidth()-GeneralStorage.car.sp.getX()>sp.getWidth()*0.4)){
                        // A circle counts once its top is at or below the car's top; a square
                        // crashes once its bottom is at least 15% of its height below the car's
                        // top.
                        if (type == 1 && sp.getY()<=GeneralStorage.car.sp.getY()+GeneralStorage.height_car-sp.getHeight()) {
                            collect_circle();
                        } else if (type == 2 && sp.getY()<=GeneralStorage.car.sp.getY()+GeneralStorage.height_car-sp.getHeight()*0.15f) {
                            square_collision();
                        }
                    }
                }
            }
        }
    }

    public void collect_circle(){
        // Clearing moving removes the circle from later checks and drawing, so it scores only
        // once.
        moving = false;
        RunningUpdate.score++;
        if(GeneralStorage.prefs.getInteger("sound",1)==1) {
            GeneralStorage.sound_ok.play();
        }
    }

    public void square_collision(){
        RunningUpdate.finish = true;
        RunningUpdate.finish_cause_of_circle = false;
        GeneralStorage.particles.setPosition(sp.getX()+sp.getWidth()/2,sp.getY());
        GeneralStorage.particles.start();
        moving = false;
        if(GeneralStorage.prefs.getInteger("sound",1)==1) {
            GeneralStorage.sound_crash.play();
        }
    }

    public void draw(){
        if (moving){
            if (parpadear_bool){
                // During game over the figure is visible only within 0.2–0.4, 0.6–0.8, 1.0–1.2 and
                // 1.4–1.6 seconds of GameOverUpdate.time, which gives four blinks.
                if ((GameOverUpdate.time>= 0.2 && GameOverUpdate.time<= 0.4) || (GameOverUpdate.time>= 0.6 && GameOverUpdate.time<= 0.8) ||
                        (GameOverUpdate.time>= 1 && GameOverUpdate.time<= 1.2) || (GameOverUpdate.time>= 1.4 && GameOverUpdate.time<= 1.6)){
                    sp.draw(GeneralStorage.batch);
                }
            }else{
                sp.draw(GeneralStorage.batch);
            }
        }
    }
}
