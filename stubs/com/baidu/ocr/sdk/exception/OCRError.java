// Stand-in for the Baidu OCR Android SDK's OCRError.
package com.baidu.ocr.sdk.exception;

/**
 * Carries an int error code beside the message.
 */
public class OCRError extends Exception {
    public static final int LICENSE_FILE_MISSING = 283501;
    public static final int LICENSE_INVALID = 283502;
    public static final int ACCESS_TOKEN_MISSING = 110;
    public static final int IMAGE_FILE_MISSING = 216200;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
