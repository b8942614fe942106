package com.ralridor.teachinginteraction_student;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralridor.teachinginteraction_student.common.MyInterface;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run (used by Start and by the tests): starts the stub server and points the
 * app at it, launches the LAUNCHER activity from the manifest, follows the activities the app starts
 * and finishes, and does what a user does on the screen. Must be used inside a Robolectric test.
 */
public class Host {

    /** A startActivityForResult aimed outside the app (camera, gallery, crop, recorder...). */
    private static class Outside {
        final Activity requester;
        final Intent intent;
        final int requestCode;

        Outside(Activity requester, Intent intent, int requestCode) {
            this.requester = requester;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();
    private final Map<Activity, Activity> requesters = new IdentityHashMap<>();
    private final List<Outside> outside = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private Toast shownToast;
    private ShadowActivity.PermissionsRequest answered;

    /** Starts the stub server on a free loopback port and points the app's addresses at it. */
    public Host serve() throws java.io.IOException {
        server = StubServer.start(0);
        String root = "http://127.0.0.1:" + server.port() + "/";
        MyInterface.URL = root;
        MyInterface.IMGE_URL = root;
        MyInterface.BANNER_URL = root;
        MyInterface.URL_HOST = "127.0.0.1:" + server.port();
        ShadowMediaPlayer.setMediaInfoProvider(Host::audio);
        // A phone is used by touch, so no view holds key focus (a focused scroll view, such as a tab
        // bar, would take the back key).
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        return this;
    }

    /**
     * The phone's media scanner, as far as MediaStore.scanFile asks it: a request with a file://
     * output (a camera's EXTRA_OUTPUT) has its file scanned on the way out, and the scan answers
     * the file's own address, so the picture still goes to that file.
     */
    private static class MediaScanner extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The device's audio decoder for MediaPlayer: reads the file or address handed to it and gives
     * the length of a WAV sound or an AMR-NB one (20 ms a frame; bytes a frame by its type, as the
     * Microphone writes it); anything it can't decode is refused as the shadow refuses it.
     */
    private static ShadowMediaPlayer.MediaInfo audio(DataSource source) {
        try {
            java.lang.reflect.Field name = DataSource.class.getDeclaredField("dataSource");
            name.setAccessible(true);
            String where = (String) name.get(source);
            try (InputStream in = new java.io.BufferedInputStream(where.startsWith("http")
                    ? new java.net.URL(where).openStream() : new FileInputStream(where))) {
                byte[] head = new byte[6];
                in.mark(6);
                if (in.read(head) == 6 && new String(head, "US-ASCII").equals("#!AMR\n")) {
                    int frames = 0;
                    for (int b; (b = in.read()) >= 0; frames++) {
                        in.skip(new int[]{12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0}[(b >> 3) & 15]);
                    }
                    return new ShadowMediaPlayer.MediaInfo(frames * 20, 0);
                }
                in.reset();
                javax.sound.sampled.AudioFileFormat file = javax.sound.sampled.AudioSystem.getAudioFileFormat(in);
                return new ShadowMediaPlayer.MediaInfo((int) (file.getFrameLength() * 1000L / (long) file.getFormat().getFrameRate()), 0);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public StubServer server() {
        return server;
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Resolves the LAUNCHER activity from the manifest and builds it. */
    public Host launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        open(new Intent(main).setClassName(app, name), null, -1);
        settle();
        return this;
    }

    /**
     * Starts a screen that nothing in the app starts (another version): "CLASS [EXTRA...]", the
     * class relative to this package, each extra KEY=VALUE, or int:KEY=N, long:KEY=N, bool:KEY=B,
     * list:KEY=CLASS:JSON (an ArrayList of that Parcelable class, relative to this package, from a
     * JSON array without spaces).
     */
    public Host launch(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Intent intent = new Intent().setClassName(app, Host.class.getPackage().getName() + "." + words[0]);
        for (int i = 1; i < words.length; i++) {
            String[] kv = words[i].split("=", 2);
            String key = kv[0].substring(kv[0].indexOf(':') + 1);
            if (kv[0].startsWith("int:")) {
                intent.putExtra(key, Integer.parseInt(kv[1]));
            } else if (kv[0].startsWith("long:")) {
                intent.putExtra(key, Long.parseLong(kv[1]));
            } else if (kv[0].startsWith("bool:")) {
                intent.putExtra(key, Boolean.parseBoolean(kv[1]));
            } else if (kv[0].startsWith("list:")) {
                String[] type = kv[1].split(":", 2);
                Class<?> cls = Class.forName(Host.class.getPackage().getName() + "." + type[0]);
                intent.putParcelableArrayListExtra(key, (ArrayList<android.os.Parcelable>) new com.google.gson.Gson().fromJson(type[1],
                        com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, cls).getType()));
            } else {
                intent.putExtra(key, kv[1]);
            }
        }
        // Extras named bundle.KEY go, as KEY, into the Bundle under the extra "bundle" (AndroidUtils.gotoActivity's form).
        android.os.Bundle inner = new android.os.Bundle();
        for (String key : intent.getExtras() == null ? new java.util.HashSet<String>() : new java.util.HashSet<>(intent.getExtras().keySet())) {
            if (!key.startsWith("bundle.")) {
                continue;
            }
            Object value = intent.getExtras().get(key);
            String name = key.substring("bundle.".length());
            if (value instanceof Long) {
                inner.putLong(name, (Long) value);
            } else if (value instanceof Integer) {
                inner.putInt(name, (Integer) value);
            } else {
                inner.putString(name, String.valueOf(value));
            }
            intent.removeExtra(key);
        }
        if (!inner.isEmpty()) {
            intent.putExtra("bundle", inner);
        }
        open(intent, null, -1);
        settle();
        return this;
    }

    /** Starts the app and logs in from the start as the seed user of that phone (password 123456). */
    public Host login(String phone) throws Exception {
        launch();
        permission(true);
        dialog("登录");
        click("tv_user");
        type("edt_user", phone);
        type("edt_password", "123456");
        click("btn_login");
        return this;
    }

    /** Starts an activity of the app the way the app would (used for host-started screens too). */
    @SuppressWarnings("unchecked")
    public Host open(Intent intent, Activity requester, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        controller.setup();
        if (requester != null) {
            requesters.put(controller.get(), requester);
            requestCodes.put(controller.get(), requestCode);
        }
        return this;
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return top().get();
    }

    /** Runs the main looper until the app's requests are answered, background work has posted back and the app has gone quiet. */
    public void settle() throws Exception {
        long end = System.currentTimeMillis() + 8000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            // Once quiet, the clock steps faster, so that short delays (up to about a second) run out before the screen prints.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(quiet == 0 ? 20 : 100));
            if (!stack.isEmpty()) {
                scroll(activity().getWindow().getDecorView());
            }
            if (follow()) {
                quiet = 0;
                continue;
            }
            Thread.sleep(20);
            if (shadowOf(Looper.getMainLooper()).isIdle() && !requesting()) {
                quiet++;
            } else {
                quiet = 0;
            }
        }
    }

    /**
     * Whether a request of the app is still in flight: a call running or queued on the Retrofit
     * client (OkHttp 3; Rx runs it on its IO thread) or on okhttputils' client (OkHttp 2). Their
     * answers are posted to the main looper once they end.
     */
    private static boolean requesting() throws ReflectiveOperationException {
        com.squareup.okhttp.Dispatcher old = com.zhy.http.okhttp.OkHttpUtils.getClient().getDispatcher();
        if (old.getRunningCallCount() + old.getQueuedCallCount() > 0) {
            return true;
        }
        java.lang.reflect.Field instance = com.ralridor.teachinginteraction_student.utils.RetrofitUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object retrofit = instance.get(null);
        if (retrofit == null) {
            return false;
        }
        java.lang.reflect.Field client = retrofit.getClass().getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) client.get(retrofit)).dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
    }

    /** Nothing is drawn here, so the pagers' smooth page changes and the drawers' slides, which step in draw, are stepped here. */
    private static void scroll(View v) {
        if (v instanceof ViewPager || v instanceof android.support.v4.widget.DrawerLayout) {
            v.computeScroll();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Follows the activities the app started and finished; true when anything changed. */
    private boolean follow() throws Exception {
        boolean changed = false;
        ShadowActivity.IntentForResult forResult;
        Map<Intent, Integer> codes = new IdentityHashMap<>();
        while ((forResult = shadowOf(app).getNextStartedActivityForResult()) != null) {
            codes.put(forResult.intent, forResult.requestCode);
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // A request made by an activity opened in this loop (from its onCreate) is read here.
            while ((forResult = shadowOf(app).getNextStartedActivityForResult()) != null) {
                codes.put(forResult.intent, forResult.requestCode);
            }
            Integer code = codes.get(next);
            Activity requester = code == null ? null : activity();
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())
                    && !next.getComponent().getClassName().startsWith("android.")) {
                open(next, requester, code == null ? -1 : code);
            } else if (code != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                outside.add(new Outside(requester, next, code));
            }
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> gone = stack.remove(i);
                if (!a.isDestroyed()) {
                    gone.pause().stop().destroy();
                }
                Activity requester = requesters.remove(a);
                Integer requestCode = requestCodes.remove(a);
                if (requester != null && !requester.isFinishing()) {
                    ShadowActivity finished = shadowOf(a);
                    shadowOf(requester).callOnActivityResult(requestCode, finished.getResultCode(), finished.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    top().restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    public boolean finished() {
        return stack.isEmpty();
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog of an activity underneath is covered by the one on top.
        return d != null && d.isShowing() && (d.getOwnerActivity() == null || stack.isEmpty() || d.getOwnerActivity() == activity()) ? d : null;
    }

    private View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog d = dialog();
        View v = null;
        // A modal dialog takes every tap: nothing behind it can be reached.
        if (d != null && d.getWindow() != null) {
            v = id == 0 ? null : shown(d.getWindow().getDecorView(), id);
            if (v == null) {
                throw new IllegalArgumentException("no view " + idName + " in the dialog");
            }
            return v;
        }
        for (View popup : popups()) {
            if (v == null && id != 0) {
                v = shown(popup, id);
            }
        }
        if (v == null && id != 0 && !stack.isEmpty()) {
            v = shown(activity().getWindow().getDecorView(), id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return v;
    }

    /** The first view with that id that is shown (visible, with a size; of a pager, on the page on screen). */
    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id && v.getWidth() > 0 && v.getHeight() > 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = g instanceof ViewPager && g.getChildAt(i).getLeft() != g.getScrollX() ? null : shown(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void click(String id) throws Exception {
        View v = find(id);
        // A tap on a view that takes no clicks lands on the nearest one around it that does.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) {
            throw new IllegalStateException(id + " is disabled: it takes no tap");
        }
        v.performClick();
        settle();
    }

    /** Types TEXT into the field: a person takes a second to type, so the clocks run on that long. */
    public void type(String id, String text) throws Exception {
        ((EditText) find(id)).setText(text);
        pass(1);
    }

    /**
     * Lets SECONDS pass: the app's timers (the looper's clock, which SystemClock reads) run on that
     * long, and so does the wall clock, which System.currentTimeMillis reads (the app's one-second
     * gates: FastClickUtils, the back key's exit).
     */
    public void pass(int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        settle();
        Thread.sleep(Math.max(0, end - System.currentTimeMillis()));
    }

    /** Picks row N of a list, grid, recycler, spinner, pager or tab bar. */
    private View row(RecyclerView rv, String id, int n) {
        scrollTo(rv, n);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
        if (holder == null) {
            throw new IllegalArgumentException("no row " + n + " in " + id);
        }
        return holder.itemView;
    }

    /**
     * Long-presses row FROM of the recycler ID, which may start a drag, and drops the drag on row
     * TO, as the system does (the drop goes to the row's first long-clickable view).
     */
    public void drag(String id, int from, int to) throws Exception {
        RecyclerView rv = (RecyclerView) find(id);
        org.robolectric.shadows.ShadowWindowManagerGlobal.clearLastDragClipData();
        View pressed = pressable(row(rv, id, from));
        // A phone's window has a surface: View.startDragAndDrop asks for it, and draws the drag's
        // shadow on a surface of its own. Under the native graphics (the start's) Robolectric makes
        // either only with real draw traversals, which it leaves off: for the press the window
        // gets one and those traversals are on.
        android.view.ViewRootImpl root = rv.getViewRootImpl();
        android.media.ImageReader window = null;
        if (!root.mSurface.isValid()) {
            window = android.media.ImageReader.newInstance(root.getView().getWidth(), root.getView().getHeight(),
                    android.graphics.PixelFormat.RGBA_8888, 1);
            root.mSurface.transferFrom(window.getSurface());
            org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
        }
        try {
            pressed.performLongClick();
        } finally {
            if (window != null) {
                org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(false);
                root.mSurface.release();
                window.close();
            }
        }
        android.content.ClipData clip = org.robolectric.shadows.ShadowWindowManagerGlobal.getLastDragClipData();
        if (clip == null) {
            throw new IllegalStateException("row " + from + " started no drag");
        }
        View target = pressable(row(rv, id, to));
        for (int action : new int[]{android.view.DragEvent.ACTION_DRAG_STARTED, android.view.DragEvent.ACTION_DROP, android.view.DragEvent.ACTION_DRAG_ENDED}) {
            target.dispatchDragEvent(org.robolectric.shadows.DragEventBuilder.newBuilder().setAction(action)
                    .setClipDescription(clip.getDescription()).setClipData(action == android.view.DragEvent.ACTION_DROP ? clip : null).build());
        }
        // The drag ended: the window lets the shadow's surface go, as ViewRootImpl does then.
        Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo");
        android.view.Surface shadow = org.robolectric.util.ReflectionHelpers.getField(attachInfo, "mDragSurface");
        if (shadow != null) {
            shadow.release();
            org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mDragSurface", null);
        }
        settle();
    }

    private static View pressable(View v) {
        if (v.isLongClickable()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = pressable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void item(String id, int n) throws Exception {
        View v = find(id);
        if (v instanceof RecyclerView) {
            row((RecyclerView) v, id, n).performClick();
        } else if (v instanceof AbsSpinner) {
            // One pick is one selection, which the spinner reports after its layout (Robolectric's
            // setSelection(n) would report it a second time at once).
            ((AbsSpinner) v).setSelection(n, false);
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            // A row with its own click listener takes the tap itself, as on a device.
            if (row != null && row.hasOnClickListeners()) {
                row.performClick();
            } else {
                list.performItemClick(row, n, list.getItemIdAtPosition(n));
            }
        } else if (v instanceof TabLayout) {
            ((TabLayout) v).getTabAt(n).select();
        } else if (v instanceof ViewPager) {
            ((ViewPager) v).setCurrentItem(n);
        } else if (v instanceof android.widget.ScrollView) {
            // A wheel picker: value N of the column it scrolls (the blank rows that pad it are no values).
            List<View> values = new ArrayList<>();
            ViewGroup column = (ViewGroup) ((ViewGroup) v).getChildAt(0);
            for (int i = 0; i < column.getChildCount(); i++) {
                if (column.getChildAt(i).hasOnClickListeners()) {
                    values.add(column.getChildAt(i));
                }
            }
            if (n < 0 || n >= values.size()) {
                throw new IllegalArgumentException("no row " + n + " in " + id);
            }
            values.get(n).performClick();
        } else {
            ((ViewGroup) v).getChildAt(n).performClick();
        }
        settle();
    }

    /**
     * Scrolls a list or recycler so that row N shows, as a finger would, without tapping it. An N
     * past the last row of a list that already shows its last row is the finger pulling the list up
     * at its end: the refresh layout around it loads more (once, while idle).
     */
    public void scroll(String id, int n) throws Exception {
        View v = find(id);
        if (n >= rows(v) && !v.canScrollVertically(1)) {
            for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent()) {
                if (p instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout) {
                    ((com.scwang.smartrefresh.layout.SmartRefreshLayout) p).autoLoadmore();
                    settle();
                    break;
                }
            }
        }
        if (v instanceof RecyclerView) {
            scrollTo((RecyclerView) v, n);
        } else {
            ((AbsListView) v).setSelection(n);
        }
        settle();
        if (n >= rows(v)) {
            throw new IllegalArgumentException("no row " + n + " in " + id);
        }
    }

    private static int rows(View list) {
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : ((AbsListView) list).getCount();
    }

    private static void scrollTo(RecyclerView rv, int n) {
        rv.scrollToPosition(n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(rv.getHeight(), 2000), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
    }

    /** Presses the button or item of the open dialog whose text is the given one. */
    public void dialog(String text) throws Exception {
        Dialog d = dialog();
        if (d == null) {
            throw new IllegalStateException("no dialog open");
        }
        View v = withText(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new IllegalArgumentException("no \"" + text + "\" in the dialog");
        }
        View parent = v;
        while (parent.getParent() instanceof View && !(parent.getParent() instanceof AdapterView)) {
            parent = (View) parent.getParent();
        }
        if (parent.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent.getParent();
            int pos = list.getPositionForView(parent);
            list.performItemClick(parent, pos, list.getItemIdAtPosition(pos));
        } else {
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
        }
        settle();
    }

    private View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void back() throws Exception {
        Dialog d = dialog();
        if (d != null) {
            d.onBackPressed();
        } else {
            Activity a = activity();
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Answers the newest runtime permission request as the user would. */
    public void permission(boolean allow) throws Exception {
        Activity a = activity();
        ShadowActivity.PermissionsRequest request = pendingPermission(a);
        if (request == null) {
            throw new IllegalStateException("no permission request pending");
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        answered = request;
        // As Android does, the request is over before its answer comes, so the app may ask again.
        org.robolectric.util.ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /**
     * Answers the newest request aimed outside the app with RESULT_OK and the given file; where the
     * QR capture view shows, hands it the file as the camera's picture.
     */
    public void answer(String path) throws Exception {
        File file = new File(path);
        CaptureFragment capture = capture(activity());
        if (capture != null && outside.isEmpty()) {
            capture.analyzeFile(file.getAbsolutePath());
            settle();
            return;
        }
        if (outside.isEmpty()) {
            throw new IllegalStateException("nothing asked outside the app");
        }
        Outside request = outside.remove(outside.size() - 1);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        if (output != null && output.getPath() != null) {
            File to = new File(output.getPath());
            to.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(file); OutputStream out = new java.io.FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            data.setData(output);
        } else {
            data.setData(Uri.fromFile(file));
            // A camera asked for no output file, and a crop asked to return its data, hand back a
            // small picture as the extra "data".
            // The phone's video decoder: a clip the camera recorded has a first frame (a plain one here).
            if (MediaStore.ACTION_VIDEO_CAPTURE.equals(request.intent.getAction())) {
                android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888);
                for (long time : new long[]{-1, 0, 1}) {
                    org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(app, Uri.parse(file.getPath()), time, frame);
                }
            }
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction()) || request.intent.getBooleanExtra("return-data", false)) {
                data.putExtra("data", android.graphics.BitmapFactory.decodeFile(file.getPath()));
            }
        }
        shadowOf(request.requester).callOnActivityResult(request.requestCode, Activity.RESULT_OK, data);
        settle();
    }

    private CaptureFragment capture(Activity a) {
        if (!(a instanceof FragmentActivity)) {
            return null;
        }
        return capture(((FragmentActivity) a).getSupportFragmentManager().getFragments());
    }

    private CaptureFragment capture(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof CaptureFragment && f.isVisible()) {
                return (CaptureFragment) f;
            }
            CaptureFragment inner = f.isAdded() ? capture(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The screen as text: activity, visible views, an open dialog, a pending request, the newest toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (stack.isEmpty()) {
            return "== (app closed)\n";
        }
        Activity a = activity();
        out.append("== ").append(a.getClass().getSimpleName()).append('\n');
        views(a.getWindow().getDecorView(), out, "  ");
        Dialog d = dialog();
        if (d != null) {
            out.append("-- dialog\n");
            views(d.getWindow().getDecorView(), out, "  ");
        }
        for (View popup : popups()) {
            out.append("-- popup\n");
            views(popup, out, "  ");
        }
        ShadowActivity.PermissionsRequest request = pendingPermission(a);
        if (request != null) {
            out.append("-- permission request: ").append(String.join(", ", request.requestedPermissions)).append('\n');
        }
        if (!outside.isEmpty()) {
            out.append("-- waiting outside the app: ").append(outside.get(outside.size() - 1).intent.getAction()).append('\n');
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) {
            shownToast = toast;
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** The content of each PopupWindow showing (a window of its own, beside the activity's). */
    private static List<View> popups() {
        List<View> out = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getClass().getMethod("getViewRootNames").invoke(global)) {
                View root = (View) global.getClass().getMethod("getRootView", String.class).invoke(global, name);
                if (root != null && root.getClass().getName().startsWith(android.widget.PopupWindow.class.getName()) && root.isAttachedToWindow()) {
                    out.add(root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private ShadowActivity.PermissionsRequest pendingPermission(Activity a) {
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void views(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Only resource ids have a package byte; ids a screen sets itself (1, 2, ...) have no name.
        if (v.getId() > 0 && (v.getId() >>> 24) != 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "";
            }
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText()
                : v instanceof android.webkit.WebView ? ((android.webkit.WebView) v).getUrl() : v.getContentDescription();
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            out.append(indent).append(v.getClass().getSimpleName());
            if (!id.isEmpty()) {
                out.append(' ').append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                // Of a pager, only the page on screen.
                if (!(g instanceof ViewPager) || child.getLeft() == g.getScrollX()) {
                    views(child, out, indent);
                }
            }
        }
    }
}
