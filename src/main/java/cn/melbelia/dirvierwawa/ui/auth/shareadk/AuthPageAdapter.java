package cn.melbelia.dirvierwawa.ui.auth.shareadk;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

/**
 * 授权页的展示adapter
 */
public class AuthPageAdapter extends AuthorizeAdapter {
    /**
     * Called when the authorization page is built; no other part of the page is customized here.
     */
    @Override
    public void onCreate() {
        // hide the share sdk logo
        hideShareSDKLogo();
    }

}
