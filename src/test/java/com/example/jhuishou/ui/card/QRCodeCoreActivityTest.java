/*
 * Drives the QR scanner screen under Robolectric in two ways. The first test taps the scan icon at
 * the right edge of a card form's number and password boxes and feeds a decoded text to the
 * scanner through its view's private delegate. It then accepts the result dialog and hands the
 * scanner's result intent back to the card screen, which must put the text into the box that
 * asked. The second test follows the view's camera and spotting flag through pause, stop, restart
 * and resume.
 */
package com.example.jhuishou.ui.card;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QRCodeCoreActivityTest extends AppTest {

    /** The scan icon of the number / password box opens the scanner, whose text comes back into that box. */
    @Test
    public void scannedTextGoesBackIntoNumberOrPassword() throws Exception {
        // Granted before anything starts, so that opening the scanner does not wait on a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CardActivity card = CardActivityTest.form(CardActivityTest.open("2", "21")); // 移动充值卡：卡号卡密都可扫
        // Each case pairs the box key with a scanned text (17 and 18 digits). The key is also the
        // "type" extra the scanner must receive.
        String[][] cases = {{"kh", "12345678901234567"}, {"km", "123456789012345678"}};
        for (String[] c : cases) {
            EditText box = card.findViewById("kh".equals(c[0]) ? R.id.custom_card_kh : R.id.custom_card_km);
            // The tap lands one pixel inside the box's right edge, where the scan icon sits.
            // Math.max keeps x at 0 if the box has not been given a width.
            float x = Math.max(box.getWidth() - 1, 0);
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same time and point make a single tap.
            box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
            box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
            // This intent is kept and reused by receiveResult below, so the reply matches the
            // request the card screen made.
            Intent scan = shadowOf(card).getNextStartedActivityForResult().intent;
            assertEquals(QRCodeCoreActivity.class.getName(), scan.getComponent().getClassName());
            assertEquals(c[0], scan.getStringExtra("type"));

            QRCodeCoreActivity qr = start(QRCodeCoreActivity.class, scan);
            // mDelegate is private in QRCodeView. Reading it lets the test deliver text as if a
            // camera frame had been decoded.
            Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
            delegate.setAccessible(true);
            ((QRCodeView.Delegate) delegate.get(qr.findViewById(R.id.zxing_view))).onScanQRCodeSuccess(c[1]);
            AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
            // Accepting the dialog is what makes the scanner set RESULT_OK and finish.
            result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertTrue(qr.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
            // The card screen receives the scanner's own result intent, so the text travels
            // through the same extras a real scan would use.
            shadowOf(card).receiveResult(scan, Activity.RESULT_OK, shadowOf(qr).getResultIntent());
            settle();
            assertEquals(c[1], box.getText().toString());
        }
    }

    /** The camera the scanner closes when it goes to the background opens again, scanning, when it comes back. */
    @Test
    public void cameraOpensAgainWhenScannerComesBack() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A back-facing camera registered at id 0 gives the shadow camera something to open; with
        // no camera info registered, none is reported.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        // setup() runs create, start and resume, so the camera is expected to be open right away.
        ActivityController<QRCodeCoreActivity> scanner = Robolectric.buildActivity(QRCodeCoreActivity.class).setup();
        QRCodeView view = scanner.get().findViewById(R.id.zxing_view);
        Field camera = QRCodeView.class.getDeclaredField("mCamera");
        Field spotting = QRCodeView.class.getDeclaredField("mSpotAble");
        camera.setAccessible(true);
        spotting.setAccessible(true);
        assertNotNull(camera.get(view));
        // Pause then stop, in that order, as when the screen goes to the background.
        scanner.pause().stop();
        assertNull(camera.get(view));
        scanner.restart().resume();
        assertNotNull(camera.get(view));
        // mSpotAble being true shows that decoding restarted too, not only the camera preview.
        assertTrue((Boolean) spotting.get(view));
    }
}
