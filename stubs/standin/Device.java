// Stand-in for the phone's GPU and libGDX's native code, which no JVM here can run:
// GL20/GL10 do nothing, SpriteBatch draws nothing, FreeTypeFontGenerator gives fonts
// that draw nothing, and Texture reads its file (a missing asset fails) and takes its
// size from the PNG header. Android's media player gets media info from Robolectric,
// an hour long: no play here reaches its end. On each loop of a looping player
// Robolectric's ShadowMediaPlayer posts the next completion twice, so with its default
// of one second the looping music's pending events would double every second and flood
// the main looper after about 20 s of play.
package standin;

import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.nio.ByteBuffer;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.mockito.MockedConstruction;
import org.robolectric.shadows.ShadowMediaPlayer;

public class Device implements AutoCloseable {
    public final GL10 gl10 = mock(GL10.class);
    private final List<MockedConstruction<?>> constructions;

    static {
        GdxNativesLoader.disableNativesLoading = true;
    }

    public Device() {
        Gdx.gl = Gdx.gl20 = mock(GL20.class);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        constructions = List.of(
                mockConstruction(Texture.class, (texture, context) -> {
                    Object source = context.arguments().get(0);
                    FileHandle file = source instanceof String ? Gdx.files.internal((String) source) : (FileHandle) source;
                    ByteBuffer png = ByteBuffer.wrap(file.readBytes());
                    when(texture.getWidth()).thenReturn(png.getInt(16));
                    when(texture.getHeight()).thenReturn(png.getInt(20));
                }),
                mockConstruction(SpriteBatch.class),
                mockConstruction(FreeTypeFontGenerator.class, withSettings().defaultAnswer(RETURNS_DEEP_STUBS)));
    }

    @Override
    public void close() {
        constructions.forEach(MockedConstruction::close);
    }
}
