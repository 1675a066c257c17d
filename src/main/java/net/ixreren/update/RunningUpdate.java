/*
 * Runs one frame of the car game, keeping all round state in static fields that other screens read
 * and write. update() counts active pointers and turns each new touch into a pause or a lane
 * change. It then moves the car and figures, launches the next figure, checks collisions, switches
 * to TRIVIA on finish, and retunes the fall speed from the score. initialize_game() or
 * continue_game() must run before update(), because they set lane positions, fall speed,
 * separation and the first moving figure. finish_game() saves a best score for each lane count and
 * opens the game-over menu.
 */
package net.ixreren.update;

import com.badlogic.gdx.Gdx;

import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.storage.GameOverMenuStorage;
import net.ixreren.storage.GeneralStorage;

public class RunningUpdate {
				public static boolean finish,first=true,finish_cause_of_circle,pressed;
				public static int score,color,best;
				public static int lanes,acumulator,last_amount_touchs=0,current_amount_touchs,position_circle_finish,last_sent;
				public static float time_fall=1.8f,pixels_second,separation;
				public static int first_x,first_y;
				public static Integer[] positions;
				
				public static void update(){
								// Counts consecutive touched pointer indices from zero, stopping
								// at the first untouched one; acumulator is zeroed at the end of
								// each update so the count starts fresh.
								while (Gdx.input.isTouched(acumulator))
												acumulator++;
								
								current_amount_touchs=acumulator;
								// Only pointers above last frame's count are handled, so a held
								// finger acts once: with last 1 and current 2, only pointer 1 is
								// processed.
								for(int i=last_amount_touchs;i<current_amount_touchs;++i)

									//PRESED PAUSE BUTTON
									if(Gdx.input.getX(i)>=GeneralStorage.pause_sprite.getX()&&Gdx.input.getX(i)<=GeneralStorage.pause_sprite.getX()+GeneralStorage.pause_sprite.getWidth()&&
													Gdx.input.getY(i)>=GeneralStorage.h-GeneralStorage.pause_sprite.getY()-GeneralStorage.pause_sprite.getHeight()&&Gdx.input.getY(i)<=GeneralStorage.h-GeneralStorage.pause_sprite.getY()){
										// The bounds test flips the sprite's bottom-up Y with h,
										// because touch Y grows downward.
										GameScreen.state = GameScreen.GameState.PAUSE;

								}else if(Gdx.input.getX(i)<=GeneralStorage.w*0.5){
													// A touch exactly at the midpoint matches this
													// left-side branch first, so the right-side branch
													// never sees it.
													GeneralStorage.car.change_side(true);

												
								}else if(Gdx.input.getX(i)>=GeneralStorage.w*0.5){

													GeneralStorage.car.change_side(false);

												
								}



								GeneralStorage.car.move();
								move_figures();
								put_new_figures_in_movement();
								last_amount_touchs=current_amount_touchs;

								acumulator=0;

								for(int i=0;i<GeneralStorage.figures.length;i++){

												GeneralStorage.figures[i].check_colision(); 
								}
								// Read after the collision checks, so a finish flagged this frame
								// switches to TRIVIA in the same frame.
								if(finish)
									GameScreen.state = GameScreen.GameState.TRIVIA;


								increase_difficulty();
		}

		public static void initialize_game(){
						// randomNum is inclusive at both ends, so any car texture index can be
						// picked.
						color=RunningUpdate.randomNum(0, GeneralStorage.car_textures.size()-1);

						score=0;
						// Any lane count other than 2 gets the three-lane road and positions.
						if(lanes==2){
								GeneralStorage.background_game.setTexture(GeneralStorage.road2);
								positions=GeneralStorage.positions2;
						}else{
								GeneralStorage.background_game.setTexture(GeneralStorage.road3);
								positions=GeneralStorage.positions3;
						}
						GeneralStorage.car.initialice_car();
						acumulator=0;
						time_fall=1.8f;
						// Speed is the drop from h to the car height over time_fall; with h 800
						// and h_car 100 that is 700/1.8, about 389 pixels per second.
						pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;
						last_sent=0;
						separation = GeneralStorage.h*0.3f;
						GeneralStorage.figures[0].initialice();

						for(int i=1;i<GeneralStorage.figures.length;i++)
								GeneralStorage.figures[i].moving=false;

						finish=false;
						// Vertically centres the pause sprite against the score text's height just
						// below 96% of the screen.
						GeneralStorage.pause_sprite.setPosition(GeneralStorage.pause_sprite.getX(), (GeneralStorage.h*0.96f)-(GeneralStorage.scoreFont.getBounds(String.valueOf(score)).height-GeneralStorage.pause_sprite.getHeight())/2f-GeneralStorage.pause_sprite.getHeight());
				}
				
				/**
				 * Same reset as initialize_game, but score, color, road texture and positions
				 * carry over.
				 */
				public static void continue_game(){

								GeneralStorage.car.initialice_car();
								acumulator=0;
								time_fall=1.8f;
								pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;
								last_sent = 0;
								separation = GeneralStorage.h*0.3f;
								GeneralStorage.figures[0].initialice();
								for(int i=1;i<GeneralStorage.figures.length;i++)
										GeneralStorage.figures[i].moving=false;

								finish=false;
								GeneralStorage.pause_sprite.setPosition(GeneralStorage.pause_sprite.getX(), (GeneralStorage.h*0.96f)-(GeneralStorage.scoreFont.getBounds(String.valueOf(score)).height-GeneralStorage.pause_sprite.getHeight())/2f-GeneralStorage.pause_sprite.getHeight());
				}
				
				public static void move_figures(){

								for(int i=0;i<GeneralStorage.figures.length;i++)
												GeneralStorage.figures[i].move();
				}
				
				public static void put_new_figures_in_movement(){
					
					// The next figure launches once the last one launched falls below h minus
					// separation and width_car; indices cycle 0, 1, 2.
					if(GeneralStorage.figures[last_sent].sp.getY()<=GeneralStorage.h-separation-GeneralStorage.width_car){	
								
								if(last_sent<2){
									GeneralStorage.figures[last_sent+1].initialice();
									last_sent++;
								}else{
									GeneralStorage.figures[0].initialice();
									last_sent=0;
								}
					}
					
				}
		
				public static void finish_game(){
						
						if(lanes==2){
							// Best scores are kept separately under best2 and best3, and
							// preferences are flushed only when the record is beaten.
							if(RunningUpdate.score>GeneralStorage.prefs.getInteger("best2",0)){
								GeneralStorage.prefs.putInteger("best2", RunningUpdate.score);
								GeneralStorage.prefs.flush();
								
							}
								best = GeneralStorage.prefs.getInteger("best2",0);
						}else {
							if(RunningUpdate.score>GeneralStorage.prefs.getInteger("best3",0)){
								GeneralStorage.prefs.putInteger("best3", RunningUpdate.score);
								GeneralStorage.prefs.flush();
								
							}
								best = GeneralStorage.prefs.getInteger("best3",0);
						}
						// Resets the game-over timer and makes the menu buttons fully opaque
						// before the state changes.
						GameOverUpdate.time=0;
						GameOverMenuStorage.replay_button.changeAlpha(1);
						GameOverMenuStorage.home_button.changeAlpha(1);
						GameOverMenuStorage.share_button.changeAlpha(1);
						GameOverMenuUpdate.restore_sizes();	//back from where HidingGameOverMenuUpdate slid them
						GameScreen.state = GameScreen.GameState.GAMEOVER;
						Gdx.app.log("valor", String.valueOf(GameOverMenuStorage.replay_button.sp.getY()));
				}
				
			 
				
				public static void increase_difficulty(){
								// Thresholds run from highest down, so a score of 50 gets 1.3;
								// below 5 the current time_fall is left as it is.
								if(score>=300){
												time_fall=0.950f;
												pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;																							
								}else if(score>=150){
									time_fall=1f;					
									pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;
								
								}else if(score>=100){
									time_fall=1.1f;					
									pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;
								
								}else if(score>=75){
									time_fall=1.2f;					
									pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;
								
								}else if(score>=45){
									time_fall=1.3f;
									pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;

								}else if(score>=30){
									time_fall=1.45f;
									pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;
								
								}else if(score>=15){
									time_fall=1.6f;
									pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;								
								
								}else if(score>=5){
									time_fall=1.7f;
									pixels_second=(GeneralStorage.h-GeneralStorage.h_car)/time_fall;								
							}
				}				
	
		 //GENERATOR OF RANDOM NUMBERS
		 public static int randomNum(int start,int limit){
		    // The range includes both ends: randomNum(0,3) floors random*4, giving 0 to 3.
		    return (int) Math.floor(Math.random()*(limit-start+1)+start);
		 }
}
