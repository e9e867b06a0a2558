/*
 * Each helper works on its own. getSmallBitmap saves memory at decode time, while zoomBitmap
 * rescales a bitmap that is already decoded.
 */
package cn.mellavan.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.PopupWindow;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：缩小解码、保存、缩放
 */
public class ImageUtil {

    public static PopupWindow mPopupWindow;

    /** 按 reqWidth x reqHeight 取样解码 */
    public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved sides still reach the request. For 4000x3000 with
        // 1000x750 it goes 1, 2, 4 and stops before 8, so the decode comes out at 1000x750.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 以 JPEG 保存到完整路径 path */
    public static void savaImage(Context context, Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // JPEG quality 90. An IOException is printed and swallowed, and the stream is closed
            // either way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 等比缩放到 w x h 之内 */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        // Using the smaller ratio keeps the aspect and fits both bounds, and it also enlarges
        // small images. 400x300 into 200x200 gives 200x150; 100x50 gives 200x100. max(1, ...)
        // keeps each side at least one pixel.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
