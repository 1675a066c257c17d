/*
 * Drives the main menu each frame. A touch starting arms a tap, and the frame the finger lifts
 * decides which button was hit and acts on it. The actions are starting a 2- or 3-lane game,
 * toggling music or sound preferences, rating, picking a subject or topic, and resetting best
 * scores. Subject, topic and question lists come from the Kids database through listener callbacks
 * into static fields. Each callback chains to the next load: subjects load first, then the first
 * subject's topics, and questions load when play is pressed. getQuestion serves questions to the
 * running game.
 */
package net.ixreren.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.Random;

import net.ixreren.impossiblecar.AndroidLauncher;
import net.ixreren.impossiblecar.GameScreen;
import net.ixreren.storage.GeneralStorage;
import net.ixreren.storage.MenuStorage;
import net.alreren.data.Kids;
import net.alreren.data.KidsDBListener;
import net.alreren.data.Question;

/**
 * One instance, Impl, is passed to every database load call, so all results land in the shared
 * static fields below.
 */
public class MenuUpdate implements KidsDBListener
{
    /**
     * first is true while no tap is in progress. On the frame a touch begins it records the start
     * point and turns false, and the release frame uses !first to know a tap happened.
     */
    public static boolean pressed,first=true;
    public static int first_x,first_y;
    /**
     * Set to null whenever the subject or topic changes, so the next press of play requests
     * questions for the new selection.
     */
    private static ArrayList<Question> m_Questions=null;
    /**
     * These stay null until the database callbacks deliver them; the play, subject and topic
     * buttons ignore taps while their list is null.
     */
    private static ArrayList<String> m_Subjects=null,
            m_Topics=null;
    /**
     * Indexes into m_Subjects and m_Topics; each is reset to 0 whenever its list is replaced.
     */
    private static int m_SelSubject=0,m_SelTopic=0;
    private static Kids m_DB=new Kids();
    private static MenuUpdate Impl=new MenuUpdate();

    /**
     * This block comes after the field initializers, so m_DB and Impl already exist when
     * LoadSubjects runs. If the callback fires during that call, the null initializers of the
     * lists have already run and cannot overwrite its result.
     */
    static
    {
        LoadSubjects();
    }

    /**
     * Buttons react to the finger every frame, but actions fire only on the release frame of a
     * tap.
     */
    public static void update() {
        pressed= Gdx.input.isTouched();
        if(pressed&&first){
            first_x=Gdx.input.getX();
            first_y=Gdx.input.getY();
            first=false;
        }

        // This branch runs on a release frame before the code below resets first, so !first still
        // reports a tap that just ended.
        if(!pressed){
            if(!first){
                // Play needs the topic list, since LoadQuestions reads m_Topics at the selected
                // index.
                if(MenuStorage.play_button_2.isPressed() && m_Topics!=null)
                {
                    RunningUpdate.lanes = 2;
                    // The game is set up before the state change so HIDING_MENU and the fade-in
                    // work from fresh game values.
                    RunningUpdate.initialize_game();
                    GameScreen.state = GameScreen.GameState.HIDING_MENU;
                    HidingMenuUpdate.alpha = 1;
                    first = true;
                    // restore_sizes resets every menu button through restore_size before the menu
                    // is left.
                    restore_sizes();

                    //Load the questions if needed
                    if(m_Questions==null)
                        LoadQuestions();
                }
                else if(MenuStorage.play_button_3.isPressed() && m_Topics!=null)
                {
                    RunningUpdate.lanes = 3;
                    RunningUpdate.initialize_game();
                    GameScreen.state = GameScreen.GameState.HIDING_MENU;
                    HidingMenuUpdate.alpha = 1;
                    first = true;
                    restore_sizes();
                    // Questions are requested after the game starts, so getQuestion returns null
                    // until QuestionsLoaded fires.
                    if(m_Questions==null)
                        LoadQuestions();
                }
                else if(MenuStorage.rate_button.isPressed())
                {
                    GameScreen.actionResolver.rate();
                }
                else if(MenuStorage.music_button.isPressed())
                {
                    // The preference defaults to 1 when absent, so music counts as on. flush
                    // writes the change at once, and the button texture and playback follow the
                    // new value.
                    if(GeneralStorage.prefs.getInteger("music",1)==1)
                    {
                        GeneralStorage.prefs.putInteger("music",0);
                        GeneralStorage.prefs.flush();
                        MenuStorage.music_button.sp.setTexture(MenuStorage.music_off_texture);
                        GeneralStorage.background_music.pause();
                    }
                    else
                    {
                        GeneralStorage.prefs.putInteger("music",1);
                        GeneralStorage.prefs.flush();
                        MenuStorage.music_button.sp.setTexture(MenuStorage.music_on_texture);
                        GeneralStorage.background_music.play();
                    }
                }
                else if(MenuStorage.sound_button.isPressed())
                {
                    // Only the stored preference and the icon change here; this method does not
                    // start or stop any sound.
                    if(GeneralStorage.prefs.getInteger("sound",1)==1)
                    {
                        GeneralStorage.prefs.putInteger("sound",0);
                        GeneralStorage.prefs.flush();
                        MenuStorage.sound_button.sp.setTexture(MenuStorage.sound_off_texture);
                    }
                    else
                    {
                        GeneralStorage.prefs.putInteger("sound",1);
                        GeneralStorage.prefs.flush();
                        MenuStorage.sound_button.sp.setTexture(MenuStorage.sound_on_texture);
                    }
                }
                else if(MenuStorage.subjects_button.isPressed() && m_Subjects!=null)
                {
                    // AlertDialog must be built on Android's main thread, while this update runs
                    // on libGDX's render thread, so the dialog code is posted to the main looper.
                    Runnable exe = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The array is sized to the list so toArray fills it rather than
                            // allocating a new one.
                            String[] list = new String[m_Subjects.size()];

                            AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.MainContext());
                            builder.setTitle("Pick a Subject");
                            // The current selection is pre-checked; which is the tapped row's
                            // index into m_Subjects.
                            builder.setSingleChoiceItems(m_Subjects.toArray(list), m_SelSubject, new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // A new subject clears topic and question state and requests
                                    // that subject's topics; until TopicsLoaded fires, the play
                                    // and topic buttons do nothing.
                                    m_SelSubject = which;
                                    m_SelTopic=0;
                                    m_Topics=null;
                                    m_Questions=null;
                                    LoadTopics();
                                    dialog.dismiss();
                                }
                            });

                            builder.create();
                            builder.show();
                        }
                    };
                    new Handler(Looper.getMainLooper()).post(exe);
                }
                else if(MenuStorage.topics_button.isPressed() && m_Topics!=null)
                {
                    Runnable exe = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            String[] list = new String[m_Topics.size()];

                            AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.MainContext());
                            builder.setTitle("Pick a Topic");
                            builder.setSingleChoiceItems(m_Topics.toArray(list), m_SelTopic, new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    // Clearing m_Questions makes the next press of play load
                                    // questions for the newly chosen topic.
                                    m_SelTopic = which;
                                    m_Questions=null;
                                    dialog.dismiss();
                                }
                            });

                            builder.create();
                            builder.show();
                        }
                    };
                    new Handler(Looper.getMainLooper()).post(exe);
                }
                else if(MenuStorage.reset_button.isPressed())
                {
                    // Both best scores are cleared and saved before the dialog is posted; the
                    // dialog only reports the reset.
                    GeneralStorage.prefs.putInteger("best2", 0);
                    GeneralStorage.prefs.putInteger("best3", 0);
                    GeneralStorage.prefs.flush();

                    Runnable exe = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.MainContext());
                            builder.setTitle("Scores Reset");
                            builder.setMessage("The High Scores have been reset for this device.");
                            builder.setPositiveButton("OK",new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            });
                            builder.create();
                            builder.show();
                        }
                    };
                    new Handler(Looper.getMainLooper()).post(exe);

                }
            }
        }
        else{
            // While the finger is down, each button gets the touch position and frame time through
            // increase_or_decrease.
            MenuStorage.play_button_2.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            MenuStorage.play_button_3.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            MenuStorage.rate_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            MenuStorage.music_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            MenuStorage.sound_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            MenuStorage.reset_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            MenuStorage.subjects_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
            MenuStorage.topics_button.increase_or_decrease(Gdx.input.getX(),Gdx.input.getY(), Gdx.graphics.getDeltaTime());
        }

        // This runs after the release checks above, so first returns to true only once they have
        // seen the completed tap.
        if(!pressed){
            MenuStorage.play_button_2.decrease_size(Gdx.graphics.getDeltaTime());
            MenuStorage.play_button_3.decrease_size(Gdx.graphics.getDeltaTime());
            MenuStorage.rate_button.decrease_size(Gdx.graphics.getDeltaTime());
            MenuStorage.music_button.decrease_size(Gdx.graphics.getDeltaTime());
            MenuStorage.sound_button.decrease_size(Gdx.graphics.getDeltaTime());
            MenuStorage.reset_button.decrease_size(Gdx.graphics.getDeltaTime());
            MenuStorage.subjects_button.decrease_size(Gdx.graphics.getDeltaTime());
            MenuStorage.topics_button.decrease_size(Gdx.graphics.getDeltaTime());
            first=true;
        }
    }


    /**
     * Calls restore_size on every menu button before the menu is left.
     */
    public static void restore_sizes(){
        MenuStorage.play_button_2.restore_size();
        MenuStorage.play_button_3.restore_size();
        MenuStorage.rate_button.restore_size();
        MenuStorage.music_button.restore_size();
        MenuStorage.sound_button.restore_size();
        MenuStorage.reset_button.restore_size();
        MenuStorage.subjects_button.restore_size();
        MenuStorage.topics_button.restore_size();
    }

    private static void LoadSubjects()
    {
        m_DB.LoadSubjectList(Impl);
    }

    /**
     * Reads m_Subjects at m_SelSubject, so it must run only after SubjectsLoaded has stored the
     * list.
     */
    private static void LoadTopics()
    {
        m_DB.LoadTopicList(m_Subjects.get(m_SelSubject), Impl);
    }

    /**
     * Reads m_Topics at m_SelTopic; the play branches call it only when m_Topics is non-null.
     */
    private static void LoadQuestions()
    {
        m_DB.LoadQuestionList(m_Topics.get(m_SelTopic), Impl);
    }


    /**
     * A new subject list resets both selections and chains straight into loading the first
     * subject's topics.
     */
    @Override
    public void SubjectsLoaded(ArrayList<String> subjects)
    {
        m_Subjects=subjects;
        m_SelSubject = 0;
        m_SelTopic=0;
        LoadTopics(); //loads the topics of the first subject
    }

    @Override
    public void TopicsLoaded(ArrayList<String> topics)
    {
        m_Topics=topics;
        m_SelTopic=0;
    }

    @Override
    public void QuestionsLoaded(ArrayList<Question> questions)
    {
        m_Questions=questions;
    }

    /**
     * Returns null while no questions are loaded or the list is empty. Otherwise it picks one
     * uniformly at random, for example index 0 to 4 for five questions.
     */
    public static Question getQuestion()
    {
        if(m_Questions==null || m_Questions.isEmpty())
            return null;

        Random r=new Random();
        return m_Questions.get(r.nextInt(m_Questions.size()));
    }
}
