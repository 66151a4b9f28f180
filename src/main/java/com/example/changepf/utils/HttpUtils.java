package com.example.changepf.utils;

import android.content.Context;

/**
 * POSTs form fields to &lt;server_url&gt;&lt;url&gt; (e.g. "Veh/GetWarnInfo") as HttpUtils1 does; the
 * tip is not used.
 */
public class HttpUtils extends HttpUtils1 {
    public HttpUtils(Context context) {
        super(context);
    }

    public void send_request(String url, String tip, String[] keys, Object[] values, callBack cb) {
        send_request(url, keys, values, cb);
    }
}
