package com.example.changepf.utils;

import android.content.Context;

/**
 * The same calls as HttpUtils1 (used by the emission lookup).
 */
public class HttpUtils3 extends HttpUtils1 {
    public HttpUtils3(Context context) {
        super(context);
    }
}
