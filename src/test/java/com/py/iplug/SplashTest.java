/*
 * Launches the splash screen against HeadUnit objects and checks each way the connection can go.
 * Success ends on the main menu after a fixed startup exchange of five request frames. Refused
 * Bluetooth, a cancelled permission explanation and a connection timeout each leave no activity
 * open. Missing permissions and location off show a dialog first, and tapDialog clicks its button.
 * Several tests count the GATT objects a device received to prove how many connections the app
 * opened.
 */
package com.py.iplug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.provider.Settings;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.main.MainActivity;
import com.py.iplug.ui.splash.SplashActivity;

import headunit.HeadUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Connecting from the splash screen: scan, pick the unit, the startup exchange, and what stops it. */
public class SplashTest extends AppRun {

    @Test
    public void connectsToTheStrongerDualIPlugAndOpensTheMainMenu() {
        // The default unit at -50 and these three all advertise at once. The app must pick the
        // strongest signal among units named NAME, so otherName at -10 is passed over for its
        // name.
        HeadUnit stronger = new HeadUnit(HeadUnit.NAME, "00:11:22:33:44:66", -30);
        HeadUnit otherName = new HeadUnit("Car Audio", "00:11:22:33:44:77", -10);
        HeadUnit weaker = new HeadUnit(HeadUnit.NAME, "00:11:22:33:44:88", -70);
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class);
        String screen = host.describe();
        assertTrue(screen, screen.contains("Copyright © " + Calendar.getInstance().get(Calendar.YEAR)));
        assertTrue(screen, screen.contains("\"via Bluetooth\""));
        assertTrue(((AnimationDrawable) splash.findViewById(R.id.iv_waiting).getBackground()).isRunning());

        host.run(3000);
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(stronger.isLinked());
        for (HeadUnit unit : new HeadUnit[]{headUnit, otherName, weaker}) {
            // No connectGatt reached any of the other three devices.
            assertTrue(shadowOf(unit.getDevice()).getBluetoothGatts().isEmpty());
        }
        // Startup requests, each with no data: general 0x01, 0x0D and 0x0F, info 0x10, then mode
        // 0x37. The unit answers with general 0x02, 0x0E and 0x10, info 0x11 only with RGB, and
        // mode 0x38.
        byte[][] chain = {{0x01, 0x01, 0}, {0x01, 0x0D, 0}, {0x01, 0x0F, 0}, {0x0B, 0x10, 0}, {0x04, 0x37, 0}};
        assertArrayEquals(chain, stronger.getWrites().toArray(new byte[0][]));
    }

    @Test
    public void bluetoothRefusedClosesTheApp() {
        host.bluetoothOn = false;
        host.acceptBluetooth = false;
        host.launch(SplashActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bt_not_enabled_leaving),
                ShadowToast.getTextOfLatestToast());
        // No activity is left, because the app finished itself.
        assertNull(host.top());
        assertFalse(headUnit.isLinked());
    }

    @Test
    public void locationPermissionIsAskedAfterTheExplanation() {
        host.permissionsGranted = false;
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class);
        assertTrue(host.describe(), host.describe().contains("need to apply for location permission"));
        // OK on the explanation dialog is what triggers the permission request.
        tapDialog(R.id.dialog_ok);
        List<String> asked = Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.toString(), asked.contains(Manifest.permission.ACCESS_FINE_LOCATION));
        host.run(3000);
        assertEquals(MainActivity.class, host.top().getClass());
    }

    @Test
    public void bluetoothPermissionsAskedWithLocationHeldThenTheSplashConnects() {
        host.permissionsGranted = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class);
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        host.run(3000);
        assertEquals(MainActivity.class, host.top().getClass());
        // The connect grant and the resume after the prompt both search: one search, one link.
        assertEquals(1, shadowOf(headUnit.getDevice()).getBluetoothGatts().size());
    }

    @Test
    public void cancellingThePermissionExplanationClosesTheApp() {
        host.permissionsGranted = false;
        host.launch(SplashActivity.class);
        tapDialog(R.id.dialog_cancel);
        assertNull(host.top());
    }

    @Test
    public void locationOffAsksToOpenItAndDoesNotScan() {
        host.locationOn = false;
        host.launch(SplashActivity.class);
        host.run(3000);
        assertTrue(host.describe(), host.describe().contains("please open the location of the device!"));
        assertFalse(headUnit.isLinked());
        tapDialog(R.id.dialog_ok);
        // Its OK leaves the app for the system's location settings, recorded as the latest outside
        // intent.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, host.outside.get(host.outside.size() - 1).getAction());
    }

    @Test
    public void linkDroppingOnTheSplashScansAgain() {
        host.launch(SplashActivity.class);
        // Runs main-looper tasks one by one and stops as soon as the link is up, so the splash has
        // not yet moved on. The 1000 only bounds the loop.
        for (int i = 0; i < 1000 && !headUnit.isLinked(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(SplashActivity.class, host.top().getClass());
        // Status 8 is the timeout status, and dropLink reports it to the app's callback as a
        // disconnection.
        headUnit.dropLink(8);
        host.run(3000);
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(headUnit.isLinked());
        // One connection is for the dropped link and one for the new scan.
        assertEquals(2, shadowOf(headUnit.getDevice()).getBluetoothGatts().size());
    }

    @Test
    public void noConnectionWithin60sShowsTheTimeout() {
        // Replaces the unit's own interceptor, so no service is offered and the link never comes
        // up.
        shadowOf(headUnit.getDevice()).setGattConnectionInterceptor(gatt -> { }); // never comes up
        host.launch(SplashActivity.class);
        // Just under the 60 s limit no dialog is up yet, and 6 s more passes the limit.
        host.run(55000);
        assertFalse(host.describe().contains("Dialog"));
        host.run(6000);
        assertTrue(host.describe(), host.describe().contains("Connection timed out!"));
        tapDialog(R.id.dialog_ok);
        assertNull(host.top());
    }

    private void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // performClick returns true only when the button has a click listener, so a button without
        // one fails here.
        assertTrue(dialog.findViewById(id).performClick());
        host.settle();
    }
}
