/*
 * Creates a new, uniquely named image file in a named subfolder of the shared public Pictures
 * directory. It returns null when external storage is not mounted for writing or when the
 * subfolder cannot be created.
 */
package com.lannoren.wms.data;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lannoren.wms.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExternalStorage implements IExternalStorage {

    @Override
    public File getOutputPictureFile(String directoryName, Bitmap.CompressFormat format) throws IOException {
        if (isExternalStorageWritable()) {

            // The subfolder sits inside the public Pictures directory, so files placed here are
            // visible outside the app.
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), directoryName);

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Logger.e("Failed to create directory!");
                    return null;
                }
            }

            // The timestamp has one-second precision and uses the device's default time zone.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // createTempFile inserts random digits between the prefix and the suffix, so two calls
            // in the same second still get distinct files. The suffix is the enum name, for
            // example ".JPEG" or ".PNG". The file is created empty on disk.
            File mediaFile = File.createTempFile(("WMS_" + timeStamp), "." + format.name(), mediaStorageDir);
            return mediaFile;
        } else {
            Logger.e("Can't write in external storage!");
            return null;
        }
    }

    /**
     * Only the MEDIA_MOUNTED state counts as writable; a read-only mount gives false.
     */
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    private static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }
}
