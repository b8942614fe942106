/*
 * Fills StudentWorkDetail's bound fields from source by id and sends clicks on the like, comment,
 * back and send views to its onClick. The constructor does every lookup up front, and the finder
 * throws if a required view is missing or has the wrong type. unbind reverses the binding exactly
 * once: it clears the target's eight fields, detaches the four listeners and drops the target, and
 * calling it again throws.
 */
package com.ralridor.teachinginteraction_student.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class StudentWorkDetail_ViewBinding<T extends StudentWorkDetail> implements Unbinder {
    protected T target;

    /**
     * The four clickable views are held here so that unbind can detach their listeners. Only the
     * like view is also stored in a target field.
     */
    private View dataDianzanId;
    private View dataPinglunView;
    private View topBackView;
    private View sendView;

    public StudentWorkDetail_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerViewId = finder.findRequiredViewAsType(source, R.id.recyclerView_id, "field 'recyclerViewId'", RecyclerView.class);
        target.swipeRefreshId = finder.findRequiredViewAsType(source, R.id.swipeRefresh_id, "field 'swipeRefreshId'", SwipeRefreshLayout.class);
        target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
        target.messageContentId = finder.findRequiredViewAsType(source, R.id.message_content_id, "field 'messageContentId'", EditText.class);

        // One lookup serves both the dataDianzanId field and the click listener, and the error
        // description names both.
        View view = finder.findRequiredView(source, R.id.data_dianzan_id, "field 'dataDianzanId' and method 'onClick'");
        target.dataDianzanId = finder.castView(view, R.id.data_dianzan_id, "field 'dataDianzanId'", TextView.class);
        dataDianzanId = view;
        // The debounced listener ignores clicks that arrive in quick succession, so one tap
        // reaches onClick only once; this keeps a like request from being sent twice.
        dataDianzanId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The comment bar is found as a LinearLayout and stored in the field named linearLayout.
        target.linearLayout = finder.findRequiredViewAsType(source, R.id.message_send_id, "field 'linearLayout'", LinearLayout.class);
        target.mainlayout = finder.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", RelativeLayout.class);
        target.progressLoding = finder.findRequiredViewAsType(source, R.id.progress_loding, "field 'progressLoding'", ProgressBar.class);

        // The comment and back views, and the send view below, are wired only for clicks and never
        // stored in the target.
        view = finder.findRequiredView(source, R.id.data_pinglun_id, "method 'onClick'");
        dataPinglunView = view;
        dataPinglunView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.top_back_id, "method 'onClick'");
        topBackView = view;
        topBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.send_id, "method 'onClick'");
        sendView = view;
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerViewId = null;
        target.swipeRefreshId = null;
        target.topTitleId = null;
        target.messageContentId = null;
        target.dataDianzanId = null;
        target.linearLayout = null;
        target.mainlayout = null;
        target.progressLoding = null;

        // The listeners are removed through this object's own references, because the target's
        // fields were cleared just above.
        dataDianzanId.setOnClickListener(null);
        dataDianzanId = null;
        dataPinglunView.setOnClickListener(null);
        dataPinglunView = null;
        topBackView.setOnClickListener(null);
        topBackView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        // Clearing the target last is what makes a second unbind throw.
        this.target = null;
    }
}
