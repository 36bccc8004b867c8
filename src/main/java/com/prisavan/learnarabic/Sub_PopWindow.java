/*
 * Shows a dialog-style screen sized as a share of the display, with optional text from the intent
 * and a sound that plays when it opens; its button opens Subscribe and its close action only
 * finishes.
 */
package com.prisavan.learnarabic;

import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.k.h;

public class Sub_PopWindow extends h {
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__pop_window);

        LinearLayout rootLayout =(LinearLayout) findViewById(R.id.sub_popwind_layout) ;
        TextView textView =(TextView) findViewById(R.id.sub_dialog_text) ;

        // A missing or empty "text" extra leaves the layout's own text in place.
        String text = getIntent().getStringExtra("text");
        if(text != null && !text.isEmpty())
            textView.setText(text);

        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Integer division keeps 4/5 of the width and 7/8 of the height: a 1080x1920 display gives
        // 864x1680.
        params.width = width - width/5;
        params.height = height -  height/8;

        rootLayout.setLayoutParams(params);


        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;

        }
        // MediaPlayer.create returns a prepared player, so start() can follow it directly.
        mediaPlayer = MediaPlayer.create(Sub_PopWindow.this, R.raw.subscribe);
        mediaPlayer.start();
    }

    @Override
    public void onDestroy() {
        // Releasing here frees the player whichever way the screen closes.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying() || mediaPlayer.isLooping()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public void sun_popwi_button(View view)
    {
        // Finishing after starting Subscribe keeps this screen off the back stack.
        startActivity(new Intent(Sub_PopWindow.this , Subscribe.class));
        finish();
    }

    public void sun_popwi_close(View view)
    {
        finish();
    }
}
