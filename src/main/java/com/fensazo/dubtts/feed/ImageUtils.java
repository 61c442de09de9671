/*
 * Image helpers: one decodes a content URI at reduced size, and the other JPEG-compresses a bitmap
 * and encodes it as Base64 text.
 */
package com.fensazo.dubtts.feed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Decodes the image in two passes over the URI. The first pass reads only the dimensions; the
     * second decodes pixels with a sample size that keeps the result near 1080 by 1920. Returns
     * null when the size can't be read.
     */
    public static Bitmap getScaledBitmap(Activity activity, Uri uri) throws FileNotFoundException, IOException{

        InputStream inputStream = activity.getContentResolver().openInputStream(uri);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        if ((originalWidth == -1) || (originalHeight == -1)) {
            return null;
        }

        int be = 1;

        /**
         * 计算缩放倍数
         */
        if (originalWidth >= originalHeight && originalWidth > 1080) {
            // Truncating division: a 4000×3000 image gives 3.7, which becomes 3, while a 2000×1500
            // image gives 1, so no reduction. The decoder treats inSampleSize as a power of two,
            // so 3 acts as 2.
            be = (int)(originalWidth / 1080.0f);
        } else if (originalWidth < originalHeight && originalHeight > 1920) {
            be = (int)(originalHeight / 1920.0f);
        }

        be = be > 0 ? be : 1;
        BitmapFactory.Options realOptions = new BitmapFactory.Options();
        realOptions.inSampleSize = be;
        realOptions.inDither = true;
        realOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The first decode consumed the stream, so the URI is opened again for the real decode.
        inputStream = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, realOptions);
        inputStream.close();

        return bitmap;
    }

    /**
     * bitmap转base64
     * @param bitmap
     * @return String
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Stays empty for a null bitmap or when an IOException is caught.
        String result = "";
        ByteArrayOutputStream bos = null;
        try {
            if (null != bitmap) {
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                int quality = 100;
                // Recompresses until the JPEG is at most 500 KB. Quality steps down by 5 from 100
                // and stops at 5, so a very large image can still come out above the limit.
                while ((bos.toByteArray().length/ 1024)> 500) {
                    bos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                    if (quality <= 5) {
                        break;
                    } else {
                        quality -= 5;
                    }
                }
                byte[] b = bos.toByteArray();

                result = Base64.encodeToString(b, Base64.DEFAULT);

                bos.flush();

                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
