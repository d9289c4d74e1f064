package com.fennerel.connect.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the image corners. Radius and margin are in pixels; the margin
 * is left transparent around the rounded image.
 */
public class RoundedTransformation extends BitmapTransformation {

  private final int mRadius;
  private final int mMargin;

  public RoundedTransformation(Context context, int radius, int margin) {
    super(context);
    mRadius = radius;
    mMargin = margin;
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    int width = toTransform.getWidth();
    int height = toTransform.getHeight();
    Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
    if (result == null) {
      result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    new Canvas(result)
        .drawRoundRect(
            new RectF(mMargin, mMargin, width - mMargin, height - mMargin), mRadius, mRadius, paint);
    return result;
  }

  /**
   * Glide caches transformed images under this id, so it names every parameter.
   */
  @Override
  public String getId() {
    return "RoundedTransformation(radius=" + mRadius + ", margin=" + mMargin + ")";
  }
}
