/*
 * Runs each ApiModelOutline helper under Robolectric and checks that it passes its arguments
 * through unchanged: the channel, Exif reader, zip files, decode options and permission request
 * each carry exactly the values given. Tests share only the TemporaryFolder rule, so every file
 * they write is fresh. The Exif test adds ShadowOsDup because reading from a descriptor reaches
 * Os.dup.
 */
package com.bratanix.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.ExifInterface;

import com.hjq.permissions.PermissionFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OutlineTest {
    /**
     * JUnit makes a new folder before each test and deletes it afterwards, so file names such as
     * photo.jpg never clash between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createsNotificationChannel() {
        NotificationChannel channel = ApiModelOutline.createNotificationChannel(
                "downloads", "下载", NotificationManager.IMPORTANCE_LOW);
        assertEquals("downloads", channel.getId());
        assertEquals("下载", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
    }

    @Test
    @Config(shadows = ShadowOsDup.class)
    public void readsExifFromDescriptor() throws Exception {
        File jpeg = tmp.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // Writes a real, small JPEG so ExifInterface has a valid image to add tags to; an
            // empty file would make the writer fail.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface writer = new ExifInterface(jpeg.getPath());
        writer.setAttribute(ExifInterface.TAG_MAKE, "Bratanix");
        writer.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        // Rewrites the file with the tags; this must finish before the file is reopened, or the
        // reader would find no Make tag.
        writer.saveAttributes();

        try (FileInputStream in = new FileInputStream(jpeg)) {
            // The tags are read while the stream is still open; the stream closes only after the
            // asserts.
            ExifInterface exif = ApiModelOutline.newExifInterface(in.getFD());
            assertEquals("Bratanix", exif.getAttribute(ExifInterface.TAG_MAKE));
            // Orientation was stored as the string "6" and comes back as the int 6; the default 0
            // would appear only if the tag were missing.
            assertEquals(6, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        }
    }

    @Test
    public void opensZipWithCharsetByFileAndPath() throws Exception {
        // GBK encodes the names differently from UTF-8, so finding the entries depends on the
        // reader using the same charset the writer used.
        Charset gbk = Charset.forName("GBK");
        File archive = tmp.newFile("names.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(archive), gbk)) {
            // The slash makes a nested name, so lookup is checked for a path as well as a plain
            // name.
            out.putNextEntry(new ZipEntry("图片/一.txt"));
            out.write(1);
            out.putNextEntry(new ZipEntry("说明.txt"));
            out.write(2);
        }
        try (ZipFile byFile = ApiModelOutline.newZipFile(archive, gbk);
             ZipFile byPath = ApiModelOutline.newZipFile(archive.getPath(), gbk)) {
            // Runs the same lookups against both overloads so each is held to the same result.
            for (ZipFile zip : new ZipFile[] {byFile, byPath}) {
                assertNotNull(zip.getEntry("图片/一.txt"));
                assertNotNull(zip.getEntry("说明.txt"));
            }
        }
    }

    @Test
    public void setsPreferredColorSpace() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A non-default space makes the check meaningful: assertSame then proves this exact object
        // was assigned, not one chosen by default.
        ColorSpace p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        ApiModelOutline.setPreferredColorSpace(options, p3);
        assertSame(p3, options.inPreferredColorSpace);
    }

    @Test
    public void requestsPermissionsThroughFragment() {
        // setup drives the activity through its lifecycle so its fragment manager can take a
        // fragment.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionFragment fragment = new PermissionFragment();
        // commitNow attaches the fragment at once; a detached fragment would have no activity to
        // send the request to.
        activity.getFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

        ApiModelOutline.requestPermissions(fragment, permissions, 1024);

        // Robolectric records the permission intent the activity started instead of showing a
        // dialog, so the test can read its action and extras.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.intent.getAction());
        assertArrayEquals(permissions,
                started.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // The fragment's code 1024 must reach the activity unchanged.
        assertEquals(1024, started.requestCode);
    }
}
