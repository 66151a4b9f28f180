// Stand-in for TakePhoto's (com.jph.takephoto) TakePhotoImpl: starts the system camera and reports the file.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

/**
 * Keeps the output Uri across recreation and starts the system camera with URI grants. Unlike the
 * library's implementation, it offers no cropping, compression or gallery picking. A failed
 * capture, or one whose Uri was lost, goes to takeCancel rather than takeFail.
 */
public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_CAPTURE = 1003;
    private static final String KEY_OUTPUT = "takephoto_output_uri";
    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = null;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.activity = null;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT, outPutUri);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        // The ClipData and grants the platform would add, without its media-scanner detour.
        intent.setClipData(ClipData.newRawUri("", outPutUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE) return;
        if (resultCode == Activity.RESULT_OK && outPutUri != null) {
            listener.takeSuccess(new TResult(new TImage(outPutUri.getPath())));
        } else {
            listener.takeCancel();
        }
    }
}
