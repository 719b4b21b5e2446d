/*
 * Binds MainActivity's radioGroup field for Butter Knife: inject looks up the required view with
 * id radioGroup in the source, casts it and stores it on the target, and reset clears the field
 * again.
 */
package cn.melbelia.dirvierwawa.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class MainActivity$$ViewInjector<T extends cn.melbelia.dirvierwawa.ui.MainActivity>
        implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
  }

  @Override public void reset(T target) {
    target.radioGroup = null;
  }
}
