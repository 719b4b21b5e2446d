/*
 * Binds the packet, count, open and fail views of the open-packet dialog and routes clicks on the
 * packet area and the close image to its onViewClicked. Reset clears the four fields.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.melbelia.dirvierwawa.R;

public class OpenPacketDialog$$ViewInjector<T extends OpenPacketDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The packet area is both a bound field and a click target.
    view = finder.findRequiredView(source, R.id.ll_packet, "field 'llPacket' and method 'onViewClicked'");
    target.llPacket = finder.castView(view, R.id.ll_packet, "field 'llPacket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
    target.llOpen = finder.castView(view, R.id.ll_open, "field 'llOpen'");
    view = finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
    target.llFail = finder.castView(view, R.id.ll_fail, "field 'llFail'");
    // The close image is found only to attach a listener and has no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are nulled, and the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.llPacket = null;
    target.tvCount = null;
    target.llOpen = null;
    target.llFail = null;
  }
}
