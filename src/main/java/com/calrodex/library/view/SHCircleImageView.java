/*
 * Draws the current image as a circle centered in the padded area, scaled to cover the inner
 * circle and cropped at its edge, with an optional stroke ring outside it. onDraw gets a Bitmap
 * through __getBitmap, maps it with a shader matrix, then strokes the border; the two setters only
 * store values and invalidate.
 */
package com.calrodex.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片控件：把当前图片居中裁剪后画成圆形，边框宽度大于0时在外圈画边框。
 * 边框由图片加载策略（WZPGlildeStrategy）根据加载参数设置。
 */
public class SHCircleImageView extends ImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();

    private int mBorderWidth = 0;//边框宽度，像素
    private int mBorderColor = Color.BLACK;

    /**
     * 缓存：当前图片对应的Bitmap，图片换了才重新生成
     */
    private Drawable mCachedDrawable;
    /**
     * Only filled for non-bitmap drawables; reused while getDrawable returns the same object.
     */
    private Bitmap mCachedBitmap;

    public SHCircleImageView(Context context) {
        this(context, null);
    }

    public SHCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SHCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 边框宽度，单位像素，0表示无边框
     */
    public void setBorderWidth(int borderWidth) {
        this.mBorderWidth = borderWidth;
        invalidate();
    }

    /**
     * 边框颜色（颜色值）
     */
    public void setBorderColor(int borderColor) {
        this.mBorderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn until the view has room inside its padding.
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;

        Bitmap bitmap = __getBitmap(drawable);
        if (bitmap != null) {
            float innerRadius = radius - mBorderWidth;
            float diameter = innerRadius * 2;
            // Cover scaling: the larger ratio fills the inner circle on both axes. With a 200x200
            // view, border 4 and a 400x300 image, the inner radius is 96, diameter 192, scale is
            // max(0.48, 0.64) = 0.64, giving 256x192 shifted 28 px left so the sides are clipped.
            float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mShaderMatrix.setScale(scale, scale);
            mShaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f,
                    cy - bitmap.getHeight() * scale / 2f);
            shader.setLocalMatrix(mShaderMatrix);
            mBitmapPaint.setShader(shader);
            canvas.drawCircle(cx, cy, innerRadius, mBitmapPaint);
        }
        if (mBorderWidth > 0) {
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            // A stroke is centered on its path, so radius minus half the width puts it flush with
            // the view edge: border 4 on radius 100 strokes at 98, covering 96 to 100, just
            // outside the image.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }

    /**
     * 取得图片对应的Bitmap：BitmapDrawable直接取，其他Drawable按自身大小画到一张Bitmap上
     */
    private Bitmap __getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == mCachedDrawable && mCachedBitmap != null) {
            return mCachedBitmap;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size, such as a plain color, are rendered at the view's
        // size, at least 1x1 so createBitmap accepts it.
        if (w <= 0 || h <= 0) {
            w = Math.max(getWidth(), 1);
            h = Math.max(getHeight(), 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect oldBounds = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        // Old bounds are restored so drawing into the cache does not change how the drawable is
        // laid out elsewhere.
        drawable.setBounds(oldBounds);
        mCachedDrawable = drawable;
        mCachedBitmap = bitmap;
        return bitmap;
    }
}
