package com.example.changepf.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.example.changepf.utils.HttpUtils1;

import org.json.JSONObject;

/**
 * Asks the server for the newest app version and offers its download when it is newer than the
 * installed one.
 */
public class UpdateManager {
    private final Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    public void checkUpdateInfo() {
        new HttpUtils1(mContext).send_request("GetAppVersion", new String[0], new Object[0],
                new HttpUtils1.callBack() {
                    @Override
                    public void sucess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (!"success".equals(json.getString("result"))) return;
                            JSONObject data = json.getJSONObject("data");
                            int installed = mContext.getPackageManager()
                                    .getPackageInfo(mContext.getPackageName(), 0).versionCode;
                            if (data.getInt("versionCode") > installed) {
                                showNoticeDialog(data.optString("versionName"), data.optString("note"),
                                        data.getString("url"));
                            }
                        } catch (Exception e) {
                            // "" or an unreadable reply: no update offered
                        }
                    }
                });
    }

    private void showNoticeDialog(String versionName, String note, final String url) {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + versionName)
                .setMessage(note)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
