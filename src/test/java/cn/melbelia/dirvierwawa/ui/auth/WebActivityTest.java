/*
 * Checks that the privacy row on the Mine tab opens WebActivity with its title set and the
 * agreement text loaded into the WebView as inline HTML.
 */
package cn.melbelia.dirvierwawa.ui.auth;

import android.webkit.WebView;

import org.junit.Test;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.mine.MineCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends MineCase {

    @Test
    public void agreementRowShowsTheBuiltInAgreement() {
        MainActivity main = mineTab();
        WebActivity page = row(main, R.id.tv_privacy, WebActivity.class);
        assertEquals("用户使用协议与隐私条款", text(page.getWindow().getDecorView(), R.id.title));
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call. Its data field
        // is the exact HTML string handed over, checked here by its opening and by a later
        // heading.
        String html = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.startsWith("特别提示<br/>"));
        assertTrue(html.contains("十三、账号注销"));
    }
}
