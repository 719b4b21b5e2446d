/*
 * Binds the six row widgets of a RequestShipmentAdapter.ViewHolder from a source view by resource
 * id, and reset clears them again. inject looks each id up through the Finder and casts it to the
 * field's declared type.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class RequestShipmentAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.dirvierwawa.ui.mine.adapter.RequestShipmentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source, so every id here must exist in the row layout. castView likewise fails when the
        // view's type does not match the field.
        view = finder.findRequiredView(source, R.id.iv_toy, "field 'ivToy'");
        target.ivToy = finder.castView(view, R.id.iv_toy, "field 'ivToy'");
        view = finder.findRequiredView(source, R.id.tv_toy, "field 'tvToy'");
        target.tvToy = finder.castView(view, R.id.tv_toy, "field 'tvToy'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
        target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    /**
     * Nulls exactly the fields inject set, so a field added to one method must be added to the
     * other.
     */
    @Override public void reset(T target) {
        target.ivToy = null;
        target.tvToy = null;
        target.tvTime = null;
        target.tvState = null;
        target.ivCheck = null;
        target.cardView = null;
    }
}
