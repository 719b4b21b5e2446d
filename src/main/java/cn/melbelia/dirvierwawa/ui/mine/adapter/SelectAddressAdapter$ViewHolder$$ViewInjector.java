/*
 * Binds the ten views of a SelectAddressAdapter.ViewHolder from a source view, and reset clears
 * them. These are the check icon, name, sex, phone, address, the choose icon and the four
 * LinearLayout containers. Each step looks a view up by id and then casts it to the field's
 * declared type.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

public class SelectAddressAdapter$ViewHolder$$ViewInjector<T extends cn.melbelia.dirvierwawa.ui.mine.adapter.SelectAddressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails and names the quoted field when the id is absent, so any layout
        // passed as source must contain all ten ids. castView fails when a view's type differs
        // from the field's, for example when ll_delete is not a LinearLayout.
        view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
        target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
        target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
        target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'");
        target.ivChoose = finder.castView(view, R.id.iv_choose, "field 'ivChoose'");
        view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose'");
        target.llChoose = finder.castView(view, R.id.ll_choose, "field 'llChoose'");
        // llDelete, llEdit and llAddress are the views SelectAddressAdapter attaches click
        // listeners to on every bind.
        view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'");
        target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
        view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
        target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
        target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    }

    /**
     * Mirrors inject field for field. After reset the holder's views are null and must not be
     * touched until inject runs again.
     */
    @Override public void reset(T target) {
        target.ivCheck = null;
        target.tvNickName = null;
        target.tvSex = null;
        target.tvPhoneNum = null;
        target.tvAddress = null;
        target.ivChoose = null;
        target.llChoose = null;
        target.llDelete = null;
        target.llEdit = null;
        target.llAddress = null;
    }
}
