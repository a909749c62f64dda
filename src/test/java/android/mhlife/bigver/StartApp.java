/*
 * Boots the app under Robolectric from one entry picked by system properties (a broadcast, a
 * service, a widget update, or an activity, either the named one or the manifest launcher), then
 * steps the main looper in 100 ms slices. Every activity goes through launch, which builds a
 * controller, appends it to open and saves a first screenshot. After each slice, run polls for a
 * newly started activity and launches it, so open grows in start order. front walks open from the
 * newest entry back to the first live screen; taps and the final save use it. save numbers all
 * files through the shared shot counter and writes a PNG plus the view tree that describe prints.
 */
package android.mhlife.bigver;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric as a phone would, and saves each screen it shows.
 * <pre>
 * mvn -B test -Dtest=StartApp [-Dstart.seconds=8] [-Dstart.activity=CLASS | -Dstart.broadcast=ACTION |
 *     -Dstart.service=CLASS | -Dstart.widget=PROVIDER_CLASS] [-Dstart.extras=key=value,...] [-Dstart.taps=id,id,...]
 * </pre>
 * Without a start it opens the manifest's launcher. It lets the main looper run for the given seconds, follows each
 * activity that the app starts, taps the given view ids in order on the screen in front, and writes for each screen
 * target/screens/NN-Name.png with NN-Name.txt (its visible texts and view ids).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Relative to the test run's working directory; created at the start of start().
     */
    private final File out = new File("target/screens");
    /**
     * Every controller ever launched, in launch order; entries are never removed, which is why
     * front skips finishing or destroyed activities instead.
     */
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    /**
     * Pre-incremented in save, so names start at 01 and one sequence runs across all screens.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        log("application " + app.getClass().getName());
        // Long.getLong falls back to 8 when the property is absent or not a number.
        long seconds = Long.getLong("start.seconds", 8);
        String activity = System.getProperty("start.activity", "");
        String broadcast = System.getProperty("start.broadcast", "");
        String service = System.getProperty("start.service", "");
        String widget = System.getProperty("start.widget", "");
        // The entries are checked in this order and only the first non-empty one is used, e.g.
        // start.broadcast wins over start.activity.
        if (!broadcast.isEmpty()) {
            // setPackage limits delivery to the app's own receivers.
            app.sendBroadcast(extras(new Intent(broadcast).setPackage(app.getPackageName())));
        } else if (!service.isEmpty()) {
            Intent intent = extras(new Intent().setClassName(app, service));
            // create then startCommand with flags 0 and startId 1, as a first start would; a class
            // that is not a Service fails in asSubclass with ClassCastException.
            Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create().startCommand(0, 1);
            log("service " + service + " started");
        } else if (!widget.isEmpty()) {
            ComponentName provider = new ComponentName(app, widget);
            // The shadow AppWidgetManager creates one widget bound to the provider class with the
            // platform's simple_list_item_1 layout; its id is sent in the update broadcast.
            int[] ids = {shadowOf(AppWidgetManager.getInstance(app)).createWidget(Class.forName(widget)
                    .asSubclass(android.appwidget.AppWidgetProvider.class), android.R.layout.simple_list_item_1)};
            // setComponent sends the update straight to that provider, not to every widget
            // provider.
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            log("widget " + widget + " updated");
        } else {
            Intent intent;
            if (activity.isEmpty()) {
                // When several launcher activities match, the first one returned is taken.
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
                if (found.isEmpty()) throw new AssertionError("the manifest names no launcher activity");
                intent.setClassName(app, found.get(0).activityInfo.name);
            } else {
                intent = new Intent().setClassName(app, activity);
            }
            launch(extras(intent));
        }
        // Seconds become milliseconds, e.g. the default 8 gives 8000, that is 80 slices of 100 ms.
        run(seconds * 1000);
        // Splitting an empty property yields one empty string, which the isBlank check skips.
        for (String id : System.getProperty("start.taps", "").split(",")) {
            if (id.isBlank()) continue;
            Activity front = front();
            // The id is looked up by resource name in the app's package; a name that finds no view
            // on the front screen, or having no front screen at all, leads to the log-and-skip
            // branch.
            View view = front == null ? null : front.findViewById(app.getResources().getIdentifier(id.trim(), "id", app.getPackageName()));
            if (view == null) {
                log("tap " + id + ": no such view on " + (front == null ? "no screen" : front.getClass().getName()));
                continue;
            }
            log("tap " + id + " on " + front.getClass().getName());
            view.performClick();
            // Two seconds let the click's work and any activity it starts settle; the screen saved
            // next is whatever is in front afterwards, which may be a new activity.
            run(2000);
            save(front(), "after-" + id.trim());
        }
        Activity last = front();
        if (last != null) save(last, "end");
    }

    private Intent extras(Intent intent) {
        // Pairs are comma-separated and split at the first '=', so "url=a=b" gives key url and
        // value "a=b"; pairs without '=' are dropped and every extra is a String.
        for (String kv : System.getProperty("start.extras", "").split(",")) {
            int eq = kv.indexOf('=');
            if (eq >= 0) intent.putExtra(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim());
        }
        return intent;
    }

    private void launch(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        // An intent without an explicit component, as the app may start implicitly, is resolved
        // through the package manager and the first match is used.
        if (component == null) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                log("no activity answers " + intent);
                return;
            }
            intent.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
            component = intent.getComponent();
        }
        log("start " + component.getClassName());
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // Added before setup, so an activity whose setup throws is still tracked and can still be
        // saved.
        open.add(controller);
        // A crash during create, start or resume is logged and the run goes on, so the screenshot
        // of whatever state was reached is still written.
        try {
            controller.setup();
        } catch (RuntimeException e) {
            log("start of " + component.getClassName() + " failed: " + e);
            e.printStackTrace(System.out);
        }
        // 300 ms of looper time lets work posted for the first frame run before the screenshot.
        idle(300);
        save(controller.get(), "");
    }

    /** Lets the main looper run, following each activity that is started, until the time is up. */
    private void run(long millis) throws Exception {
        // Time advances in whole 100 ms slices, so a duration that is not a multiple rounds up,
        // e.g. 250 gives 3 slices.
        for (long t = 0; t < millis; t += 100) {
            idle(100);
            // getNextStartedActivity consumes the intent it returns; at most one start is taken
            // per slice, the application's first, then the first open activity that has one, and
            // the rest wait for later slices.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            for (ActivityController<? extends Activity> c : open) {
                if (next == null) next = shadowOf(c.get()).getNextStartedActivity();
            }
            // launch appends to open only after the loop over open has ended, so the list is never
            // changed while being iterated.
            if (next != null) launch(next);
        }
    }

    private void idle(long millis) {
        try {
            // Exceptions thrown by posted tasks are logged instead of failing the test, so later
            // slices and screenshots still happen.
            ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (RuntimeException e) {
            log("main looper: " + e);
            e.printStackTrace(System.out);
        }
    }

    private Activity front() {
        // Newest first, so the most recently started live activity counts as the front screen.
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity a = open.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    private void save(Activity activity, String suffix) throws Exception {
        if (activity == null) return;
        View root = activity.getWindow().getDecorView();
        // For example, the third shot of MainActivity after tapping ok is named
        // "03-MainActivity-after-ok".
        String name = String.format("%02d-%s%s", ++shot, activity.getClass().getSimpleName(), suffix.isEmpty() ? "" : "-" + suffix);
        // A decor view that was never laid out measures 0, and createBitmap rejects 0, so each
        // side is at least 1 pixel.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Filling with white first keeps transparent window areas from coming out transparent in
        // the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            txt.println("activity " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            describe(root, txt, "");
        }
        log("screen " + name);
    }

    private void describe(View view, PrintWriter txt, String indent) {
        // Invisible and gone views are left out together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that do not come from resources make getResourceEntryName throw, and the id
                // is then printed in hex.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                id = " #" + Integer.toHexString(view.getId());
            }
        }
        // Buttons and edit fields are TextViews too, so their text is listed.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        txt.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are indented two spaces deeper than their parent.
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), txt, indent + "  ");
        }
    }

    private static void log(String line) {
        System.out.println("[start] " + line);
    }
}
