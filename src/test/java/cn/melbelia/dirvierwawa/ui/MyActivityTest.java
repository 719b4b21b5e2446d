/*
 * Tests the QR scanning path. Home's scan button starts CaptureActivity for a result, and
 * MyActivity's button does the same with request code 101. The scanner is launched with that
 * intent, and preview frames built by frame are fed to its private camera. A blank frame leaves
 * the scanner open; a frame holding a code makes it finish with RESULT_OK. The result is then
 * handed back to MyActivity by hand, and the test checks the toast shown for a code and for a
 * cancel.
 */
package cn.melbelia.dirvierwawa.ui;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.library.zxing.CaptureActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyActivityTest extends AppTestCase {

    /** An NV21 preview frame: white, with the QR code of text (if any) in the middle. */
    private static byte[] frame(Camera.Size size, String text) throws Exception {
        // NV21 holds width*height luma bytes, then a half-size interleaved chroma plane. For a
        // 640x480 preview that is 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        // 128 is neutral chroma, so the picture carries no colour and only the luma plane matters.
        Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
        if (text != null) {
            // Uses three quarters of the shorter edge: 480 gives a 360-pixel square.
            int side = Math.min(size.width, size.height) * 3 / 4;
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            // Centres the code: (640-360)/2 = 140 from the left and (480-360)/2 = 60 from the top.
            int left = (size.width - side) / 2;
            int top = (size.height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Only luma is written, row-major: each dark module becomes black on the white
                    // page.
                    if (m.get(x, y)) nv21[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        return nv21;
    }

    @Test
    public void scannerReturnsTheCodeText() throws Exception {
        // Home's scan button opens the scanner
        MainActivity main = signIn();
        main.findViewById(R.id.iv_scan).performClick();
        idle();
        assertEquals(CaptureActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        MyActivity my = launch(MyActivity.class);
        my.findViewById(R.id.btn).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(my).getNextStartedActivityForResult();
        assertEquals(101, scan.requestCode);
        CaptureActivity capture = launch(CaptureActivity.class, scan.intent);
        // Reads the private field named "camera" by reflection, so renaming that field breaks this
        // test.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        // a frame with no code in it: the scanner keeps looking
        shadowOf(camera).invokePreviewCallback(frame(size, null));
        assertFalse(capture.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame(size, "抓娃娃邀请码 A1B2C3"));
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // Robolectric does not carry a result from one activity to another, so the scanner's
        // result intent is delivered to MyActivity's onActivityResult here, with the same request.
        shadowOf(my).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        assertEquals("抓娃娃邀请码 A1B2C3", toast());

        // the scanner closed without a code: nothing is shown
        int shown = ShadowToast.shownToastCount();
        shadowOf(my).receiveResult(scan.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
