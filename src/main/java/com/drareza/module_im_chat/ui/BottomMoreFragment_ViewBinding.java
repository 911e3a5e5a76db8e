/*
 * Finds the seven menu tiles of BottomMoreFragment in the given root view and attaches a
 * debouncing click listener to each that calls the fragment's onViewClicked with the tapped view.
 * Each tile reference is kept so unbind can detach those listeners and drop the references. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.drareza.module_im_chat.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

public class BottomMoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BottomMoreFragment target;

  private View flPhoto;
  private View flCamera;
  private View flLocation;
  private View flVideos;
  private View flFile;
  private View flVideoChat;
  private View flVoiceChat;

  public BottomMoreFragment_ViewBinding(final BottomMoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.fl_photo, "method 'onViewClicked'");
    flPhoto = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_camera, "method 'onViewClicked'");
    flCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_location, "method 'onViewClicked'");
    flLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_videos, "method 'onViewClicked'");
    flVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_file, "method 'onViewClicked'");
    flFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video_chat, "method 'onViewClicked'");
    flVideoChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_voice_chat, "method 'onViewClicked'");
    flVoiceChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Checking and then nulling target first makes a second unbind fail fast instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    // Clearing each listener matters because the anonymous listeners capture the fragment and
    // would otherwise keep calling it after unbind.
    flPhoto.setOnClickListener(null);
    flPhoto = null;
    flCamera.setOnClickListener(null);
    flCamera = null;
    flLocation.setOnClickListener(null);
    flLocation = null;
    flVideos.setOnClickListener(null);
    flVideos = null;
    flFile.setOnClickListener(null);
    flFile = null;
    flVideoChat.setOnClickListener(null);
    flVideoChat = null;
    flVoiceChat.setOnClickListener(null);
    flVoiceChat = null;
  }
}
