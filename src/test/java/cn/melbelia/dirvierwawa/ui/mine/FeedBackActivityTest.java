/*
 * Submits feedback from the settings page and checks what the server stores. An empty form does
 * nothing. Text with a picture chosen through the image picker is stored with the user's id and a
 * served image. Text alone is stored with an empty images field. Native graphics mode draws real
 * pixels, so the picture's colour can be checked in the served image.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.GridView;

import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackActivityTest extends MineCase {

    @Test
    public void feedbackWithAPictureIsKeptByTheServer() throws Exception {
        int red = Color.rgb(200, 40, 40);
        picture("problem.jpg", red);
        MainActivity main = mineTab();
        SettingActivity settings = row(main, R.id.tv_setting, SettingActivity.class);
        // rl_back on the settings page opens FeedBackActivity.
        settings.findViewById(R.id.rl_back).performClick();
        idle();
        FeedBackActivity feedback = follow(settings, FeedBackActivity.class);

        // nothing written and no picture: nothing happens
        feedback.findViewById(R.id.btn_submit).performClick();
        idle();
        // With no text and no picture the activity stays open and no toast appears.
        assertFalse(feedback.isFinishing());
        assertNull(toast());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("娃娃收到时有破损");
        ((GridView) feedback.findViewById(R.id.grid_view)).getChildAt(0).findViewById(R.id.iv_feed_back).performClick();
        idle();
        MultiImageSelectorActivity picker = followForResult(feedback, MultiImageSelectorActivity.class);
        pickFirst(picker);
        answer(feedback, picker);
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", toast());

        List<Map<String, Object>> kept = StandInServer.feedback();
        assertEquals(1, kept.size());
        assertEquals(Hawk.get("id"), kept.get(0).get("userId"));
        assertEquals("娃娃收到时有破损", kept.get(0).get("content"));
        // The images field names an image the server serves, and its pixels match the red used for
        // the picture.
        assertTrue(serves((String) kept.get(0).get("images"), red));

        // text alone is sent with no picture
        settings.findViewById(R.id.rl_back).performClick();
        idle();
        FeedBackActivity textOnly = follow(settings, FeedBackActivity.class);
        ((EditText) textOnly.findViewById(R.id.et_feedback)).setText("客服回复慢");
        textOnly.findViewById(R.id.btn_submit).performClick();
        waitFor(textOnly::isFinishing);
        // The second stored entry, text only, has an empty images value.
        assertEquals("", StandInServer.feedback().get(1).get("images"));
    }
}
