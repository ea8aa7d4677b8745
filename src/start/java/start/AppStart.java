package start;

import com.py.iplug.ui.splash.SplashActivity;

import headunit.HeadUnit;
import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here: runs it from its launcher, SplashActivity, in Robolectric (its host), with
 * the head-unit stand-in advertising, and prints the screen that shows at the end.
 * Run: mvn -q test -Dtest=AppStart [-Dheadunit.power=off]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        HeadUnit headUnit = new HeadUnit();
        headUnit.setPower(!"off".equals(System.getProperty("headunit.power")));
        Host host = new Host();
        host.launch(SplashActivity.class);
        System.out.println(host.describe());
        host.run(5000);
        System.out.println(host.describe());
    }
}
