// Stand-in for the device's EGL probe: Robolectric has no EGL natives, so
// AndroidGraphics.checkGL20() answers that OpenGL ES 2.0 is there, as on the phone.
package standin;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        // Always true, unlike libGDX, which queries EGL for an ES 2.0 config.
        return true;
    }
}
