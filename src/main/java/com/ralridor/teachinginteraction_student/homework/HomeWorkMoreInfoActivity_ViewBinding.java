/*
 * Connects a HomeWorkMoreInfoActivity to the views of its layout. The constructor looks up each
 * required view in source through the Finder, stores it in the matching field of target, and gives
 * seven of them a debouncing click listener that forwards to target.onClick. unbind undoes this by
 * clearing the target's fields and the listeners. Construct it once the layout exists, and call
 * unbind at most once, because a second call throws.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

/**
 * T lets a subclass of the activity reuse this binding. target is held only until unbind, which
 * sets it to null.
 */
public class HomeWorkMoreInfoActivity_ViewBinding<T extends HomeWorkMoreInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these *View fields keeps its own reference to a clickable view, so unbind can still
   * reach the view after the matching target field has been set to null.
   */
  private View imgLeftView;

  private View viewTimePublishView;

  private View viewTimeLineView;

  private View viewCommentView;

  private View viewBeginView;

  private View viewMakeView;

  private View sendIdView;

  /**
   * A lookup throws if the id is not found in source or the view is not of the requested class,
   * and the quoted description names the field in that error. A failure part way through leaves
   * the fields assigned before it in place.
   */
  public HomeWorkMoreInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used only where the view also gets a listener,
    // because the untyped view must be kept for unbind. Views without a listener use
    // findRequiredViewAsType in one step.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The anonymous listener captures target, which is why unbind must remove it. The debouncing
    // base class ignores a click that arrives while an earlier click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same target.onClick with the clicked view, so that
        // method has to tell them apart itself, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTimePublish = finder.findRequiredViewAsType(source, R.id.tv_time_publish, "field 'tvTimePublish'", TextView.class);
    target.imgJt = finder.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_time_publish, "field 'viewTimePublish' and method 'onClick'");
    target.viewTimePublish = finder.castView(view, R.id.view_time_publish, "field 'viewTimePublish'", RelativeLayout.class);
    viewTimePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeLine = finder.findRequiredViewAsType(source, R.id.tv_time_line, "field 'tvTimeLine'", TextView.class);
    target.imgJt2 = finder.findRequiredViewAsType(source, R.id.img_jt2, "field 'imgJt2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_time_line, "field 'viewTimeLine' and method 'onClick'");
    target.viewTimeLine = finder.castView(view, R.id.view_time_line, "field 'viewTimeLine'", RelativeLayout.class);
    viewTimeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSummary = finder.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvCommentCount = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = finder.findRequiredView(source, R.id.view_comment, "field 'viewComment' and method 'onClick'");
    target.viewComment = finder.castView(view, R.id.view_comment, "field 'viewComment'", LinearLayout.class);
    viewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_begin, "field 'viewBegin' and method 'onClick'");
    target.viewBegin = finder.castView(view, R.id.view_begin, "field 'viewBegin'", LinearLayout.class);
    viewBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_make_mewspaper, "field 'viewMake' and method 'onClick'");
    target.viewMake = finder.castView(view, R.id.view_make_mewspaper, "field 'viewMake'", LinearLayout.class);
    viewMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commentSendView, mainLayout and messageContentId get no listener. Of this group only sendId,
    // bound just after them, is clickable.
    target.commentSendView = finder.findRequiredViewAsType(source, R.id.comment_send_id, "field 'commentSendView'", LinearLayout.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainLayout'", RelativeLayout.class);
    target.messageContentId = finder.findRequiredViewAsType(source, R.id.message_content_id, "field 'messageContentId'", EditText.class);
    view = finder.findRequiredView(source, R.id.send_id, "field 'sendId' and method 'onClick'");
    target.sendId = finder.castView(view, R.id.send_id, "field 'sendId'", ImageView.class);
    sendIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMake = finder.findRequiredViewAsType(source, R.id.tv_make, "field 'tvMake'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and checking it first makes a second unbind fail with a clear
    // IllegalStateException. Without the check it would fail later with a NullPointerException on
    // the cleared view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTimePublish = null;
    target.imgJt = null;
    target.viewTimePublish = null;
    target.tvTimeLine = null;
    target.imgJt2 = null;
    target.viewTimeLine = null;
    target.tv = null;
    target.tvSummary = null;
    target.tvCommentCount = null;
    target.listview = null;
    target.viewComment = null;
    target.viewBegin = null;
    target.viewMake = null;
    target.commentSendView = null;
    target.mainLayout = null;
    target.messageContentId = null;
    target.sendId = null;
    target.tvMake = null;

    // Removing each listener drops its reference to target. A view that outlives the activity then
    // no longer keeps the activity reachable.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    viewTimePublishView.setOnClickListener(null);
    viewTimePublishView = null;
    viewTimeLineView.setOnClickListener(null);
    viewTimeLineView = null;
    viewCommentView.setOnClickListener(null);
    viewCommentView = null;
    viewBeginView.setOnClickListener(null);
    viewBeginView = null;
    viewMakeView.setOnClickListener(null);
    viewMakeView = null;
    sendIdView.setOnClickListener(null);
    sendIdView = null;

    // target is cleared last, and this is what the null check at the top of unbind detects on a
    // repeated call.
    this.target = null;
  }
}
