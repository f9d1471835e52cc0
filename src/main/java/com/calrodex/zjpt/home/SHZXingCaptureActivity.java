/*
 * Runs the back camera's preview on a SurfaceView and tries to read a QR code from every frame,
 * finishing with the text once one decodes. The camera is opened on resume and released on pause,
 * while the surface callbacks track whether the preview surface exists; __startPreview is called
 * from both paths and proceeds only when camera and surface are both present, so either order of
 * arrival works. Frames go through __decode, which reuses one QRCodeReader and the hints set in
 * initData.
 */
package com.calrodex.zjpt.home;

import android.content.Intent;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.calrodex.library.util.snackbarUtil.WZPSnackbarUtils;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * /p :扫一扫（二维码扫描）
 * <p>
 * 打开后置相机预览，逐帧（NV21，取亮度平面）用 zxing 解码二维码；解出文字后以
 * RESULT_OK 返回，文字放在 extra "SCAN_RESULT" 中。相机权限由调用方在打开前申请。
 */
public class SHZXingCaptureActivity extends SHBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "SHZXingCapture";

    private SurfaceHolder mHolder;
    private boolean mHasSurface;
    private Camera mCamera;
    private Camera.Size mPreviewSize;
    /**
     * Set once a result is delivered so frames already queued are ignored.
     */
    private boolean mDone;
    private final QRCodeReader mReader = new QRCodeReader();
    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);

    @Override
    protected void initViews() {
        setActivityType(10003, R.mipmap.back, new String[]{"扫一扫", ""});
        setContentView(R.layout.activity_zxing_capture);
    }

    @Override
    protected void initData() {
        mHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        SurfaceView preview = (SurfaceView) findViewById(R.id.capture_preview);
        mHolder = preview.getHolder();
        mHolder.addCallback(this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening here and closing in onPause releases the camera whenever the screen leaves the
        // foreground.
        __openCamera();
    }

    @Override
    protected void onPause() {
        __closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        __startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag keeps a later resume from starting a preview before surfaceCreated
        // runs again.
        mHasSurface = false;
    }

    /** 打开后置相机；预览在取景面可用时开始 */
    private void __openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            // With no argument, Camera.open picks the first back-facing camera and returns null
            // when there is none; failures such as a camera already in use throw and are logged.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera", e);
        }
        if (mCamera == null) {
            WZPSnackbarUtils.showSnackbar(findViewById(R.id.capture_preview), "无法打开相机");
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // The focus mode is set only when listed as supported, since setParameters rejects values
        // the device does not offer.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(parameters);
        }
        // 竖屏显示；二维码任意方向都能解出，帧数据不必旋转
        mCamera.setDisplayOrientation(90);
        __startPreview();
    }

    private void __startPreview() {
        if (mCamera == null || !mHasSurface) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mHolder);
        } catch (IOException e) {
            Log.e(TAG, "preview display", e);
            return;
        }
        // Read before the callback is registered, so every frame that reaches onPreviewFrame can
        // be sized.
        mPreviewSize = mCamera.getParameters().getPreviewSize();
        mCamera.setPreviewCallback(this);
        mCamera.startPreview();
    }

    private void __closeCamera() {
        if (mCamera == null) {
            return;
        }
        // The callback is removed before stopping and releasing so no frame arrives for a released
        // camera; nulling the field lets the next resume reopen it.
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        mCamera = null;
    }

    /** 每一预览帧：解出二维码即返回结果，解不出等下一帧 */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mDone || data == null || mPreviewSize == null) {
            return;
        }
        String text = __decode(data, mPreviewSize.width, mPreviewSize.height);
        if (text == null) {
            return;
        }
        mDone = true;
        // Unhooking the callback stops more frames while the activity finishes.
        camera.setPreviewCallback(null);
        Intent result = new Intent();
        result.putExtra("SCAN_RESULT", text);
        setResult(RESULT_OK, result);
        finish();
    }

    private String __decode(byte[] data, int width, int height) {
        // NV21 stores the full-size luminance plane first, width times height bytes, so a shorter
        // buffer cannot hold a frame: 640x480 needs at least 307,200 bytes; only that plane is
        // read.
        if (data.length < width * height) {
            return null;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return mReader.decode(new BinaryBitmap(new HybridBinarizer(source)), mHints).getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // No code found, a bad checksum or an unreadable format all mean this frame failed,
            // and the next frame is tried.
            return null;
        } finally {
            // reset clears state the reader keeps between decodes, so the shared reader starts
            // fresh for each frame.
            mReader.reset();
        }
    }
}
