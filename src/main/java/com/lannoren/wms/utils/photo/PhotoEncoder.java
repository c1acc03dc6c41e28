/*
 * Turns a photo file into compressed image bytes, or a bitmap into a Base64 string. A file is
 * decoded at a reduced sample size, rotated upright from its EXIF orientation, then compressed. If
 * decoding runs out of memory, the public method retries with smaller size limits.
 */
package com.lannoren.wms.utils.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import com.google.inject.Inject;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.utils.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PhotoEncoder {

    @Inject
    ILoggerService logger;

    /**
     * Makes up to four attempts: the first uses Constants.MAX_IMAGE_XY_SIZE, and each later one
     * cuts the limit to three quarters, truncated to int, so 1000 becomes 750, 562, then 421. Null
     * is returned only when all four attempts hit OutOfMemoryError.
     */
    public byte[] getByteArrPhotoFilePath(String photoFilePath, Bitmap.CompressFormat bitmapFormat, int quality) {
        byte[] result = null;
        int sizeLimit = Constants.MAX_IMAGE_XY_SIZE;

        // retry with a smaller size limit when decoding runs out of memory
        for (int i = 0; i < 4; i++) {
            if (i != 0) {
                sizeLimit *= 0.75;
            }
            result = getByteArrPhotoFilePath(photoFilePath, bitmapFormat, quality, sizeLimit);
            if (result != null) return result;
        }
        return result;
    }

    private byte[] getByteArrPhotoFilePath(String photoFilePath, Bitmap.CompressFormat bitmapFormat, int quality, int sizeLimit) {
        logger.debug("getting bitmap from photoPath " + photoFilePath);

        byte[] result;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // A bounds-only pass fills outWidth and outHeight without allocating pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        BitmapFactory.decodeFile(photoFilePath, options);

        int width = options.outWidth;
        int height = options.outHeight;
        // Integer division picks the larger shrink factor: with a limit of 1024, a 4000 by 3000
        // image gives max(3, 2) = 3. An image smaller than the limit gives 0, which the decoder
        // treats as no downsampling.
        int inSampleSize = Math.max(width / sizeLimit, height / sizeLimit);
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;

        try {
            Bitmap rotatedBitmap = fixExifIfNeeded(BitmapFactory.decodeFile(photoFilePath, options), photoFilePath);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // When no bitmap comes back, nothing is written, and the empty but non-null array ends
            // the retry loop.
            if (rotatedBitmap != null) {
                rotatedBitmap.compress(bitmapFormat, quality, byteArrayOutputStream);
            }
            result = byteArrayOutputStream.toByteArray();
        } catch (OutOfMemoryError e) {
            logger.error(e, "cant create bitmap");
            return null;
        }

        return result;
    }

    public String encodeBitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat bitmapFormat, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(bitmapFormat, quality, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees and returns a rotated copy. Any
     * other value, an unreadable EXIF header or running out of memory for the copy leaves the
     * bitmap as it is.
     */
    private Bitmap fixExifIfNeeded(Bitmap bitmap, String filePath) {
        try {
            ExifInterface ei;
            try {
                ei = new ExifInterface(filePath);
            } catch (IOException e) {
                logger.error(e, "ExifInterface create exception");
                return bitmap;
            }
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int angle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                angle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                angle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                angle = 270;
            }
            if (angle != 0) {
                Matrix matrix = new Matrix();
                matrix.preRotate(angle);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        } catch (OutOfMemoryError e) {
            logger.error(e, "cant fix image rotation");
        }
        return bitmap;
    }
}
