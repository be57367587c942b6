/*
 * Lays out, in code, a centred column with the avatar above a QR code. Both are sized from 240 dp,
 * with the avatar a third of the code's side. encode turns ZXing's BitMatrix into an ARGB bitmap
 * one pixel at a time.
 */
package com.velrodex.easy.iom.uis.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrodex.easy.iom.app.App;
import com.yuyh.library.utils.GlideUtils;

/**
 * Shows the avatar handed as "img" and a QR code of "a_" + the user's id, the form the Discover
 * tab's scanner reads as a person.
 */
public class QRcode extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts dp to pixels. At density 2.0 the code is 480 px square and the avatar 480 / 3 =
        // 160 px.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        ImageView head = new ImageView(this);
        GlideUtils.loadHeadCircularImage(this, getIntent().getStringExtra("img"), head);
        layout.addView(head, size / 3, size / 3);
        ImageView code = new ImageView(this);
        // Reads myuserid from App, so App.onCreate must have run; id 42 encodes "a_42".
        code.setImageBitmap(encode("a_" + App.getInstance().myuserid, size));
        layout.addView(code, size, size);
        setContentView(layout);
    }

    private static Bitmap encode(String text, int size) {
        BitMatrix matrix;
        try {
            // The matrix is requested at the bitmap's own size, so each matrix cell maps to
            // exactly one pixel below.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            // Turns the checked encoding failure into an unchecked one, which ends onCreate.
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++)
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
