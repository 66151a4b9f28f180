/*
 * Hosts the main screen: a bottom tab bar swaps one of four fragments into a single content
 * container. On create it starts OCR token setup from a license file, resets and seeds values in
 * the "text" preferences, asks for camera and storage permissions through
 * MainActivityPermissionsDispatcher, and runs an update check. The OCR callbacks communicate only
 * through the hasGotToken flag, which checkTokenStatus reads to decide on a toast. The OCR
 * instance is released in onDestroy, and the back key is handed to ExitAppUtils instead of the
 * default finish.
 */
package com.example.changepf;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.changepf.add.Fragment_three;
import com.example.changepf.home.Fragment_four;
import com.example.changepf.home.Fragment_one;
import com.example.changepf.update.UpdateManager;
import com.example.changepf.utils.BaseActivity;
import com.example.changepf.utils.ExitAppUtils;
import com.example.changepf.warn.Fragment_two;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseActivity {

    /**
     * The four fragments are created once in onCreate, and every tab switch reattaches the same
     * instance.
     */
    private BottomBar mBottomBar;
    private Fragment_one mFragment1;
    private Fragment_two mFragment2;
    private Fragment_three  mFragment3;
    private Fragment_four  mFragment4;
    /**
     * This flag is set only by the OCR success callback and read by checkTokenStatus.
     */
    private boolean hasGotToken = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //初始化图像识别
        initAccessTokenLicenseFile();
        // Yanzheng_Activity uses the same "text" preferences file and writes "phone" and "userid"
        // there after a successful login.
        SPUtils sputi = SPUtils.getInstance("text");
        // "status" is reset to "-1" on every launch of this screen.
        sputi.put("status","-1");
        String phone = sputi.getString("phone");
        // If no phone is stored, or the stored value is empty, it becomes "0", so later reads get
        // a non-empty value.
        if (phone == null||phone.isEmpty()){
            sputi.put("phone","0");
        }
        // If both permissions are already held, getpession runs at once; otherwise the system
        // prompt appears and the answer arrives in onRequestPermissionsResult.
        MainActivityPermissionsDispatcher.getpessionWithPermissionCheck(this);
        UpdateManager updateManager = new UpdateManager(this);
        // 检查软件更新
        updateManager.checkUpdateInfo();
        mFragment1 = new Fragment_one();
        mFragment2 = new Fragment_two();
        mFragment3 = new Fragment_three();
        mFragment4 = new Fragment_four();
        mBottomBar = (BottomBar) findViewById(R.id.bottomBar);


        
        // Tab ids outside these four cases match no branch and leave the shown fragment unchanged.
        mBottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                switch (tabId){

                    case R.id.tab_recents:
                        showFragment(mFragment1);

                        break;
                    case R.id.tab_nearby:
                        showFragment(mFragment2);
                        break;
                    case R.id.tab_add:
                        showFragment(mFragment3);
                        break;
                    case R.id.tab_shangbao:
                        showFragment(mFragment4);
                        break;
                }
            }
        });

    }

    /**
     * replace removes whatever fragment is in fragment_content before adding this one.
     * commitAllowingStateLoss lets the commit go through even after state is saved, but then the
     * change can be lost on restore.
     */
    private void showFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();//开启事务
        fragmentTransaction.replace(R.id.fragment_content, fragment);//设置 要替换的内容
        fragmentTransaction.commitAllowingStateLoss();//提交当前的事务
    }


    /**
     * 以license文件方式初始化
     */
    private void initAccessTokenLicenseFile() {
        // The callbacks run later, once the license-file token request finishes; the token is only
        // recorded as a flag.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // hasGotToken is still false on this path, so this always shows the toast; the
                // return value is not used.
                checkTokenStatus();
            }
        }, "aip.license", getApplicationContext());
    }


    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            ToastUtils.showShort("token还未成功获取");
        }
        return hasGotToken;
    }


    /**
     * The permissions listed here must match PERMISSION_GETPESSION in the dispatcher, which is
     * what is actually requested.
     */
    @NeedsPermission({android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void getpession(){

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets the dispatcher call getpession once every permission is
        // granted.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the OCR instance that initAccessToken set up in onCreate.
        OCR.getInstance(this).release();
    }


    @Override
    public void onBackPressed() {
        ExitAppUtils.ExitApp(this);
    }

}
