// Stand-in for the Baidu OCR Android SDK's OCR entry point. It plays a licence server that refuses
// every licence: no token is ever granted, so every recognition reports an error.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.IOException;
import java.io.InputStream;

public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    /** Reads the licence file from the assets and asks for a token: always refused. */
    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        OCRError error;
        try (InputStream in = context.getAssets().open(licenseFile)) {
            error = new OCRError(OCRError.LICENSE_INVALID, "授权文件无效: " + licenseFile);
        } catch (IOException e) {
            error = new OCRError(OCRError.LICENSE_FILE_MISSING, "授权文件不存在: " + licenseFile);
        }
        deliverError(listener, error);
    }

    /** Vehicle licence recognition: reads the image, then needs a token, which is never granted. */
    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        if (params.getImageFile() == null || !params.getImageFile().isFile()) {
            deliverError(listener, new OCRError(OCRError.IMAGE_FILE_MISSING, "图片文件不存在"));
        } else {
            deliverError(listener, new OCRError(OCRError.ACCESS_TOKEN_MISSING, "token还未成功获取, 授权未通过"));
        }
    }

    public void release() {
        synchronized (OCR.class) {
            if (instance == this) instance = null;
        }
    }

    private void deliverError(final OnResultListener<?> listener, final OCRError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
