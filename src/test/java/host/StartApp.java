/*
 * Runs an app's activities under Robolectric as the platform would, keeping a back stack of
 * ActivityControllers whose last entry is the resumed top. start() writes preferences, starts
 * StandInServer and launches the first intent. It then turns the main looper in 100 ms simulated
 * steps, and each step may answer a permission request, launch a newly started activity, finish
 * the top, or end the run once the top is quiet. launch, finishTop and destroyFinishedBelowTop
 * change the stack and call each lifecycle step in the platform's order. show prints a screen and
 * writes its picture, numbered by the screens counter, and quiet is judged by growth of the
 * server's request log.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/**
 * The host's part of a run, as Android would do it, here under Robolectric: starts the stand-in
 * server, lets Robolectric create the Application, starts the launcher activity (or the one named
 * by -Dstart.activity, with the extras of -Dstart.extras) through its lifecycle and runs the main
 * looper, so that animations, the location fix, handlers and the server's answers proceed. Each
 * activity that the app starts is started in turn (a singleTask one that runs already gets
 * onNewIntent), a finished one is destroyed and the one below it resumes. For each screen it
 * prints the texts that it shows (with its dialogs) and saves a PNG under target/start/.
 * Permission requests are answered as a user would (-Dstart.permissions=grant|deny).
 * Not a test of the app: surefire runs it only when named (-Dtest=StartApp); see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Simulated time per turn of the looper, and the real pause between turns. */
    private static final Duration TICK = Duration.ofMillis(100);
    /**
     * Real milliseconds slept each turn, so the server's own threads and other background threads
     * get wall time while the simulated clock stands still.
     */
    private static final long PAUSE_MS = 20;
    /**
     * Action of the intents that permission requests leave among the started activities; start()
     * skips them, because answerPermissions has already answered the request.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Back stack, bottom first, with the last entry as the top; top() needs it non-empty, which
     * the loop condition of start() keeps.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File out = new File("target/start");
    /**
     * Counts launches, including the reuse of a singleTask or singleTop activity; it numbers the
     * pictures and is capped by -Dstart.screens.
     */
    private int screens;
    /**
     * The request last answered, compared by identity: getLastRequestedPermission keeps returning
     * the same request, which must be answered only once.
     */
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        String root = StandInServer.start();
        System.out.println("[start] stand-in server at " + root);
        Application app = RuntimeEnvironment.getApplication();
        // Preferences are written before the first activity is created, so its onCreate already
        // sees them.
        prefs(app, System.getProperty("start.prefs", ""));
        out.mkdirs();
        int max = Integer.parseInt(System.getProperty("start.screens", "8"));
        // Simulated milliseconds a screen must stay up before it can count as settled; the default
        // 6000 is 60 turns of 100 ms.
        long settleMs = Long.parseLong(System.getProperty("start.settle", "6000"));

        Intent first = firstIntent(app);
        launch(first);
        long screenSim = 0;
        // Baseline of the server log; any later growth means the app has sent a request.
        int seenLog = StandInServer.log().size();
        long quietSince = System.currentTimeMillis();
        // Real-time limit, given in seconds by -Dstart.timeout (120 by default) and turned into
        // milliseconds.
        long end = System.currentTimeMillis() + Long.parseLong(System.getProperty("start.timeout", "120")) * 1000;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(TICK);
            screenSim += TICK.toMillis();
            Thread.sleep(PAUSE_MS);
            int logSize = StandInServer.log().size();
            if (logSize != seenLog) {
                seenLog = logSize;
                quietSince = System.currentTimeMillis();
            }
            // Runs before the started intents are read, so a permission intent met just below has
            // already been answered.
            answerPermissions(top());
            // Each call takes one started intent off Robolectric's queue, so at most one launch
            // happens per turn.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && PERMISSIONS.equals(next.getAction())) {
                continue; // the system's permission dialog, answered above
            }
            if (next != null) {
                // The current top is captured before the next activity covers it.
                show(top());
                // screens counts the launches made so far, so with the default 8 the ninth start
                // is refused and the run ends.
                if (screens >= max) {
                    System.out.println("[start] " + max + " screens shown (-Dstart.screens); not starting " + next.getComponent());
                    break;
                }
                launch(next);
                screenSim = 0;
                quietSince = System.currentTimeMillis();
                continue;
            }
            // Finished activities under the top are removed first, so that when the top finishes,
            // the one that resumes is not itself finishing.
            destroyFinishedBelowTop();
            Activity topActivity = top();
            if (topActivity.isFinishing()) {
                show(topActivity);
                finishTop();
                // The activity that resumed gets its own settle time, counted from zero.
                screenSim = 0;
                continue;
            }
            // Both clocks must agree: settleMs of simulated time on this screen, and more than
            // 1500 real ms since the last server request, so a screen still waiting for answers is
            // not taken as final.
            if (screenSim >= settleMs && System.currentTimeMillis() - quietSince > 1500) {
                show(topActivity);
                System.out.println("[start] " + name(topActivity) + " settled; the run ends here.");
                break;
            }
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The launcher activity of the manifest, or -Dstart.activity with -Dstart.extras. */
    private static Intent firstIntent(Application app) {
        String named = System.getProperty("start.activity", "");
        if (named.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            // The first launcher match is taken; with none, found is empty and get(0) throws.
            ActivityInfo info = found.get(0).activityInfo;
            return main.setComponent(new ComponentName(info.packageName, info.name));
        }
        // A leading dot is relative to the app package: with package p, ".Main" becomes "p.Main".
        String cls = named.startsWith(".") ? app.getPackageName() + named : named;
        Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), cls));
        // Extras apply only to a named activity; the launcher intent gets none.
        extras(intent, System.getProperty("start.extras", ""));
        return intent;
    }

    /** key=value (a string, as am start --es), key:int=1, key:long=1, key:bool=true, key:double=1.5. */
    static void extras(Intent intent, String spec) {
        for (String part : split(spec)) {
            int eq = part.indexOf('=');
            // Each part holds '=', since split keeps only such parts, and the type suffix stays in
            // the key: "n:int=5" gives key "n", type "int" and value "5".
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            int colon = key.indexOf(':');
            String type = colon < 0 ? "string" : key.substring(colon + 1);
            key = colon < 0 ? key : key.substring(0, colon);
            switch (type) {
                case "int":
                    // A value that is not a number makes the parse throw, which stops the run
                    // before any launch.
                    intent.putExtra(key, Integer.parseInt(value));
                    break;
                case "long":
                    intent.putExtra(key, Long.parseLong(value));
                    break;
                case "bool":
                    // parseBoolean returns true only for "true" in any letter case; any other text
                    // gives false.
                    intent.putExtra(key, Boolean.parseBoolean(value));
                    break;
                case "double":
                    intent.putExtra(key, Double.parseDouble(value));
                    break;
                // An unknown type also lands here: "x:foo=1" puts the string "1" under key "x".
                default:
                    intent.putExtra(key, value);
            }
        }
    }

    /** -Dstart.prefs=UserID=1024,phoneNo=138...: values put into the app's preferences ("config") first. */
    private static void prefs(Application app, String spec) {
        // Each value is stored as a string in the private "config" preferences.
        SharedPreferences.Editor editor = app.getSharedPreferences("config", Application.MODE_PRIVATE).edit();
        for (String part : split(spec)) {
            int eq = part.indexOf('=');
            editor.putString(part.substring(0, eq), part.substring(eq + 1));
        }
        // commit() writes synchronously, so the values are stored before the first activity can
        // read them.
        editor.commit();
    }

    /** key=value pairs split at commas; a piece without '=' belongs to the value before it (a=1,2). */
    private static List<String> split(String spec) {
        List<String> parts = new ArrayList<>();
        // For example, "a=1,2,b=3" gives "a=1,2" and "b=3". A piece without '=' before any pair is
        // dropped, an empty spec gives no parts, and appended pieces are not trimmed.
        for (String part : spec.split(",")) {
            if (part.contains("=")) {
                parts.add(part.trim());
            } else if (!parts.isEmpty()) {
                parts.set(parts.size() - 1, parts.get(parts.size() - 1) + "," + part);
            }
        }
        return parts;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void launch(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved to a component through the package manager; if nothing
        // answers it, the stack is left unchanged.
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("[start] no activity answers " + intent + "; not started");
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        System.out.println("[start] starting " + component.getClassName() + extrasText(intent));
        ActivityInfo info = app.getPackageManager().getActivityInfo(component, 0);
        // singleTask reuses a matching instance anywhere in the stack, singleTop only the top; the
        // search runs from the top down, so the nearest match wins.
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().getClass().getName().equals(component.getClassName())
                        && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || i == stack.size() - 1)) {
                    boolean wasTop = i == stack.size() - 1;
                    if (wasTop) {
                        // Only the top is resumed, so only it needs pausing before onNewIntent;
                        // lower entries were stopped when they were covered.
                        c.pause();
                    }
                    while (stack.size() > i + 1) {
                        // Each entry above the reused activity is popped and taken through pause,
                        // stop and destroy.
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    }
                    c.newIntent(intent);
                    if (!wasTop) {
                        // Coming back from stopped, it restarts and starts before the resume
                        // below.
                        c.restart().start();
                    }
                    c.resume();
                    screens++;
                    return;
                }
            }
        }
        // The platform's order: the old top pauses, the new one is created and resumed, and only
        // then is the old one stopped.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        // Built with the intent, so the activity's getIntent() returns it, extras included.
        ActivityController controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        controller.setup();
        if (stack.size() > 1) {
            stack.get(stack.size() - 2).stop();
        }
        screens++;
    }

    /** Activities under the top one that called finish() are destroyed, as Android does. */
    private void destroyFinishedBelowTop() {
        // Walking down from just below the top keeps remove(i) from shifting entries not yet
        // checked; the top is left to finishTop, so it is shown first.
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                c.destroy();
                System.out.println("[start] " + name(c.get()) + " finished");
            }
        }
    }

    /** The top activity has finished: destroy it, the one below resumes. */
    private void finishTop() {
        ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
        // The top may still be resumed, so it is taken through the whole teardown.
        c.pause().stop().destroy();
        System.out.println("[start] " + name(c.get()) + " finished");
        if (!stack.isEmpty()) {
            // The new top was stopped when it was covered, so it restarts, starts and resumes.
            stack.get(stack.size() - 1).restart().start().resume();
        }
    }

    /** Answers a pending permission request as the user would at the system's dialog. */
    private void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        // Only the exact value "deny" denies; any other value, or none, grants.
        boolean grant = !"deny".equals(System.getProperty("start.permissions", "grant"));
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Granting in the application shadow makes the app's later permission checks succeed
            // as well.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        System.out.println("[start] permissions " + (grant ? "granted" : "denied") + ": " + Arrays.toString(request.requestedPermissions));
        // The result goes straight to the activity, with the same answer for every permission
        // asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Prints the texts of the screen and its windows (dialogs), and saves them as one PNG. */
    private void show(Activity activity) throws Exception {
        // Runs pending messages, so the captured views reflect all queued work.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = windowsOf(activity);
        System.out.println("==== screen " + screens + ": " + name(activity) + extrasText(activity.getIntent()));
        for (View window : windows) {
            if (window != activity.getWindow().getDecorView()) {
                System.out.println("  -- window " + window.getClass().getSimpleName() + " on top:");
            }
            printTexts(window, "  ");
        }
        View decor = activity.getWindow().getDecorView();
        // At least 1 pixel, because a bitmap cannot be created with a zero size before the decor
        // has been laid out.
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View window : windows) {
            if (window == decor || window.getWidth() == 0) {
                continue;
            }
            // A translucent black wash over everything drawn so far, once for each extra window,
            // so each window stands out over a darkened screen.
            canvas.drawColor(0x99000000);
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            // Where the screen location is 0 on an axis, the window is centred instead: a
            // 600-pixel-wide window on a 720-pixel canvas gets x = 60.
            canvas.translate(at[0] != 0 ? at[0] : (w - window.getWidth()) / 2f, at[1] != 0 ? at[1] : (h - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // For example, screens 3 and MainActivity give "03-MainActivity.png"; a later show with
        // the same count and class writes over it.
        File png = new File(out, String.format("%02d-%s.png", screens, activity.getClass().getSimpleName()));
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  (picture: " + png.getPath() + ")");
    }

    /** The activity's decor view, then the other windows of the process (its dialogs, pop-ups). */
    private static List<View> windowsOf(Activity activity) throws Exception {
        List<View> views = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        views.add(decor);
        // WindowManagerGlobal is not in the public API, so it is reached by reflection; it lists
        // the root views of the windows in the process.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Method names = global.getMethod("getViewRootNames");
        Method rootView = global.getMethod("getRootView", String.class);
        for (String n : (String[]) names.invoke(instance)) {
            View v = (View) rootView.invoke(instance, n);
            // Keeps only visible windows whose context leads back to this activity, so windows of
            // other activities are left out.
            if (v != null && v != decor && v.isShown() && v.getContext() != null && belongsTo(v, activity)) {
                views.add(v);
            }
        }
        return views;
    }

    private static boolean belongsTo(View v, Activity activity) {
        android.content.Context c = v.getContext();
        // Follows the chain of base contexts, since a themed context can wrap the activity; the
        // first context that is not a wrapper ends the search with false.
        while (c instanceof android.content.ContextWrapper) {
            if (c == activity) {
                return true;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return false;
    }

    private static void printTexts(View v, String indent) {
        // A view that is not shown hides its whole subtree, so nothing below it is printed.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString().trim();
            // An empty EditText prints its hint in brackets, which tells it apart from typed text.
            if (text.isEmpty() && v instanceof EditText && tv.getHint() != null) {
                text = "[" + tv.getHint() + "]";
            }
            if (!text.isEmpty()) {
                // The lines of a multi-line text are joined with " / ", so each view prints on one
                // line; the indent stays the same at every depth.
                System.out.println(indent + v.getClass().getSimpleName() + idName(v) + ": " + text.replace("\n", " / "));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i), indent);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) {
            return "";
        }
        try {
            return " " + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String name(Activity activity) {
        // With package p, "p.ui.Main" prints as ".ui.Main"; a class outside the package keeps its
        // full name.
        return activity.getClass().getName().replace(activity.getPackageName() + ".", ".");
    }

    private static String extrasText(Intent intent) {
        if (intent == null || intent.getExtras() == null || intent.getExtras().isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(" {");
        for (String key : intent.getExtras().keySet()) {
            // " {" is two characters long, so a comma is added only from the second entry on, as
            // in {a=1, b=2}.
            sb.append(sb.length() > 2 ? ", " : "").append(key).append('=').append(intent.getExtras().get(key));
        }
        return sb.append('}').toString();
    }
}
