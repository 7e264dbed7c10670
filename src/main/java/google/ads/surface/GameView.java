/*
 * Shows an off-screen bitmap on a SurfaceView. Callers draw into the bitmap returned by getBitmap,
 * then call render to copy it to the screen. The surface callbacks keep the ready flag in step
 * with the surface's lifetime, so render only draws while a surface exists.
 */
package google.ads.surface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

    private int width;
    private int height;
    private int format;
    private SurfaceHolder holder;
    private Bitmap bitmap;  // buffer
    private boolean ready = false;

    public GameView(Context context, int w, int h, Bitmap.Config config) {
        super(context);
        width = w;
        height = h;
        // The pixel format is fixed to RGB_565 whatever the bitmap's config, and it is applied in
        // surfaceCreated.
        format = PixelFormat.RGB_565;

        holder = getHolder();
        holder.addCallback(this);

        bitmap = Bitmap.createBitmap(w, h, config);
    }

    public final boolean render(int left, int top, int right, int bottom) {
        if (ready) {
            // Only the given rectangle is locked as dirty; the whole bitmap is drawn at the
            // origin, and false is returned when the surface is absent or the lock fails.
            Canvas canvas = holder.lockCanvas(new Rect(left, top, right, bottom));
            if (canvas != null) {
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                holder.unlockCanvasAndPost(canvas);
                return true;
            }
        }
        return false;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Redraws using the size given at construction, not the new w and h passed in.
        render(0, 0, width, height);  // update screen
        Log.d("GameView", "Update: width:" + width + " height:" + height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        holder.setFormat(format);
        ready = true;
        Log.d("GameView", "surfaceCreated: width:" + width + " height:" + height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ready = false;
    }

}
