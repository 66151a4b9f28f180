package com.example.changepf.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.changepf.R;

/**
 * POSTs form fields to &lt;server_url&gt;&lt;url&gt; (e.g. "Veh/GetWarnInfo") like HttpUtils1; tip
 * names the call.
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
        final String address = mContext.getString(R.string.server_url) + url;
        final String form = HttpUtils1.form(keys, values);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String body = HttpUtils1.post(address, form);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.sucess(body);
                    }
                });
            }
        }, tip).start();
    }
}
