package com.py.iplug;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.py.iplug.model.bluetoothLE.BluetoothLEManager;
import com.py.iplug.model.tools.Constants;
import com.py.iplug.ui.main.MainActivity;
import com.py.iplug.ui.splash.SplashActivity;

import headunit.HeadUnit;
import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the tests: a head unit advertising, the phone around the app, and the app's shared state
 * (Constants, the link) as at a fresh start, since Robolectric keeps static state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    protected HeadUnit headUnit;
    protected Host host;

    @Before
    public void freshStart() throws Exception {
        BluetoothLEManager.getInstance().close();
        for (Class<?> group : Constants.class.getDeclaredClasses()) {
            for (Field field : group.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                if (DEFAULTS.containsKey(field)) {
                    field.set(null, copy(DEFAULTS.get(field)));
                } else {
                    DEFAULTS.put(field, copy(field.get(null)));
                }
            }
        }
        headUnit = new HeadUnit();
        host = new Host();
    }

    @After
    public void closeApp() {
        host.closeAll();
    }

    private static Object copy(Object value) {
        if (value instanceof int[]) {
            return ((int[]) value).clone();
        }
        return value instanceof Map ? new HashMap<>((Map<?, ?>) value) : value;
    }

    /** Starts the app from its launcher and lets it connect; returns the main menu. */
    protected MainActivity openMain() {
        host.launch(SplashActivity.class);
        host.run(3000);
        assertEquals(MainActivity.class, host.top().getClass());
        return (MainActivity) host.top();
    }

    /** Starts the app, taps the main menu's item of that name and returns the screen it opens. */
    protected Activity openMode(String name) {
        openMain();
        return tapMode(name);
    }

    /** Taps the item of that name on the main menu in front and returns the screen it opens. */
    protected Activity tapMode(String name) {
        android.widget.GridView grid = ((MainActivity) host.top()).getGridView();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            android.view.View item = grid.getAdapter().getView(i, null, grid);
            android.widget.TextView label = item.findViewById(com.obdetia.dualiplugp2.R.id.menu_name);
            if (name.contentEquals(label.getText())) {
                grid.performItemClick(item, i, i);
                host.run(500);
                return host.top();
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    /** The frames the app wrote since the given count, each as group, cmd, length, data. */
    protected List<byte[]> writesSince(int count) {
        return new ArrayList<>(headUnit.getWrites().subList(count, headUnit.getWrites().size()));
    }
}
