package com.py.iplug;

import static org.junit.Assert.assertTrue;

import com.py.iplug.ui.main.MainActivity;

import org.junit.Test;

/** The smoke test: from the launcher through the head unit's startup exchange to the main menu. */
public class StartTest extends AppRun {

    @Test
    public void splashConnectsAndOpensTheMainMenu() {
        MainActivity main = openMain();
        assertTrue(headUnit.isLinked());
        assertTrue(main.getGridView().getAdapter().getCount() > 0);
        assertTrue(host.describe().contains("\"Radio\""));
    }
}
