/*
 * Hosts the main screen with bottom tabs: checking a radio button swaps the fragment shown in a
 * container, and startup checks a server for a different app version. doBusiness wires the tab
 * listener, checks the first tab, then starts an asynchronous version request. If the first
 * returned entry's edition differs from the installed version name, an update dialog opens, and it
 * downloads the package only once storage permission is held. onNewIntent lets other screens pick
 * a tab through intent extras via select. The back key sets a static flag that a delayed handler
 * message clears two seconds later, so a second press inside that window exits.
 */
package com.example.jxky.myapplication.uis_1;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.ActivityManagerUtils;
import com.example.jxky.myapplication.Util.ApkInstall.DownLoadApk;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.Util.FragmentController;
import com.example.jxky.myapplication.Util.PermissionUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.View.DialogFragment.TestDialogFragment;
import com.example.jxky.myapplication.View.DialogFragment.VersionUpdateDialogFragment;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.CheckVersionBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends MyBaseAcitivity {

    @BindView(R.id.rg_bottom)
    RadioGroup rg;
    @BindView(R.id.rb1)
    RadioButton rb1;
    /**
     * The list order lets an index passed to select map to rb1 through rb4, so index 3 is rb4.
     */
    @BindViews({R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4})
    List<RadioButton> rblist;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    /**
     * Tapping the image or touching outside closes the dialog; the final dialog reference lets the
     * image's listener reach it.
     */
    private void showMianDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_style);
        dialog.setContentView(R.layout.home_mian_dialog);
        dialog.setCanceledOnTouchOutside(true);
        ImageView img = (ImageView) dialog.findViewById(R.id.dialog_img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void doBusiness(Context mContext) {
        initRg();
        newCheckVersion();
    }

    /**
     * Shows a TestDialogFragment under the tag "dialog"; the public signature with a View
     * parameter is the form a layout onClick attribute needs.
     */
    public void click(View v) {
        TestDialogFragment.newInstance().show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Opens the alert dialog only when status is "1" and the server's version name differs from
     * the installed one; request errors are ignored.
     */
    private void CheckVersion() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "user/app.php?m=app_sele&From=Android")
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        String checkVersion = DeviceUtil.getVersionName(MyApp.getInstance());
                        if ("1".equals(response.getStatus())) {
                            if (!checkVersion.equals(response.getVersionName())) {

                                showAlertDialog(response);
                            }

                        }

                    }
                });
        // GetRequest.Path is a static value read right after the request is queued, not after the
        // response arrives.
        Log.i("版本检测", GetRequest.Path);
    }

    /**
     * Sends device=AND to the version endpoint. Only a "10000" status with at least one data entry
     * counts, and only the first entry's edition is compared by exact string match. Installed
     * "1.2.0" against server "1.2.1" opens the notice; "1.2.0" against "1.2.0" does nothing.
     */
    private void newCheckVersion() {
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/version/Renewal/Renewal?")
                .addParams("device","AND")
                .build()
                .execute(new GenericsCallback<CheckVersionBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CheckVersionBean response, int id) {
                        String checkVersion = DeviceUtil.getVersionName(MyApp.getInstance());
                        if ("10000".equals(response.getStatus())) {
                            // Checks for a null or empty list before reading index 0.
                            if (response.getData() != null && response.getData().size()>0) {
                                if (!checkVersion.equals(response.getData().get(0).getEdition())) {
                                    checkVersionUpdateNotice(response.getData().get(0));
                                }
                            }

                        }

                    }
                });
        Log.i("新的版本检测", GetRequest.Path);
    }

    private void showAlertDialog(final BaseStringBean bean) {
        final AlterDialogFragment dialogFragment = new AlterDialogFragment();
        Bundle bundle = new Bundle();
        // The server's message is passed as the dialog's title argument.
        bundle.putString("title", bean.getMsg());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "Guide");
        dialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                dialogFragment.dismiss();
            }

            @Override
            public void sure() {

                // Without write permission, the tap only requests it with code 101 and leaves the
                // dialog open; the user must tap again after granting it to start the download.
                boolean b = PermissionUtil.hasPermissons(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!b){
                    PermissionUtil.getExternalStoragePermissions(MainActivity.this,101);
                }else {

                    // The download URL comes from the bean's data field.
                    DownLoadApk.download(MyApp.getInstance(), bean.getData(), "正在下载安途车服", "atcf");

                    dialogFragment.dismiss();
                }



            }
        });

    }

    /**
     * Follows the same flow as showAlertDialog, but shows the entry's edition and content and
     * downloads from its https_url.
     */
    private void checkVersionUpdateNotice(CheckVersionBean.DataBean bean) {
        final VersionUpdateDialogFragment dialogFragment = new VersionUpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("version", bean.getEdition());
        bundle.putString("content", bean.getContent());
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "checkversion");
        dialogFragment.setOnClick(new VersionUpdateDialogFragment.VersionUpdateInterface() {
            @Override
            public void cancel() {
                dialogFragment.dismiss();
            }

            @Override
            public void update() {

                boolean b = PermissionUtil.hasPermissons(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!b){
                    PermissionUtil.getExternalStoragePermissions(MainActivity.this,101);
                }else {

                    DownLoadApk.download(MyApp.getInstance(), bean.getHttps_url(), "正在下载安途车服", "atcf");

                    dialogFragment.dismiss();
                }

            }
        });
    }

    private void initRg() {
        // One controller, tied to the main_container id, serves every tab switch below.
        FragmentController controller = FragmentController.getInstance(R.id.main_container, this);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                RadioButton rb = (RadioButton) radioGroup.findViewById(i);
                // Tab ids map to fragment indices: rb1→0, rb2→1, rb3→2, rb4→3 and rb5→4. rb3 and
                // rb4 also require a stored user id.
                switch (i) {
                    case R.id.rb1:
                        controller.showFragment(0);
                        break;
                    case R.id.rb2:
                        controller.showFragment(1);
                        break;
                    case R.id.rb5:
                        controller.showFragment(4);
                        break;
                    case R.id.rb4:
                        String userid2 = SPUtils.getUserID();
                        // With no logged-in user, the login screen opens with a scene transition
                        // and the tab is unchecked instead of showing its fragment.
                        if (userid2 == null) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(MainActivity.this).toBundle());
                            rb.setChecked(false);
                        } else {
                            controller.showFragment(3);
                        }

                        break;
                    case R.id.rb3:
                        String userid = SPUtils.getUserID();
                        if (userid == null) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(MainActivity.this).toBundle());
                            rb.setChecked(false);
                        } else {
                            controller.showFragment(2);
                        }

                        break;
                }
            }
        });
        // Checking rb1 after the listener is set fires it, so fragment 0 shows at start.
        rb1.setChecked(true);


    }

    /**
     * Checking a button fires the tab listener, including its login check; a position outside 0–3
     * throws IndexOutOfBoundsException.
     */
    public void select(int position) {
        rblist.get(position).setChecked(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read this new intent instead of the one that
        // started the activity.
        setIntent(intent);

        // A statuCar of 1 selects the first tab. The from extra may then override it: -100 or 100
        // selects index 3 (rb4), -99 selects index 0, and the default 0 leaves the tab unchanged.
        int statuCar = getIntent().getIntExtra("statuCar", 0);
        if (statuCar == 1) {
            select(0);
        }

        int from = getIntent().getIntExtra("from", 0);

        if (from == -100) {
            select(3);
        } else if ((from == -99)) {
            select(0);
        } else if (from == 100) {
            select(3);
        }
    }

    // press back twice to exit
    private static boolean isExit = false;

    /**
     * The handler holds the activity only weakly, so a pending delayed message does not keep a
     * destroyed activity reachable.
     */
    public Handler mHandler = new MyHandler(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is skipped, so the default back handling does not run here and
        // exit decides instead.
        if (keyCode == event.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * A static nested class holds no implicit reference to the activity; a message resets isExit
     * only while the activity is still reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<MainActivity> activityWeakReference;

        private MyHandler(MainActivity activity) {
            activityWeakReference = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = activityWeakReference.get();
            if (activity != null) {
                isExit = false;
            }
        }
    }

    /**
     * The first press sets isExit, shows a toast and posts a message that clears the flag 2000 ms
     * later. A press within that window finds isExit true and calls the activity manager utility's
     * exit. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only
     * show the toast twice.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            showToast("再按一次将退出应用");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            ActivityManagerUtils.getInstance().exit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every pending message stops the delayed reset from running after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
