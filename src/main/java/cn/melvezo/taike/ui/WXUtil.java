package cn.melvezo.taike.ui;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for uploads and WeChat shares.
 */
public class WXUtil {

    /**
     * Encodes the bitmap as JPEG, lowering the quality in steps of 10 (down to 10) until the data
     * is at most maxKb kilobytes.
     */
    public static byte[] compressBitmapToData(Bitmap bitmap, float maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024f > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Scales the bitmap down so its longer side is maxSide pixels, keeping the aspect ratio.
     */
    public static Bitmap thumbnail(Bitmap bitmap, int maxSide) {
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
