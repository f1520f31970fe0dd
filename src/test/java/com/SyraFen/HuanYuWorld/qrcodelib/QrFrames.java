package com.SyraFen.HuanYuWorld.qrcodelib;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

/** Camera frames for the scanner's tests, also for tests that reach it from MainActivity. */
public final class QrFrames {

    /** Black-on-white pixels (0 or 255) of a QR code of text, size by size with its quiet zone. */
    static int[] qr(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                // A set bit is a dark module, so it becomes 0. Index i is row i / size, column i %
                // size.
                pixels[i] = matrix.get(i % size, i / size) ? 0 : 255;
            }
            return pixels;
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Delivers one preview frame to the scanner's camera: a QR code of text, or a blank frame when text is null. */
    public static void show(CaptureActivity activity, String text) {
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        // NV21 holds width*height luma bytes, then half as many interleaved chroma bytes. For
        // example, 640x480 needs 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // Chroma 128 means no colour; the next line makes the whole luma plane white.
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, size.width * size.height, (byte) 255);
        if (text != null) {
            int side = Math.min(size.width, size.height);
            int[] code = qr(text, side);
            for (int i = 0; i < code.length; i++) {
                // The code fills the top-left side x side square; a luma row is size.width bytes
                // long, not side.
                nv21[(i / side) * size.width + i % side] = (byte) code[i];
            }
        }
        shadowOf(activity.camera).invokePreviewCallback(nv21);
    }
}
