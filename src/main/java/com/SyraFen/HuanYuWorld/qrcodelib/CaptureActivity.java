/*
 * Scans a code from the back camera or from a picked image. The camera is opened in onResume once
 * permission is held and released in onPause. The preview starts only after both the camera and
 * the surface exist, so whichever arrives second calls startPreview. Every preview frame, and a
 * picked image, goes to decode, and the first text decoded ends the screen.
 */
package com.SyraFen.HuanYuWorld.qrcodelib;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageButton;

import com.SyraFen.HuanYuWorld.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;

/**
 * 扫描二维码：相机预览帧或相册图片解码出第一段文字后，提示音响起，以 "result" 返回 RESULT_OK 并关闭。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    //关闭的页面，即本页
    Activity activity;
    ImageButton flashButton;
    /**
     * Torch state. It is reset with the camera, so the next toggle on a reopened camera turns the
     * torch on.
     */
    boolean flashOn = false;
    Camera camera;
    MediaPlayer mediaPlayer;
    SurfaceHolder surfaceHolder;
    /**
     * Set and cleared by the surface callbacks. setPreviewDisplay needs a live surface.
     */
    boolean hasSurface = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        activity = this;

        surfaceHolder = ((SurfaceView) findViewById(R.id.previewView)).getHolder();
        surfaceHolder.addCallback(this);
        flashButton = findViewById(R.id.flashButton);
        flashButton.setOnClickListener(new FlashToggleListener(this));
        findViewById(R.id.backButton).setOnClickListener(new BackButtonClickListener(this));
        findViewById(R.id.actionButton).setOnClickListener(new ActionClickListener(this));

        //提示音，create 失败时为 null
        mediaPlayer = MediaPlayer.create(this, R.raw.beep);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        }

        //6.0 起相机权限要在运行时申请，结果见 onRequestPermissionsResult
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 is not checked when the result comes back.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The permission dialog pauses and resumes the screen, so this and
            // onRequestPermissionsResult can both run. The null check in openCamera keeps it to
            // one open.
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //被拒绝时 Camera.open 抛出异常，弹出无法打开相机的对话框
        openCamera();
    }

    /**
     * Opens the back camera once; Camera.open throws when it is missing, busy or not permitted, and
     * returns null on a device with no back camera.
     */
    void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            // A null from Camera.open throws NullPointerException here, which is also caught and
            // leads to the dialog.
            camera.setPreviewCallback(this);
        } catch (RuntimeException e) {
            // The dialog cannot be cancelled, so only its button closes it.
            camera = null;
            new AlertDialog.Builder(this).setTitle("提示").setMessage("无法打开相机")
                    .setPositiveButton("确定", new FinishOnClickListener(this))
                    .setCancelable(false)
                    .show();
            return;
        }
        // This does nothing until surfaceCreated has run, and surfaceCreated then starts the
        // preview itself.
        startPreview();
    }

    void startPreview() {
        if (camera == null || !hasSurface) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            // The error is only printed. The preview stays off until the camera is opened again.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared first so no frame reaches a released camera. Setting the
            // field to null lets onResume open a new one.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            flashOn = false;
            flashButton.setImageResource(R.drawable.flash_off);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is not stopped here; onPause does that.
        hasSurface = false;
    }

    //预览帧为 NV21，前 width*height 字节即亮度
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop covers the whole frame, unmirrored. A 640x480 preview gives a 640x480 luminance
        // image.
        decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
    }

    /**
     * Turns the torch on or off and flips flashOn; FlashToggleListener swaps the icon first.
     */
    void toggleFlash() {
        // With no camera, flashOn is left unchanged.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // TORCH keeps the light on continuously instead of firing only at capture.
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        flashOn = !flashOn;
    }

    //从相册选一张图片来识别，结果见 onActivityResult 的请求码 1
    void handleActionClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result is ignored.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        // A missing file throws FileNotFoundException, which is an IOException. The stream closes
        // before decoding continues.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Data that is not a decodable image gives null.
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Packs ARGB pixels row by row with a stride equal to the width.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        decode(new RGBLuminanceSource(width, height, pixels));
    }

    /**
     * The first text found ends the scan; a source with no code leaves the screen as it is.
     */
    void decode(LuminanceSource source) {
        // Preview frames can still arrive after a hit until onPause stops the camera. This check
        // stops a second beep and a second result.
        if (isFinishing()) {
            return;
        }
        String text;
        try {
            // A new reader each time tries every format it supports. A source with no code throws
            // NotFoundException.
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }
}
