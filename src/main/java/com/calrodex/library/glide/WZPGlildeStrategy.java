package com.calrodex.library.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calrodex.library.view.SHCircleImageView;

/**
 * 基于Glide 3.x的图片加载策略：占位图/失败图、圆形（可带边框）、dp圆角。
 * 目标控件是SHCircleImageView时由控件自己画圆和边框，其余ImageView通过变换得到圆形图片。
 */
public class WZPGlildeStrategy implements WZPIImageLoaderstrategy {

    public WZPGlildeStrategy() {
    }

    @Override
    public void init(Context context, WZPImageLoaderConfig config) {
        // 按配置的大小设置内存缓存；Glide已初始化过（例如Application重建）时保持原样
        if (!Glide.isSetup()) {
            GlideBuilder builder = new GlideBuilder(context)
                    .setMemoryCache(new LruResourceCache((int) config.getMaxMemory()));
            Glide.setup(builder);
        }
    }

    @Override
    public void showImage(@NonNull WZPImageLoaderOptions options) {
        ImageView imageView = (ImageView) options.getTargetView();
        Context context = imageView.getContext();
        int borderPx = __dp2px(context, options.getCircleBorderWidth());
        boolean drawnByView = options.isCircle() && imageView instanceof SHCircleImageView;
        if (drawnByView) {
            SHCircleImageView circleImageView = (SHCircleImageView) imageView;
            circleImageView.setBorderWidth(borderPx);
            circleImageView.setBorderColor(options.getCircleBorderColor());
        }

        if (options.getBitmap() != null) {
            __showBitmap(imageView, options, borderPx, drawnByView);
            return;
        }

        RequestManager requestManager = Glide.with(context);
        DrawableRequestBuilder<?> request;
        if (options.getResource() != 0) {
            request = requestManager.load(options.getResource());
        } else {
            request = requestManager.load(options.getUrl());
        }
        if (options.getPlaceholder() != 0) {
            request = request.placeholder(options.getPlaceholder());
        }
        if (options.getError() != 0) {
            request = request.error(options.getError());
        }
        if (options.isCircle()) {
            if (!drawnByView) {
                request = request.transform(new CircleTransformation(context, borderPx,
                        options.getCircleBorderColor()));
            }
            request = request.dontAnimate();
        } else if (options.getImageRadiusDp() > 0) {
            request = request.transform(new CenterCrop(context),
                    new RoundTransformation(context, __dp2px(context, options.getImageRadiusDp())));
        }
        request.into(imageView);
    }

    /**
     * Bitmap来源不经过Glide，直接处理后显示
     */
    private void __showBitmap(ImageView imageView, WZPImageLoaderOptions options, int borderPx,
                              boolean drawnByView) {
        // 取消该控件上还未完成的网络加载，避免其稍后覆盖这张图片
        Glide.clear(imageView);
        Bitmap bitmap = options.getBitmap();
        if (options.isCircle() && !drawnByView) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = circleBitmap(bitmap, size, borderPx, options.getCircleBorderColor());
        } else if (!options.isCircle() && options.getImageRadiusDp() > 0) {
            float radius = __dp2px(imageView.getContext(), options.getImageRadiusDp());
            // 圆角按控件上的显示大小换算到图片像素
            if (imageView.getWidth() > 0) {
                radius = radius * bitmap.getWidth() / imageView.getWidth();
            }
            bitmap = roundBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), radius);
        }
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resume(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void cleanMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void hideImage(@NonNull View view, @WZPImgLoaderVisibility int visibility) {
        view.setVisibility(visibility);
    }

    private static int __dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 居中裁剪成size*size的圆形图片，borderPx大于0时在外圈画边框
     */
    static Bitmap circleBitmap(Bitmap source, int size, int borderPx, int borderColor) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = Math.max(size / (float) source.getWidth(), size / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((size - source.getWidth() * scale) / 2f,
                (size - source.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius - borderPx, paint);
        if (borderPx > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderPx);
            borderPaint.setColor(borderColor);
            canvas.drawCircle(radius, radius, radius - borderPx / 2f, borderPaint);
        }
        return result;
    }

    /**
     * 把图片画成width*height的圆角图片（图片已是目标大小时不缩放）
     */
    static Bitmap roundBitmap(Bitmap source, int width, int height, float radiusPx) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setScale(width / (float) source.getWidth(), height / (float) source.getHeight());
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radiusPx, radiusPx, paint);
        return result;
    }

    /**
     * 圆形变换（可带边框）
     */
    private static class CircleTransformation extends BitmapTransformation {
        private final int mBorderPx;
        private final int mBorderColor;

        CircleTransformation(Context context, int borderPx, int borderColor) {
            super(context);
            this.mBorderPx = borderPx;
            this.mBorderColor = borderColor;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(outWidth, outHeight);
            if (size <= 0) {
                size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            }
            return circleBitmap(toTransform, size, mBorderPx, mBorderColor);
        }

        @Override
        public String getId() {
            return "WZPCircleTransformation:" + mBorderPx + ":" + mBorderColor;
        }
    }

    /**
     * 圆角变换，放在CenterCrop之后使用
     */
    private static class RoundTransformation extends BitmapTransformation {
        private final int mRadiusPx;

        RoundTransformation(Context context, int radiusPx) {
            super(context);
            this.mRadiusPx = radiusPx;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return roundBitmap(toTransform, toTransform.getWidth(), toTransform.getHeight(), mRadiusPx);
        }

        @Override
        public String getId() {
            return "WZPRoundTransformation:" + mRadiusPx;
        }
    }
}
