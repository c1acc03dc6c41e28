/*
 * Creates a new picture file in a named directory for a given compression format, possibly
 * throwing IOException.
 */
package com.lannoren.wms.data;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public interface IExternalStorage {
    File getOutputPictureFile(String directory, Bitmap.CompressFormat format) throws IOException;
}
