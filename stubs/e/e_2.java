// Stand-in for the drawer toggle's arrow icon: three solid bars that keep the drawer's position.
package e;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class e_2 extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final int size;

    // 0 while the drawer is closed, 1 when it is open.
    public float position;

    public e_2(Context context) {
        // Tinted like the other toolbar icons of the theme.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        paint.setColor(attrs.getColor(0, Color.WHITE));
        attrs.recycle();
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public final void setPosition(float position) {
        this.position = position;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float half = bounds.height() / 24f;
        float left = bounds.left + bounds.width() / 8f;
        float right = bounds.right - bounds.width() / 8f;
        for (int i = 1; i <= 3; i++) {
            float centre = bounds.top + bounds.height() * i / 4f;
            canvas.drawRect(left, centre - half, right, centre + half, paint);
        }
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
