// Stand-in for the drawer toggle's arrow icon: one solid bar that keeps the drawer's position.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class DrawerArrowDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final int size;

    // 0 while the drawer is closed, 1 when it is open.
    public float progress;

    public DrawerArrowDrawable(Context context) {
        // White, like the toolbar's other words and icons.
        paint.setColor(Color.WHITE);
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public final void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        // One bar is drawn whatever the progress, unlike AppCompat's DrawerArrowDrawable, which
        // draws three bars that turn into an arrow as progress goes from 0 to 1.
        Rect bounds = getBounds();
        canvas.drawRect(bounds.left + bounds.width() / 8f, bounds.top + bounds.height() * 3 / 8f,
                bounds.right - bounds.width() / 8f, bounds.bottom - bounds.height() * 3 / 8f, paint);
    }

    @Override
    public final int getIntrinsicWidth() {
        return size;
    }

    @Override
    public final int getIntrinsicHeight() {
        return size;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
