/*
 * Every screen built on this class registers itself in ActivityCollector between onCreate and
 * onDestroy. requestPermission and onRequestPermissionsResult share the pending PermissionHandler:
 * the first stores it when a permission is missing, and the second takes it back, clears it and
 * calls onGranted or onDenied. initShareToolbar wires the layout's toolbar, whose share item leads
 * to share, which opens the share panel for a web page.
 */
package com.ralridor.teachinginteraction_student.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishHistoryActivity;
import com.ralridor.teachinginteraction_student.utils.ActivityCollector;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Base of the app's screens: keeps them in ActivityCollector, asks runtime permissions, and sets
 * up the share toolbar. Subclasses set their own content view.
 */
public class BaseAcivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that ties the system's answer to requestPermission; answers with other codes
     * are ignored in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Handler waiting for the answer, or null when none is pending. A second request before the
     * answer replaces it, so only the latest handler is called.
     */
    private PermissionHandler permissionHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * Subclasses that register themselves as click listener override this.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Calls handler.onGranted at once when every permission is held; otherwise asks for them and
     * answers in onRequestPermissionsResult.
     */
    protected void requestPermission(String[] permissions, PermissionHandler handler) {
        // At the first missing permission the whole array is requested, already granted ones
        // included. With an empty array the loop does nothing and onGranted runs at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionHandler = handler;
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
                return;
            }
        }
        handler.onGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION || permissionHandler == null) {
            return;
        }
        PermissionHandler handler = permissionHandler;
        // Cleared before the callback, so a handler that asks again can store a new pending
        // handler.
        permissionHandler = null;
        // An empty result, as when the request is cancelled, counts as denied. Otherwise every
        // entry must be granted: for [GRANTED, DENIED] the flag goes true, true, then false, and
        // onDenied runs.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            handler.onGranted();
        } else {
            handler.onDenied();
        }
    }

    /**
     * Callback for requestPermission; subclasses must supply onGranted, while onDenied does
     * nothing unless overridden.
     */
    public abstract static class PermissionHandler {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    protected void initShareToolbar(String url, String title) {
        // Short form: the title doubles as the share text and no cover image is shown.
        initShareToolbar(url, title, title, null);
    }

    /**
     * The layout's toolbar: the navigation arrow closes the screen, and the share item (added
     * unless the screen's own menu has one) shares the page url with title, text and cover image.
     * The english menu (english_rigth_menu) also holds the recent-practice item.
     */
    protected void initShareToolbar(final String url, final String title, final String text, final String imageUrl) {
        // Needs the content view set first, with a view of id toolbar in it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The back arrow is set only when the layout gave none, so a layout's own icon stays.
        if (toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A second call finds the item added by the first and adds none.
        if (toolbar.getMenu().findItem(R.id.menu_share) == null) {
            toolbar.inflateMenu(R.menu.share_menu);
        }
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_share) {
                    share(url, title, text, imageUrl);
                    return true;
                }
                if (item.getItemId() == R.id.menu_history) {
                    startActivity(new Intent(BaseAcivity.this, ClassRoomEnglishHistoryActivity.class));
                    return true;
                }
                return false;
            }
        });
    }

    private void share(String url, String title, String text, String imageUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // The cover is attached only for a non-empty image url; a null or empty url leaves the
        // page without a thumbnail.
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(this, imageUrl));
        }
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .open();
    }
}
