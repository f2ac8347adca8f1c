/*
 * Finds the record-audio screen's views by id and stores them in the activity's fields. Clicks on
 * three of those views go to the activity's onClick through debouncing listeners. The constructor
 * binds everything at once. unbind later nulls the fields and detaches the listeners, so the two
 * calls must come in that order, and unbind only once.
 */
package com.pelmevex.app164890.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

/**
 * Holds the bound activity and the three clickable views, because unbind needs those views again
 * to remove their listeners.
 */
public class RecordAudioActivity_ViewBinding implements Unbinder {
  public RecordAudioActivity target;

  public View viewLlYuyintiao;

  public View viewLlDelete;

  public View viewRlFinish;

  @UiThread
  public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view is of another
    // type; the quoted text names the field in that message.
    target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", Button.class);
    target.tv_text_time =
        Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tv_text_time'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);

    View view;
    // The plain lookup is kept in view so the same instance can be cast into the field, saved for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
    target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
    viewLlYuyintiao = view;
    // The debouncing listener drops rapid repeated clicks; all three clickable views hand the
    // clicked view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.tv_description =
        Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);

    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.tv_yuyin_time =
        Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
    target.btn_play_anim =
        Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);

    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAudioActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_record = null;
    target.tv_text_time = null;
    target.ll_time = null;
    target.tv_second = null;
    target.ll_yuyintiao = null;
    target.tv_description = null;
    target.ll_delete = null;
    target.tv_yuyin_time = null;
    target.btn_play_anim = null;
    target.rl_finish = null;
    target.tv_tips = null;
    target.img_head = null;

    // Each anonymous listener refers to the activity through the captured target, so the stored
    // views lose their listeners as well as their fields.
    viewLlYuyintiao.setOnClickListener(null);
    viewLlYuyintiao = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
