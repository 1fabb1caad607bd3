/*
 * Calls b's methods against Robolectric's application and its own package and asserts the results.
 * It checks permissions before and after a grant, package info, label and icon for this package,
 * the same lookups for a name that is not installed, and the instant-app answer. Outcomes follow
 * from Robolectric's package manager state: the manifest label and whichever permissions the test
 * grants.
 */
package com.google.android.gms.common.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class bTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    private final String pkg = app.getPackageName();
    private final b packages = new b(app);

    @Test
    public void checksPermissions()
    {
        // INTERNET starts denied because Robolectric grants nothing until grantPermissions is
        // called. After the grant, both the one-argument form and the form with a package name are
        // expected to see it, while CAMERA, never granted, stays denied.
        assertEquals(PackageManager.PERMISSION_DENIED, packages.a(Manifest.permission.INTERNET));
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        assertEquals(PackageManager.PERMISSION_GRANTED, packages.a(Manifest.permission.INTERNET));
        assertEquals(PackageManager.PERMISSION_GRANTED, packages.a(Manifest.permission.INTERNET, pkg));
        assertEquals(PackageManager.PERMISSION_DENIED, packages.a(Manifest.permission.CAMERA, pkg));
    }

    @Test
    public void readsPackageInfoLabelAndIcon() throws Exception
    {
        assertEquals(pkg, packages.a(pkg, 0).packageName);
        assertEquals(pkg, packages.b(pkg, 0).packageName);
        // The expected text is the application label that this package's build declares.
        assertEquals("タイピング", packages.b(pkg).toString());
        Pair<CharSequence, ?> labelAndIcon = packages.c(pkg);
        assertEquals("タイピング", labelAndIcon.first.toString());
        assertNotNull(labelAndIcon.second);
        // An unknown package name is expected to raise PackageManager's NameNotFoundException from
        // all three lookups rather than return null.
        assertThrows(PackageManager.NameNotFoundException.class, () -> packages.a("no.such.app", 0));
        assertThrows(PackageManager.NameNotFoundException.class, () -> packages.b("no.such.app"));
        assertThrows(PackageManager.NameNotFoundException.class, () -> packages.c("no.such.app"));
    }

    @Test
    public void installedAppIsNotInstant()
    {
        // The test expects false for the app as Robolectric installs it.
        assertFalse(packages.a());
    }
}
