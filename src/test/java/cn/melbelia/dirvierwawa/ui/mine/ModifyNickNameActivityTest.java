/*
 * Edits the nickname from the personal-info screen. A blank name is refused with a toast, and the
 * edit screen stays open with the server unchanged. A name with surrounding spaces is saved
 * trimmed, on the server, on the info screen and, after coming back, in the Mine tab header.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ModifyNickNameActivityTest extends MineCase {

    @Test
    public void newNicknameIsSavedAndShownButAnEmptyOneIsRefused() {
        MainActivity main = mineTab();
        PersonInfoActivity info = row(main, R.id.ll_head, PersonInfoActivity.class);
        View page = info.getWindow().getDecorView();
        String old = profile().getNickname();
        // Waits until the info screen has loaded the server's current nickname.
        waitFor(() -> old.equals(text(page, R.id.tv_nick_name)));
        info.findViewById(R.id.rl_nick_name).performClick();
        idle();
        ModifyNickNameActivity edit = followForResult(info, ModifyNickNameActivity.class);
        EditText name = edit.findViewById(R.id.et_nick_name);
        assertEquals(old, name.getText().toString());

        name.setText("   ");
        edit.findViewById(R.id.right_btn).performClick();
        idle();
        assertEquals("昵称不能为空", toast());
        assertFalse(edit.isFinishing());
        assertEquals(old, profile().getNickname());

        // Surrounding spaces are trimmed before saving, so the stored name has none.
        name.setText(" 抓娃娃小王 ");
        edit.findViewById(R.id.right_btn).performClick();
        waitFor(edit::isFinishing);
        // Hands the edit screen's result back to the info screen, which updates its label from it.
        answer(info, edit);
        assertEquals("抓娃娃小王", text(page, R.id.tv_nick_name));
        assertEquals("抓娃娃小王", profile().getNickname());
        info.finish();
        // Pausing and resuming the main screen makes the Mine tab show the changed name.
        comeBack(main);
        assertEquals("抓娃娃小王", text(mine(main), R.id.tv_name));
    }
}
