/*
 * Checks how the profile screen changes the avatar, from an album pick or a camera shot, each
 * followed by a crop step that the test plays itself. Native graphics mode lets Robolectric
 * decode, scale and compress real pixels. A coloured picture can therefore pass through crop and
 * upload and then be checked by colour at the uploaded URL. Each flow opens the profile, chooses
 * in the dialog, answers the picker or camera, crops, and then waits for the profile's avatar to
 * change.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.library.utils.SdCardUtil;

import java.io.FileOutputStream;
import java.io.File;
import java.io.OutputStream;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonInfoActivityTest extends MineCase {

    /** What a crop app does: the picture it is given (here its file), squared, written where it is told. */
    private void crop(Activity from, File picture) throws Exception {
        Intent crop = asked(from, "com.android.camera.action.CROP");
        // From Android 7.0 a file Uri handed to another app throws: the crop app is given a content Uri.
        assertEquals("content", crop.getData().getScheme());
        // The source pixels are read from the test's own file, not from the Uri given to the crop
        // app.
        Bitmap source = BitmapFactory.decodeFile(picture.getPath());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = new FileOutputStream(out.getPath())) {
            // Scaling to 300 by 300 squares the picture; it is written as a JPEG at quality 95 to
            // the path of the EXTRA_OUTPUT Uri.
            Bitmap.createScaledBitmap(source, 300, 300, true).compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
        // Like a crop app, this returns RESULT_OK with no data; the result is the file written at
        // EXTRA_OUTPUT.
        answer(from, Activity.RESULT_OK, null);
    }

    private PersonInfoActivity openProfile(MainActivity main) {
        PersonInfoActivity info = row(main, R.id.ll_head, PersonInfoActivity.class);
        // Tapping the head row opens the choice dialog that clickInDialog works in afterwards.
        info.findViewById(R.id.rl_head).performClick();
        idle();
        return info;
    }

    @Test
    public void albumPictureBecomesTheAvatar() throws Exception {
        int blue = Color.rgb(30, 60, 220);
        File album = picture("album.jpg", blue);
        MainActivity main = mineTab();
        PersonInfoActivity info = openProfile(main);
        // The shown nickname matching the profile means the screen has loaded before the dialog is
        // used.
        waitFor(() -> profile().getNickname().equals(text(info.getWindow().getDecorView(), R.id.tv_nick_name)));
        clickInDialog(R.id.tv_choose_photo);
        MultiImageSelectorActivity picker = followForResult(info, MultiImageSelectorActivity.class);
        pickFirst(picker);
        answer(info, picker);
        crop(info, album);

        // The avatar counts as changed once it points under the address in the qiniu.base.url
        // property; that URL is then kept for the checks.
        String avatar = waitFor(() -> profile().getAvatar().startsWith(System.getProperty("qiniu.base.url")) ? profile().getAvatar() : null);
        assertTrue(serves(avatar, blue));
        showsPicture((ImageView) info.findViewById(R.id.iv_head), avatar);
        info.finish();
        comeBack(main);
        showsPicture((ImageView) mine(main).findViewById(R.id.iv_head), avatar);
    }

    @Test
    public void cameraShotBecomesTheAvatarAndBackingOutChangesNothing() throws Exception {
        int green = Color.rgb(20, 180, 60);
        MainActivity main = mineTab();
        String before = profile().getAvatar();
        PersonInfoActivity info = openProfile(main);
        clickInDialog(R.id.tv_choose_photo);
        followForResult(info, MultiImageSelectorActivity.class);
        // Cancelling the picker must start no crop and leave the avatar as it was.
        answer(info, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals(before, profile().getAvatar());

        info.findViewById(R.id.rl_head).performClick();
        idle();
        clickInDialog(R.id.tv_take_photo);
        Intent camera = asked(info, MediaStore.ACTION_IMAGE_CAPTURE);
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The green shot is painted into SdCardUtil.TEMP before the camera result is answered.
        File shot = paint(new File(SdCardUtil.TEMP), green);
        answer(info, Activity.RESULT_OK, null);
        crop(info, shot);

        // Any change from the earlier avatar counts, and the new URL must then serve green.
        String avatar = waitFor(() -> before.equals(profile().getAvatar()) ? null : profile().getAvatar());
        assertTrue(serves(avatar, green));
        showsPicture((ImageView) info.findViewById(R.id.iv_head), avatar);
    }
}
