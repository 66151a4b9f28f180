package com.example.changepf.utils;

import android.content.Context;

/**
 * The same calls as HttpUtils1 (used by the correction lookup).
 */
public class HttpUtils2 extends HttpUtils1 {
    public HttpUtils2(Context context) {
        super(context);
    }
}
