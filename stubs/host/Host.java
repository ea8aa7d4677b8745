package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone around the app, under Robolectric (the host is not rebuilt). It plays the
 * user's part (Bluetooth on, permissions granted, location on), answers the system screens the app
 * asks for, and keeps the activity stack as Android would: a screen the app starts is created and
 * resumed on top, a finished screen is destroyed and the one below it resumes, and the screen in
 * front pauses while a permission prompt or the "turn Bluetooth on" prompt shows, and resumes
 * after the answer. Intents for other apps or system settings are only recorded.
 */
public class Host {
    private static final long STEP_MS = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    /** The user's part before the app starts. */
    public boolean bluetoothOn = true;
    public boolean permissionsGranted = true;
    public boolean locationOn = true;
    /** The user's answer to the app's "turn Bluetooth on?" request; permission requests are granted. */
    public boolean acceptBluetooth = true;
    /** Intents for other apps and system screens, in the order the app sent them. */
    public final List<Intent> outside = new ArrayList<>();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Activity> resumed = new ArrayList<>();
    private final List<Activity> stopped = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;

    /** Sets up the phone as the user left it, starts the screen and lets the app settle. */
    public Activity launch(Class<? extends Activity> screen) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        if (permissionsGranted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(locationOn);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
        open(new Intent(app, screen));
        settle();
        return top();
    }

    /** Lets the phone's clock run for millis, running the app's messages and screen changes. */
    public void run(long millis) {
        for (long t = 0; t < millis; t += STEP_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            settle();
        }
    }

    /** Runs what is due now, until no screen is started, finished or asks for anything. */
    public void settle() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = startRequested() | closeFinished() | answerPermissions();
        }
    }

    /** Closes every screen still open, as when the phone ends the app's process. */
    public void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).get().finish();
        }
        closeFinished();
    }

    /** The screen in front, or null when the app has closed every screen. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Android's back key on the screen in front. */
    public void back() {
        top().onBackPressed();
        settle();
    }

    /** A tap on a view of the screen in front. */
    public void click(int id) {
        View view = top().findViewById(id);
        if (view == null || !view.performClick()) {
            throw new IllegalStateException("no clickable view " + id + " on " + top());
        }
        settle();
    }

    private boolean startRequested() {
        ShadowActivity.IntentForResult started = stack.isEmpty() ? null
                : shadowOf(top()).getNextStartedActivityForResult();
        if (started == null) {
            return false;
        }
        Intent intent = started.intent;
        if (intent.getComponent() != null
                && intent.getComponent().getPackageName().equals(app.getPackageName())) {
            open(intent);
        } else if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) {
            pausePrompted();
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(acceptBluetooth);
            shadowOf(top()).receiveResult(intent,
                    acceptBluetooth ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        } else {
            outside.add(intent);
        }
        return true;
    }

    private void open(Intent intent) {
        Activity below = top();
        if (below != null && resumed.remove(below)) {
            stack.get(stack.size() - 1).pause();
        }
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
        stack.add(controller);
        controller.setup();
        if (!controller.get().isFinishing()) {
            resumed.add(controller.get());
        }
        if (below != null && !below.isFinishing() && !controller.get().getWindow().isFloating()) {
            stack.get(stack.size() - 2).stop();
            stopped.add(below);
        }
    }

    private boolean closeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                resumed.remove(controller.get());
                stopped.remove(controller.get());
                controller.close();
                stack.remove(i);
                changed = true;
            }
        }
        Activity front = top();
        if (front != null && !resumed.contains(front)) {
            ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
            if (stopped.remove(front)) {
                controller.restart();
            }
            controller.resume();
            resumed.add(front);
            changed = true;
        }
        return changed;
    }

    private boolean answerPermissions() {
        Activity front = top();
        ShadowActivity.PermissionsRequest request = front == null ? null
                : shadowOf(front).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        pausePrompted();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED
        // As Android does when it delivers the answer: the request is no longer in progress.
        ReflectionHelpers.setField(front, "mHasCurrentPermissionsRequest", false);
        front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** A system prompt covers the screen in front: it pauses; closeFinished resumes it after the answer. */
    private void pausePrompted() {
        if (resumed.remove(top())) {
            stack.get(stack.size() - 1).pause();
        }
    }

    /** What the user sees: the screen in front, its texts and visible controls, a dialog and a toast. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity front = top();
        out.append("Screen: ").append(front == null ? "(app closed)" : front.getClass().getSimpleName()).append('\n');
        if (front != null) {
            describe(front.getWindow().getDecorView(), out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (Intent intent : outside) {
            out.append("Opened outside the app: ").append(intent).append('\n');
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String state = (view.isEnabled() ? "" : " (disabled)") + (view.isSelected() ? " (selected)" : "");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String kind = view.isClickable() || view instanceof CompoundButton ? "button" : "text";
            out.append("  ").append(kind).append(' ').append(name(view)).append(": \"")
                    .append(((TextView) view).getText()).append('"').append(state)
                    .append(view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " (checked)" : "")
                    .append('\n');
        } else if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            out.append("  bar ").append(name(view)).append(": ").append(bar.getProgress())
                    .append('/').append(bar.getMax()).append(state).append('\n');
        } else if (view instanceof ImageView && (view.isClickable() || view.isLongClickable())) {
            out.append("  button ").append(name(view)).append(state).append('\n');
        }
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                out.append("  item ").append(i).append(":\n");
                describe(adapter.getView(i, null, (ViewGroup) view), out);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) {
            return view.getClass().getSimpleName();
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
