// Stand-in for ShareSDK (sign-in and share service).
package cn.sharesdk.framework.authorize;

/**
 * Stand-in for ShareSDK's authorisation-page customiser (served by no registry). The stand-in
 * authorises without a page, so there is no logo to hide.
 */
public class AuthorizeAdapter {

    private boolean logoHidden;

    public void onCreate() {
    }

    public void hideShareSDKLogo() {
        logoHidden = true;
    }
}
