/*
 * Starts the game on Android. onCreate stores the activity in a static field, then hands libGDX a
 * GameScreen that gets this activity as its ActionResolver, so game code can open the store page
 * or share a score through it.
 */
package net.ixreren.impossiblecar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements ActionResolver {
    /**
     * Set in onCreate, so MainContext returns null if it is called before the activity is created.
     */
    private static AndroidLauncher launcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = this;
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initialize(new GameScreen(this), config);
    }

    public static Context MainContext() {
        return launcher;
    }

    @Override
    public void rate() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    @Override
    public void share(Integer value) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "I scored " + value + " in Impossible Car!");
        startActivity(Intent.createChooser(intent, "Share your score"));
    }
}
