/*
 * Connects a FragmentQuestionType7 to the views of its layout and later undoes that connection.
 * The constructor looks up each required view by id through the Finder, casts it and stores it in
 * the matching target field. For the three clickable views it also installs a listener that
 * forwards to target.onClick, and it keeps those views so unbind can remove the listeners. unbind
 * works only once: it nulls the target fields, clears the listeners, and throws on any later call.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;

public class FragmentQuestionType7_ViewBinding<T extends FragmentQuestionType7> implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Holds the add_pic_id view so unbind can remove its click listener.
   */
  private View view2131755607;

  private View view2131755611;

  private View view2131755612;

  public FragmentQuestionType7_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewImags = finder.findRequiredViewAsType(source, R.id.view_images, "field 'viewImags'", MultiImageView.class);
    target.viewVoice = finder.findRequiredViewAsType(source, R.id.view_voice, "field 'viewVoice'", LinearLayout.class);
    target.viewVideo = finder.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", LinearLayout.class);
    target.viewDocs = finder.findRequiredViewAsType(source, R.id.view_docs, "field 'viewDocs'", LinearLayout.class);
    // The view is found and cast in separate steps because it is needed both as a field and as the
    // host of the click listener; the description names both for the error if the id is missing.
    view = finder.findRequiredView(source, R.id.add_pic_id, "field 'addPicId' and method 'onClick'");
    target.addPicId = finder.castView(view, R.id.add_pic_id, "field 'addPicId'", ImageView.class);
    view2131755607 = view;
    // The debouncing listener drops rapid repeat clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addMediaId = finder.findRequiredViewAsType(source, R.id.add_media_id, "field 'addMediaId'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.add_image_id, "field 'addImageId' and method 'onClick'");
    target.addImageId = finder.castView(view, R.id.add_image_id, "field 'addImageId'", ImageView.class);
    view2131755611 = view;
    // add_image_id gets a forwarding listener as well, which reaches onClick's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_id, "field 'deleteId' and method 'onClick'");
    target.deleteId = finder.castView(view, R.id.delete_id, "field 'deleteId'", ImageView.class);
    view2131755612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearId = finder.findRequiredViewAsType(source, R.id.linear_id, "field 'linearId'", LinearLayout.class);
    target.viewImagesSubmit = finder.findRequiredViewAsType(source, R.id.view_images_submit, "field 'viewImagesSubmit'", LinearLayout.class);
    target.viewVoicesSubmit = finder.findRequiredViewAsType(source, R.id.view_voices_submit, "field 'viewVoicesSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.viewImags = null;
    target.viewVoice = null;
    target.viewVideo = null;
    target.viewDocs = null;
    target.addPicId = null;
    target.addMediaId = null;
    target.addImageId = null;
    target.deleteId = null;
    target.linearId = null;
    target.viewImagesSubmit = null;
    target.viewVoicesSubmit = null;

    // Removing the listeners stops these views from keeping a reference to the target after
    // unbinding.
    view2131755607.setOnClickListener(null);
    view2131755607 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755612.setOnClickListener(null);
    view2131755612 = null;
  }
}
