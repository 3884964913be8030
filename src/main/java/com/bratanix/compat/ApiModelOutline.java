/*
 * Wraps single framework and JDK calls in static helpers, some of which need a newer API level or
 * a permissions-library type, so each call sits in one place; every helper forwards its arguments
 * unchanged and returns or assigns the result, with no shared state and no required call order.
 */
package com.bratanix.compat;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.ExifInterface;

import com.hjq.permissions.PermissionFragment;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public final class ApiModelOutline {
    /**
     * NotificationChannel exists only from API 26, so callers must check the SDK level first.
     */
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * The caller opens the descriptor and keeps it, and closes it after construction, as the test
     * does with try-with-resources; a file that cannot be read surfaces as the IOException.
     */
    public static ExifInterface newExifInterface(FileDescriptor fileDescriptor) throws IOException {
        return new ExifInterface(fileDescriptor);
    }

    /**
     * The charset decodes entry names and comments.
     */
    public static ZipFile newZipFile(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }

    /**
     * Path form of the File overload above; the test opens one archive both ways and expects the
     * same entries from each.
     */
    public static ZipFile newZipFile(String name, Charset charset) throws IOException {
        return new ZipFile(name, charset);
    }

    public static void marker() {
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // The decoder reads this option only when it decodes, so set it before passing the options
        // in. ColorSpace exists only from API 26.
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The framework Fragment sends the request through its activity, so the fragment must already
     * be attached; the answer comes back to the fragment's onRequestPermissionsResult carrying the
     * same requestCode.
     */
    public static void requestPermissions(PermissionFragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void markerAlt() {
    }
}
