/*
 * Checks that GameView copies its bitmap to the surface only between surfaceCreated and
 * surfaceDestroyed. A Robolectric shadow swaps in a holder whose canvas draws into a 4x2 screen
 * bitmap, clipped to the requested dirty rectangle.
 */
package google.ads.surface;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameViewTest {

    @Implements(SurfaceView.class)
    public static class ShadowScreen extends ShadowSurfaceView {
        final Bitmap screen = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas(Rect dirty) {
                Canvas canvas = new Canvas(screen);
                // The clip makes only the dirty region reach the screen, so pixels outside it stay
                // 0.
                canvas.clipRect(dirty);
                return canvas;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    private final GameView view = new GameView(RuntimeEnvironment.getApplication(), 4, 2, Bitmap.Config.RGB_565);

    @Test
    @Config(shadows = ShadowScreen.class)
    public void rendersTheBufferWhileTheSurfaceExists() {
        new Canvas(view.getBitmap()).drawColor(Color.RED);
        view.getBitmap().setPixel(3, 1, Color.BLUE);
        ShadowScreen shadow = Shadow.extract(view);
        // The surface has not been created yet, so render reports false.
        assertFalse(view.render(0, 0, 4, 2));

        shadow.holder.setFormat(PixelFormat.RGBA_8888);
        view.surfaceCreated(shadow.holder);
        // The requested format follows the view's RGB_565 buffer, not the RGBA_8888 format set on
        // the holder.
        assertEquals(PixelFormat.RGB_565, shadow.holder.getRequestedFormat());
        // The rectangle (2,1)-(4,2) covers only x 2..3 on row 1, so blue (3,1) is copied and (1,1)
        // stays 0.
        assertTrue(view.render(2, 1, 4, 2));
        assertEquals(Color.BLUE, shadow.screen.getPixel(3, 1));
        assertEquals(0, shadow.screen.getPixel(1, 1));

        shadow.holder.emitSurfaceChanged(PixelFormat.RGB_565, 1, 1);
        // After the surface change, (1,1) holds red, so the view redraws beyond the earlier dirty
        // rectangle.
        assertEquals(Color.RED, shadow.screen.getPixel(1, 1));

        view.surfaceDestroyed(shadow.holder);
        assertFalse(view.render(0, 0, 4, 2));
    }

    @Test
    public void postsNothingWhenTheHolderGivesNoCanvas() {
        // Without the shadow, this holder yields no canvas, so render still reports false after
        // surfaceCreated.
        view.surfaceCreated(view.getHolder());
        assertFalse(view.render(0, 0, 4, 2));
    }
}
