/*
 * Thin wrapper over the Context it holds: each method forwards to that Context or its
 * PackageManager, and lookups of an unknown package throw NameNotFoundException to the caller.
 */
package com.google.android.gms.common.l;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.util.Pair;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.util.l;

/**
 * PackageManager wrapper
 */
public class b {

    @RecentlyNonNull
    protected final Context a_4;

    public b(@RecentlyNonNull Context context) {
        this.a_4 = context;
    }

    /**
     * Grants if either the process making the current Binder call or this process holds the
     * permission, returning PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public int a(@RecentlyNonNull String permName) {
        return a_4.checkCallingOrSelfPermission(permName);
    }

    public int a(@RecentlyNonNull String permName, @RecentlyNonNull String pkgName) {
        return a_4.getPackageManager().checkPermission(permName, pkgName);
    }

    @RecentlyNonNull
    public ApplicationInfo a(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException  {
        return a_4.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * 呼び出し元がインスタントアプリの場合に true を返す
     */
    public boolean a() {
        // With no Binder call in progress, or with a call from this app, the uids match and the
        // answer comes from a.a with the stored context.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return a.a(a_4);
        }
        if (l.j()) {
            // An unknown uid gives a null name, which falls through to false, as does l.j()
            // returning false.
            final String instantAppPackageName = a_4.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (instantAppPackageName != null) {
                return a_4.getPackageManager().isInstantApp(instantAppPackageName);
            }
        }
        return false;
    }

    @RecentlyNonNull
    public PackageInfo b(@RecentlyNonNull String packageName, int flags) throws PackageManager.NameNotFoundException  {
        return  a_4.getPackageManager().getPackageInfo(packageName, flags);
    }

    @RecentlyNonNull
    public CharSequence b(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        return a_4.getPackageManager().getApplicationLabel(a_4.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @RecentlyNonNull
    public Pair<CharSequence, Drawable> c(@RecentlyNonNull String packageName) throws PackageManager.NameNotFoundException {
        // One ApplicationInfo lookup with flags 0 feeds both the label and the icon, so both
        // describe the same package.
        ApplicationInfo applicationInfo = a_4.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(a_4.getPackageManager().getApplicationLabel(applicationInfo), a_4.getPackageManager().getApplicationIcon(applicationInfo));
    }
}
