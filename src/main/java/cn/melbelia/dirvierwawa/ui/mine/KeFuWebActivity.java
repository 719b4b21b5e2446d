package cn.melbelia.dirvierwawa.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.library.activity.WebViewActivity;

/**
 * 客服页: the customer-service web page, shown by WebViewActivity under the given title.
 */
public class KeFuWebActivity extends WebViewActivity {

    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, KeFuWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
