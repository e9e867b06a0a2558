/*
 * readPictureDegree turns an EXIF orientation into an angle for rotateBitmap, and scaleBitmapLimit
 * resizes. The add methods draw a bitmap or text onto a mutable ARGB_8888 copy, and save
 * compresses a bitmap to a file. Each of these recycles its input only when recycle is true, so a
 * caller chaining them must not reuse a recycled source.
 */
package cn.mellavan.cybiz.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 水印图片工具：按 EXIF 旋转、缩放、贴图、写字、保存、删除
 */
public class WatermarkUtil {

    /** EXIF 方向对应的角度 */
    public static int readPictureDegree(String path) {
        try {
            // Flips, transposes and a missing tag, which defaults to ORIENTATION_NORMAL, all map
            // to 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file also gives 0, the same result as an upright image.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap src, float degrees) {
        // Multiples of 360, including 0, return src itself, so recycling the result recycles the
        // input too.
        if (degrees % 360 == 0) {
            return src;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /** 等比缩放到限定高或宽（为 0 的一边不限） */
    public static Bitmap scaleBitmapLimit(Bitmap src, int limitHeight, int limitWidth) {
        // Width wins when limitWidth is positive. For example, 4000x3000 with limitWidth 800 gives
        // scale 0.2 and 800x600, and smaller images are enlarged. Both limits 0 give scale 0 and a
        // 1x1 result.
        float scale = limitWidth > 0 ? (float) limitWidth / src.getWidth() : (float) limitHeight / src.getHeight();
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * scale)),
                Math.max(1, Math.round(src.getHeight() * scale)), true);
    }

    /** 把 mark 贴在 src 左上角 */
    public static Bitmap addRectWatermark(Bitmap src, Bitmap mark, boolean recycle) {
        // Canvas needs a mutable bitmap, hence the copy; mark is drawn at its own size and clipped
        // at the edges.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(mark, 0, 0, null);
        if (recycle) {
            src.recycle();
        }
        return result;
    }

    public static Bitmap addTextWatermark(Bitmap src, String text, int textSize, int color, float x, float y, boolean recycle) {
        return addTextWatermark(src, text, textSize, color, x, y, Paint.Align.LEFT, recycle);
    }

    /** 以 (x, y) 为基线位置写字 */
    public static Bitmap addTextWatermark(Bitmap src, String text, int textSize, int color, float x, float y,
                                          Paint.Align align, boolean recycle) {
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        new Canvas(result).drawText(text, x, y, paint);
        if (recycle) {
            src.recycle();
        }
        return result;
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 only matters for lossy formats; PNG ignores it.
            ok = src.compress(format, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            ok = false;
        }
        if (recycle) {
            src.recycle();
        }
        return ok;
    }

    public static boolean delFile(String path) {
        // A missing or undeletable file gives false rather than an exception.
        return new File(path).delete();
    }
}
