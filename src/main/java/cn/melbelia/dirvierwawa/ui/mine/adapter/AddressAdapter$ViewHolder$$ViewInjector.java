/*
 * Binds the nine views of one address row to the fields of an AddressAdapter.ViewHolder, and
 * clears them again. inject looks up each view by its resource id in the source and casts it to
 * the field's type. findRequiredView makes the lookup fail when an id is absent, so the item
 * layout must contain all nine. reset sets the same nine fields back to null. The holder's
 * constructor calls ButterKnife.inject, which leads here, so every field is set before build runs.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class AddressAdapter$ViewHolder$$ViewInjector<T extends AddressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, so a failed lookup or cast can say which field it was.
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    target.mTvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete'");
    target.mLlDelete = finder.castView(view, R.id.ll_delete, "field 'mLlDelete'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit'");
    target.mLlEdit = finder.castView(view, R.id.ll_edit, "field 'mLlEdit'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'mIvChoose'");
    target.mIvChoose = finder.castView(view, R.id.iv_choose, "field 'mIvChoose'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'mLlAddress'");
    target.mLlAddress = finder.castView(view, R.id.ll_address, "field 'mLlAddress'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'mLlChoose'");
    target.mLlChoose = finder.castView(view, R.id.ll_choose, "field 'mLlChoose'");
  }

  /**
   * Releases the row's view references. The fields then stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvPhoneNum = null;
    target.mTvAddress = null;
    target.mLlDelete = null;
    target.mLlEdit = null;
    target.mIvChoose = null;
    target.mLlAddress = null;
    target.mLlChoose = null;
  }
}
