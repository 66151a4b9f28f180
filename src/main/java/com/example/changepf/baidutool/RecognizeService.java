package com.example.changepf.baidutool;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * Vehicle licence recognition through the OCR SDK.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);

        void onResultError(String msg);
    }

    /** side 2: the licence's front page, 1: its back page; hands on the SDK's JSON or error message. */
    public static void recVehicleLicense(int side, Context ctx, String filePath, final ServiceListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        param.putParam("vehicle_license_side", side == 1 ? "back" : "front");
        param.putParam("detect_direction", true);
        OCR.getInstance(ctx).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResultError(error.getMessage());
            }
        });
    }
}
