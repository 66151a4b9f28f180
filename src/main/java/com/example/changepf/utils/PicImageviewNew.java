/*
 * Shows one image in a zoomable PhotoView. onCreate reads the "title" and "fileurl" extras from
 * the launching intent and has Glide load the URL into the view. Back closes the screen.
 */
package com.example.changepf.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.changepf.R;
import uk.co.senab.photoview.PhotoView;

public class PicImageviewNew extends BaseActivity {
    private PhotoView mPhotoView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picimage_new);
        mPhotoView = (PhotoView) findViewById(R.id.photoview);

        Intent intent = getIntent();
        String tag = intent.getStringExtra("title");
        String url = intent.getStringExtra("fileurl");

        // The image loads only when the title extra is exactly "-1" and the URL is non-empty. Any
        // other title, a missing title or an empty URL leaves the view blank. Calling equals on
        // the literal also keeps a null tag from throwing.
        if ("-1".equals(tag)) {
            if (url != null && !url.isEmpty()) {
                Glide.with(this).load(url).into(mPhotoView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The View argument is not used; this only finishes the activity.
     */
    public void Back(View view) {
        finish();
    }
}
