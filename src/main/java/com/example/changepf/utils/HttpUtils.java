package com.example.changepf.utils;

import android.content.Context;

/**
 * POSTs form fields to &lt;server_url&gt;&lt;url&gt; (e.g. "Veh/GetWarnInfo") through HttpUtils1.
 */
public class HttpUtils {
    private final Context mContext;

    public interface callBack {
        void sucess(String result);
    }

    public HttpUtils(Context context) {
        mContext = context;
    }

    public void send_request(String url, String tip, String[] keys, Object[] values, final callBack cb) {
        new HttpUtils1(mContext).send_request(url, keys, values, new HttpUtils1.callBack() {
            @Override
            public void sucess(String result) {
                cb.sucess(result);
            }
        });
    }
}
