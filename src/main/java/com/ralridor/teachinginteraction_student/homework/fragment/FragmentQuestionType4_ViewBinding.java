/*
 * Butter Knife binding for FragmentQuestionType4. The constructor finds each required view by id
 * in the source, casts it and stores it in the target's fields, and wires six clickable views to
 * target.onClick through debouncing listeners. It keeps those six views in its own fields, so
 * unbind can detach their listeners, null every target field and then mark itself cleared.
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
import com.ralridor.teachinginteraction_student.view.AudioRecorderButton;

public class FragmentQuestionType4_ViewBinding<T extends com.ralridor.teachinginteraction_student.homework.fragment.FragmentQuestionType4> implements Unbinder {
  /**
   * Set back to null by unbind, which also serves as the "already cleared" marker.
   */
  protected T target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131755607;

  private View view2131755609;

  private View view2131755608;

  private View view2131755703;

  private View view2131755706;

  private View view2131755612;

  public FragmentQuestionType4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.add_pic_id, "field 'addPicId' and method 'onClick'");
    target.addPicId = finder.castView(view, R.id.add_pic_id, "field 'addPicId'", ImageView.class);
    view2131755607 = view;
    // All six listeners call the same target.onClick, so that method has to tell the views apart
    // by the view it receives; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; views bound this way get no listener.
    target.addImageId = finder.findRequiredViewAsType(source, R.id.add_image_id, "field 'addImageId'", ImageView.class);
    view = finder.findRequiredView(source, R.id.add_voice_id, "field 'addVoiceId' and method 'onClick'");
    target.addVoiceId = finder.castView(view, R.id.add_voice_id, "field 'addVoiceId'", ImageView.class);
    view2131755609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_video_id, "field 'addVideoId' and method 'onClick'");
    target.addVideoId = finder.castView(view, R.id.add_video_id, "field 'addVideoId'", ImageView.class);
    view2131755608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audioBtnId = finder.findRequiredViewAsType(source, R.id.audio_btn_id, "field 'audioBtnId'", AudioRecorderButton.class);
    view = finder.findRequiredView(source, R.id.item_recorder_length, "field 'itemRecorderLength' and method 'onClick'");
    // Stored as a plain View with no cast, unlike the image views above.
    target.itemRecorderLength = view;
    view2131755703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemRecorderTime = finder.findRequiredViewAsType(source, R.id.item_recorder_time, "field 'itemRecorderTime'", TextView.class);
    target.itemAnim = finder.findRequiredView(source, R.id.item_anim, "field 'itemAnim'");
    target.linearId = finder.findRequiredViewAsType(source, R.id.linear_id, "field 'linearId'", LinearLayout.class);
    target.addMediaId = finder.findRequiredViewAsType(source, R.id.add_media_id, "field 'addMediaId'", RelativeLayout.class);
    target.audioId = finder.findRequiredViewAsType(source, R.id.audio_id, "field 'audioId'", RelativeLayout.class);
    // These last two views get only a click handler and no target field, so their only reference
    // is kept here.
    view = finder.findRequiredView(source, R.id.delete_voice_id, "method 'onClick'");
    view2131755706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_id, "method 'onClick'");
    view2131755612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every target field that the constructor set is nulled, so the fragment no longer holds these
    // views.
    target.addPicId = null;
    target.addImageId = null;
    target.addVoiceId = null;
    target.addVideoId = null;
    target.audioBtnId = null;
    target.itemRecorderLength = null;
    target.itemRecorderTime = null;
    target.itemAnim = null;
    target.linearId = null;
    target.addMediaId = null;
    target.audioId = null;

    // Each listener is removed before its field is cleared, because the field is the only
    // reference to that view.
    view2131755607.setOnClickListener(null);
    view2131755607 = null;
    view2131755609.setOnClickListener(null);
    view2131755609 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755703.setOnClickListener(null);
    view2131755703 = null;
    view2131755706.setOnClickListener(null);
    view2131755706 = null;
    view2131755612.setOnClickListener(null);
    view2131755612 = null;

    // Clearing target makes any later unbind fail at the check above.
    this.target = null;
  }
}
