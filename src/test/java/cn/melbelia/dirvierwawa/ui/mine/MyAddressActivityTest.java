/*
 * Tests the address book and its add/edit form against StandInServer. New addresses are added from
 * the book or the form, and rows are edited and deleted. The region picker dialog is walked
 * through three levels, and the form's checks are run in their order. Results go back to the book
 * through Robolectric's recorded startActivityForResult intent, and the server's list is read back
 * through MyDollActivityTest.post. The row helper measures and lays out the RecyclerView itself,
 * because nothing lays it out in these tests.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dialog.ChooseOtherAddrDialog;
import cn.melbelia.dirvierwawa.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyAddressActivityTest extends AppTestCase {

    @Test
    public void addingAnAddressWithTheRegionPicker() throws Exception {
        MainActivity main = signIn();
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        main.findViewById(R.id.tv_address).performClick();
        MyAddressActivity book = follow(main, MyAddressActivity.class);
        book.findViewById(R.id.btn_confirm).performClick();
        // The book starts the form for a result; the recorded intent is needed again later to hand
        // the result back.
        ShadowActivity.IntentForResult asked = shadowOf(book).getNextStartedActivityForResult();
        AddAddressActivity form = launch(AddAddressActivity.class, asked.intent);

        type(form, R.id.et_name, "张三");
        form.findViewById(R.id.rb_female).performClick();
        type(form, R.id.et_phone_num, "13800000000");
        // Rows 0, 1 and 2 pick the province, the city and the district, which the form then shows
        // joined together.
        pickRegion(form, 0, 1, 2);
        assertEquals("广东省深圳市南山区", text(form.getWindow().getDecorView(), R.id.tv_address));
        type(form, R.id.et_address, "科技园1号");
        form.findViewById(R.id.btn_add_address).performClick();
        waitFor(() -> "添加成功".equals(toast()));

        Map<?, ?> saved = (Map<?, ?>) ((List<?>) MyDollActivityTest.post("api/app/user/getAddressList.json")).get(0);
        assertEquals("张三", saved.get("userName"));
        // The female choice is stored as 2, and it comes back from the parsed JSON as the double
        // 2.0.
        assertEquals(2.0, saved.get("sex"));
        assertEquals("广东省深圳市南山区", saved.get("address"));
        // Returns the form's result to the book so that it reloads and shows the new row.
        shadowOf(book).receiveResult(asked.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        View row = row(book, 0);
        assertEquals("女", text(row, R.id.tv_sex));
        assertEquals("广东省深圳市南山区科技园1号", text(row, R.id.tv_address));

        // The new row can be deleted at once.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The book's loading dialog must be gone before the delete tap is made.
        waitFor(() -> !loading.isShowing());
        row(book, 0).findViewById(R.id.ll_delete).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        assertTrue(((List<?>) MyDollActivityTest.post("api/app/user/getAddressList.json")).isEmpty());
    }

    @Test
    public void editingAndDeletingAddresses() throws Exception {
        signIn();
        // Two addresses are added directly through the server, so the book loads two rows on open.
        MyDollActivityTest.addAddress("张三", "13800000000");
        MyDollActivityTest.addAddress("李四", "13900000000");
        MyAddressActivity book = launch(MyAddressActivity.class);
        waitFor(() -> ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);

        row(book, 0).findViewById(R.id.ll_edit).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(book).getNextStartedActivityForResult();
        AddAddressActivity form = launch(AddAddressActivity.class, asked.intent);
        type(form, R.id.et_phone_num, "13700000000");
        form.findViewById(R.id.btn_add_address).performClick();
        // The form finishes once the edit is saved; the book's toast comes only after the result
        // is handed back.
        waitFor(form::isFinishing);
        shadowOf(book).receiveResult(asked.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("修改地址成功", toast());
        assertEquals("13700000000", text(row(book, 0), R.id.tv_phone_num));
        // Only the phone number changed; the address is kept as it was.
        assertEquals("广东省深圳市南山区科技园1号", text(row(book, 0), R.id.tv_address));
        Map<?, ?> edited = (Map<?, ?>) ((List<?>) MyDollActivityTest.post("api/app/user/getAddressList.json")).get(0);
        assertEquals("13700000000", edited.get("phone"));

        // Deleting the second row leaves one address both on the server and in the list.
        row(book, 1).findViewById(R.id.ll_delete).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(1, ((List<?>) MyDollActivityTest.post("api/app/user/getAddressList.json")).size());
        assertEquals(1, ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theFormSaysWhatIsMissingInOrder() throws Exception {
        signIn();
        AddAddressActivity form = launch(AddAddressActivity.class);
        // Each save names only the first missing or wrong field, in this order: name, sex, phone,
        // phone length, region, detailed address.
        save(form, "姓名不能为空");
        type(form, R.id.et_name, "张三");
        save(form, "性别不能为空");
        form.findViewById(R.id.rb_male).performClick();
        save(form, "手机号不能为空");
        // Ten digits are refused because the form needs exactly eleven.
        type(form, R.id.et_phone_num, "1380000000");
        save(form, "请输入11位的手机号码");
        type(form, R.id.et_phone_num, "13800000000");
        save(form, "地址不能为空");
        pickRegion(form, 1, 0, 2);
        save(form, "详细地址不能为空");
        // None of the failed saves reached the server.
        assertTrue(((List<?>) MyDollActivityTest.post("api/app/user/getAddressList.json")).isEmpty());
    }

    /**
     * Taps save and checks the latest toast at once, with no wait; this holds because the checks
     * give their toast after idle.
     */
    private static void save(AddAddressActivity form, String expected) {
        form.findViewById(R.id.btn_add_address).performClick();
        idle();
        assertEquals(expected, toast());
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Opens the region picker and taps a province, a city and a district. */
    private static void pickRegion(AddAddressActivity form, int... rows) {
        // Opens the ChooseOtherAddrDialog.
        form.findViewById(R.id.rl_choose_dist).performClick();
        idle();
        Dialog picker = dialog(ChooseOtherAddrDialog.class);
        AdapterView<?> list = picker.findViewById(R.id.listView);
        for (int r : rows) {
            // Passes a freshly built row view, with the position and the id both set to the row
            // index, as the click.
            list.performItemClick(list.getAdapter().getView(r, null, (ViewGroup) list), r, r);
            // The progress bar shows while the next level loads; tapping before it hides would act
            // on the old list.
            View busy = picker.findViewById(R.id.progressbar);
            waitFor(() -> busy.getVisibility() != View.VISIBLE);
        }
        // After the third level the dialog closes itself.
        assertTrue(!picker.isShowing());
    }

    private static View row(MyAddressActivity book, int i) {
        RecyclerView rv = book.findViewById(R.id.recyclerView);
        // Measuring and laying out at 720×1280 makes the RecyclerView create its child views;
        // getChildAt(i) then matches adapter position i only while the list is not scrolled.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.getChildAt(i);
    }
}
