/*
 * Runs the one-way panel, reached by starting WayActivity from the main menu, and checks the
 * way-group frames (group 0x07) its buttons write, which the unit never answers. Navigation
 * launches are recorded in host.outside. The power button opens an installed maps app. The unit's
 * way 0x01 request opens the package saved under "typeMap", or shows a toast when that package is
 * not installed.
 */
package com.py.iplug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.main.MainActivity;
import com.py.iplug.ui.way.WayActivity;
import com.py.iplug.utils.SharedPreUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The one-way panel: its buttons' bytes and opening the chosen navigation app. */
public class WayTest extends AppRun {

    @Test
    public void panelButtonsSendTheirWayBytesAndBackClosesTheApp() {
        openWay();
        host.click(R.id.oneway_preset2);
        // Way frame: command 0x19, no data.
        assertArrayEquals(new byte[]{0x07, 0x19, 0}, headUnit.getLastWrite());
        // Installed before the power tap, which must launch this package.
        installApp("com.google.android.apps.maps");
        host.click(R.id.oneway_power);
        assertArrayEquals(new byte[]{0x07, 0x0B, 0}, headUnit.getLastWrite());
        assertEquals("com.google.android.apps.maps", host.outside.get(0).getPackage());
        // Back on the panel closes the app, and the link with it.
        host.back();
        assertNull(host.top());
        assertFalse(headUnit.isLinked());
    }

    @Test
    public void headUnitAskingForNavigationOpensTheSavedApp() {
        // The app takes the navigation package from this saved preference.
        SharedPreUtils.saveString("typeMap", "com.waze");
        installApp("com.waze");
        openWay();
        headUnit.askNavigation();
        host.run(300);
        // Exactly one launch happens: the unit's request opens the app once, and the panel stays
        // on top.
        assertEquals(1, host.outside.size());
        assertEquals("com.waze", host.outside.get(0).getComponent().getPackageName());
        assertTrue(host.top() instanceof WayActivity);
    }

    @Test
    public void missingNavigationAppShowsAToast() {
        SharedPreUtils.saveString("typeMap", "com.waze");
        openWay();
        headUnit.askNavigation();
        host.run(300);
        // With no launcher entry for com.waze, nothing is started.
        assertTrue(host.outside.isEmpty());
        assertEquals("You did not install Waze!", ShadowToast.getTextOfLatestToast());
    }

    /** WayActivity is reached from the splash only under another package: start it once connected. */
    private void openWay() {
        MainActivity main = openMain();
        main.startActivity(new Intent(main, WayActivity.class));
        host.settle();
        assertEquals(WayActivity.class, host.top().getClass());
    }

    /** Makes the package an installed app with a launcher screen. */
    private void installApp(String packageName) {
        PackageManager pm = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(pm).installPackage(info);
        // The launcher entry lets a MAIN/LAUNCHER lookup restricted to this package resolve to an
        // activity named after it.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }
}
