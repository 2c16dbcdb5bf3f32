/*
 * Draws the cbr600rr drawable on a white background at half its size, 30 pixels down from the top.
 * The bitmap is decoded once in the constructor and reused by every onDraw call.
 */
package com.zalnonia.cbr600rr;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

public class ImageView extends View
{
    /**
     * Decoded once from resources and kept for the life of the view.
     */
    private final Bitmap image;

    /**
     * このViewを構築する。
     * @param context コンテキスト
     */
    public ImageView(final Context context)
    {
        super(context);

        // 背景は白
        setBackgroundColor(Color.WHITE);

        final Resources resources = context.getResources();

        image = BitmapFactory.decodeResource(resources, R.drawable.cbr600rr);
    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        final int w = image.getWidth();
        final int h = image.getHeight();

        // 半分の大きさで、上に30ピクセルあけて描画
        final Rect src = new Rect(0, 0, w, h);
        // Half width and half height, shifted 30 pixels down: a 400 by 300 bitmap lands at (0,30)
        // to (200,180).
        final Rect dst = new Rect(0, 30, w/2, h/2+30);
        canvas.drawBitmap(image, src, dst, null);
    }
}
