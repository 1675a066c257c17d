/*
 * Moves a sprite car sideways between lane x positions from RunningUpdate.positions and tilts it
 * while it travels. initialice_car must run first, since it sets the lane gap and speed that move
 * and rotate use. change_side only picks the new lane; each frame, move steps toward that x,
 * snapping on arrival, then calls rotate.
 */
package net.ixreren.impossiblecar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

import net.ixreren.storage.GeneralStorage;
import net.ixreren.update.RunningUpdate;

public class Car {
    /**
     * Index into RunningUpdate.positions of the target lane; move and rotate act only for indices
     * 0, 1 and 2.
     */
    int movement;
    /**
     * Set in initialice_car as distance_x / time_move, so one lane change lasts time_move seconds;
     * for example, a 200 px gap gives about 1111 px per second.
     */
    float pixels_per_second;
    float x_destination;
    float distance_x;
    float time_move = 0.18f;
    float rotation_max = 110;
    public Sprite sp;

    public Car(){
        sp = new Sprite (GeneralStorage.car_textures.get(0));
        sp.setSize(GeneralStorage.width_car,GeneralStorage.height_car);
    }

    public void move(){
        float delta = Gdx.graphics.getDeltaTime();
        // Lane 0 is reached only by moving left and lane 2 only by moving right, while lane 1 can
        // be approached from either side; each step snaps to x_destination rather than
        // overshooting it.
        if (movement == 0 && sp.getX() != x_destination){
            if (sp.getX() - pixels_per_second *delta < x_destination){
                sp.setPosition(x_destination,sp.getY());
            }else{
                sp.setPosition(sp.getX()- pixels_per_second*delta,sp.getY());
            }
        }else if (movement == 1 && sp.getX() != x_destination) {
            if (sp.getX() < x_destination) {
                if (sp.getX() + pixels_per_second * delta > x_destination) {
                    sp.setPosition(x_destination, sp.getY());
                } else {
                    sp.setPosition(sp.getX() + pixels_per_second * delta, sp.getY());
                }
            }else{
                if (sp.getX() - pixels_per_second *delta < x_destination){
                    sp.setPosition(x_destination,sp.getY());
                }else{
                    sp.setPosition(sp.getX()- pixels_per_second*delta,sp.getY());
                }
            }
        }else if (movement == 2 && sp.getX() != x_destination){
            if (sp.getX() + pixels_per_second*delta > x_destination){
                sp.setPosition(x_destination,sp.getY());
            }else{
                sp.setPosition(sp.getX()+ pixels_per_second*delta,sp.getY());
            }
        }
        sp.setOriginCenter();
        rotate();
    }

    public void change_side(boolean left){
        if (left){
            if (movement != 0){
                movement--;
            }
        }else{
            // The index stays between 0 and the last lane, so a press toward an edge the car is
            // already at does nothing.
            if (movement != RunningUpdate.positions.length-1) {
                movement++;
            }
        }
        x_destination = RunningUpdate.positions[movement];
    }

    public void rotate(){
        // Sprite.rotate adds to the current angle, so the angle is reset first; without this the
        // tilt would build up frame after frame.
        sp.setRotation(0);

        if (movement == 0 && sp.getX() != x_destination){
            // With gap D and remaining distance d, far from the target the angle is
            // rotation_max*(1-(d+D/2)/(2D)) and near it rotation_max*d/(2D); for example, D=200
            // and d=150 give 41.25 degrees, and d=50 gives 13.75.
            if (sp.getX()-x_destination>distance_x/2){
                sp.rotate(rotation_max*(1-(sp.getX()-x_destination+distance_x/2)/distance_x/2));
            }else{
                sp.rotate(rotation_max*(sp.getX()-x_destination)*100/distance_x/2/100);
            }
        }else if (movement == 1 && sp.getX() != x_destination){
            // When the car approaches from the left, the same formulas are negated, so it leans
            // the other way.
            if (sp.getX() < x_destination){
                if (x_destination-sp.getX() > distance_x/2){
                    sp.rotate(-(rotation_max*(1-(x_destination-sp.getX()+distance_x/2)/distance_x/2)));
                }else{
                    sp.rotate(-(rotation_max*(x_destination-sp.getX())*100/distance_x/2/100));
                }
            }else{
                if (sp.getX()-x_destination>distance_x/2){
                    sp.rotate(rotation_max*(1-(sp.getX()-x_destination+distance_x/2)/distance_x/2));
                }else{
                    sp.rotate(rotation_max*(sp.getX()-x_destination)*100/distance_x/2/100);
                }
            }
        }else if (movement == 2 && sp.getX() != x_destination){
            if (sp.getX()-x_destination>distance_x/2){
                sp.rotate(rotation_max*(1-(sp.getX()-x_destination+distance_x/2)/distance_x/2));
            }else{
                sp.rotate(rotation_max*(sp.getX()-x_destination)*100/distance_x/2/100);
            }
        }
    }

    public void initialice_car(){
        sp.setTexture(GeneralStorage.car_textures.get(RunningUpdate.color));
        x_destination = RunningUpdate.positions[0];
        movement = 0;
        // The lane gap is measured between the first two positions, so at least two lanes are
        // needed.
        distance_x = RunningUpdate.positions[1]-x_destination;
        pixels_per_second = distance_x/time_move;
        sp.setPosition(x_destination,GeneralStorage.h_car);
        sp.setRotation(0);

    }
}
