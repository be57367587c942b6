/*
 * Static helpers that load a URL into an ImageView through Glide. loadImage loads the image as it
 * is. loadCircleImage first passes it through CircleCrop, which cuts out the largest centred
 * circle. loadHeadCircularImage is the same call as loadCircleImage.
 */
package com.yuyh.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop(context)).into(imageView);
    }

    public static void loadHeadCircularImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView);
    }

    /**
     * Crops the image to the circle inscribed in its centred square.
     */
    private static class CircleCrop extends BitmapTransformation {

        CircleCrop(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The side of the square result is the shorter edge, so a 200x100 source gives a
            // 100x100 result.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            Canvas canvas = new Canvas(result);
            // Shifts the canvas so the centred square starts at the origin. For 200x100 the shift
            // is (-50, 0), so the circle centre (100, 50) lands at (50, 50) with radius 50.
            canvas.translate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, size / 2f, paint);
            // outWidth and outHeight play no part in this method: the size comes only from the
            // source.
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id in its cache key, so every CircleCrop load shares the same
            // transformation id.
            return "CircleCrop";
        }
    }
}
