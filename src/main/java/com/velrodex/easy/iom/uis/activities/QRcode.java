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

    private static final int SIZE = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView head = new ImageView(this);
        GlideUtils.loadHeadCircularImage(this, getIntent().getStringExtra("img"), head);
        layout.addView(head, SIZE / 3, SIZE / 3);
        ImageView code = new ImageView(this);
        code.setImageBitmap(encode("a_" + App.getInstance().myuserid));
        layout.addView(code, SIZE, SIZE);
        setContentView(layout);
    }

    private static Bitmap encode(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++)
            for (int x = 0; x < SIZE; x++)
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
