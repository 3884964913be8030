/*
 * Replaces Os.dup in tests that name this class in @Config(shadows = ...), so reading Exif from a
 * descriptor works under Robolectric.
 */
package com.bratanix.compat;

import android.system.Os;

import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the OS call Os.dup, which Robolectric leaves unimplemented: it hands back the same descriptor. */
@Implements(Os.class)
public class ShadowOsDup {
    @Implementation
    public static FileDescriptor dup(FileDescriptor fd) {
        // Returns its argument, so the duplicate and the original are one descriptor.
        return fd;
    }
}
