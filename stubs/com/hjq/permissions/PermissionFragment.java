package com.hjq.permissions;

import android.app.Fragment;

/**
 * Stand-in for XXPermissions' PermissionFragment, which Maven Central does not serve. It adds
 * nothing to the framework's Fragment, whose requestPermissions hands the request to its activity.
 */
public class PermissionFragment extends Fragment {
}
