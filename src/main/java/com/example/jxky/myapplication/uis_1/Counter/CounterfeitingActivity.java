/*
 * Runs the anti-counterfeiting activity screen. On start it asks for external-storage write
 * permission, fetches the points the user earned in the activity and shows them, and wires six
 * menu rows that each open another screen. The points request runs asynchronously, and its
 * response handler writes into tv_jf, which initView assigns. A denied permission shows one of two
 * dialogs. If the system can still prompt, the dialog asks again with request code 1. If the
 * system will no longer prompt, the dialog opens the app's settings page with request code
 * NOT_NOTICE, and returning from there re-runs the permission check.
 */
package com.example.jxky.myapplication.uis_1.Counter;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.Web.TextWebTwoActivity;
import com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall.JfscEntranceActivity;
import com.example.mylibrary.HttpClient.Bean.DjBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import okhttp3.Call;

public class CounterfeitingActivity extends MyBaseAcitivity implements View.OnClickListener {

    /**
     * Dialog for the re-request path, kept in a field so its button can dismiss it before asking
     * again.
     */
    private AlertDialog alertDialog;
    /**
     * Dialog for the path where the system will not prompt again; its button dismisses it and
     * opens the app's settings page.
     */
    private AlertDialog mDialog;
    /**
     * Request code for the settings screen started from mDialog; onActivityResult matches it to
     * re-check the permission. It is distinct from the permission request code 1.
     */
    private static final int NOT_NOTICE = 2;
    private TextView tvTitle, tvLeft, tvRight;
    private ImageView imgBack;
    private LinearLayout llf, llo, llt, llwu, lliu, llqi;

    private TextView tv_actionbar_title, tv_jf;
    /**
     * Holds the last successful points response; it is set only when the status is 1.
     */
    private DjBean.JFData jfData;


    @Override
    public int bindLayout() {
        return R.layout.activity_counter;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The permission prompt is requested first, then the points request is started, then the
        // views are looked up; the response handler writes to tv_jf, which initView assigns.
        myRequetPermission();
        getDjjf();
        initView();
    }
    @Override
    public void initParms(Bundle parms) {
    }

    /**
     * Asks only when the permission is not yet granted, so a granted state shows no prompt;
     * request code 1 is what onRequestPermissionsResult checks for.
     */
    private void myRequetPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CounterfeitingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        tvRight = (TextView) findViewById(R.id.tv_actionbar_right);
        tvLeft = (TextView) findViewById(R.id.tv_actionbar_back);
        imgBack = (ImageView) findViewById(R.id.iv_actionbar_right);
        tv_jf = (TextView) findViewById(R.id.jf_tv);
        // The shared action bar shows only the left text, which acts as the back control.
        imgBack.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tvLeft.setText("打假活动");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llf = (LinearLayout) findViewById(R.id.ll_three);
        llo = (LinearLayout) findViewById(R.id.ll_one);
        llt = (LinearLayout) findViewById(R.id.ll_two);
        llwu = (LinearLayout) findViewById(R.id.ll_wu);
        lliu = (LinearLayout) findViewById(R.id.ll_liu);
        llqi = (LinearLayout) findViewById(R.id.ll_qi);

        // All six rows share this activity's onClick, which dispatches on the view id.
        llf.setOnClickListener(this);
        llo.setOnClickListener(this);
        llt.setOnClickListener(this);
        llwu.setOnClickListener(this);
        lliu.setOnClickListener(this);
        llqi.setOnClickListener(this);
    }

    /**
     * Starts a GET for the points earned in the activity, passing the stored user id; the result
     * arrives in the callback, not as a return value.
     */
    public void getDjjf() {
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "activity/Counterfeiting.php?m=hd_jf")
                .tag(this)
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<DjBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context, "加载失败");
                    }

                    @Override
                    public void onResponse(DjBean response, int id) {
                        // Status 1 means success: a get_point of 30, for example, renders as the
                        // prompt text followed by a highlighted 30 and the word for points. Any
                        // other status shows the same load-failed toast as a network error and
                        // leaves jfData unchanged.
                        if (response.getStatus() == 1) {
                            jfData = response.getData();
                            tv_jf.setText(Html.fromHtml("您在本次活动中获得：<font color='#FFFc00'>" + jfData.getGet_point() + "</font>积分"));
                        } else {
                            ToastUtils.showShortToast(MyApp.context, "加载失败");
                        }
                    }
                });

        // Logs the request path held in GetRequest's static Path field.
        Log.i("打假活动", GetRequest.Path);
    }

    @Override
    public void onClick(View v) {
        // ll_one, ll_wu, ll_liu and ll_qi open ShuomActivity with type 5, 2, 3 and 4, which
        // selects the page it loads. ll_two and ll_three open other screens without extras. Every
        // start passes a scene-transition bundle, and unlisted ids do nothing.
        switch (v.getId()) {
            case R.id.ll_one:
                Intent Intentl = new Intent(CounterfeitingActivity.this, ShuomActivity.class);
                Intentl.putExtra("type", "5");
                startActivity(Intentl, ActivityOptions.makeSceneTransitionAnimation(CounterfeitingActivity.this).toBundle());
                break;
            case R.id.ll_two:
                Intent Intent2 = new Intent(CounterfeitingActivity.this, JfscEntranceActivity.class);
                startActivity(Intent2, ActivityOptions.makeSceneTransitionAnimation(CounterfeitingActivity.this).toBundle());
                break;
            case R.id.ll_three:
                Intent Intent = new Intent(CounterfeitingActivity.this, TextWebTwoActivity.class);
                startActivity(Intent, ActivityOptions.makeSceneTransitionAnimation(CounterfeitingActivity.this).toBundle());
                break;
            case R.id.ll_wu:
                Intent Intent3 = new Intent(CounterfeitingActivity.this, ShuomActivity.class);
                Intent3.putExtra("type", "2");
                startActivity(Intent3, ActivityOptions.makeSceneTransitionAnimation(CounterfeitingActivity.this).toBundle());
                break;
            case R.id.ll_liu:
                Intent Intent4 = new Intent(CounterfeitingActivity.this, ShuomActivity.class);
                Intent4.putExtra("type", "3");
                startActivity(Intent4, ActivityOptions.makeSceneTransitionAnimation(CounterfeitingActivity.this).toBundle());
                break;
            case R.id.ll_qi:
                Intent Intent5 = new Intent(CounterfeitingActivity.this, ShuomActivity.class);
                Intent5.putExtra("type", "4");
                startActivity(Intent5, ActivityOptions.makeSceneTransitionAnimation(CounterfeitingActivity.this).toBundle());
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1 is handled; if the request was interrupted the arrays are empty and the loop
        // does nothing.
        if (requestCode == 1) {
            // One result arrives per requested permission, and only write storage is ever
            // requested, so at most one dialog is shown per callback.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(CounterfeitingActivity.this, "权限" + permissions[i] + "申请成功", Toast.LENGTH_SHORT).show();
                } else {
                    //如果是勾选 以后不再询问
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(CounterfeitingActivity.this, permissions[i])) {
                        // The user is sent to this app's page in system settings, identified by a
                        // package URI built from getPackageName.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CounterfeitingActivity.this);
                        builder.setTitle("permission")
                                .setMessage("点击允许才可以使用我们的app哦")
                                .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        if (mDialog != null && mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        // Starting for a result with NOT_NOTICE makes
                                        // onActivityResult re-run the check when the user returns.
                                        startActivityForResult(intent, NOT_NOTICE);
                                    }
                                });
                        mDialog = builder.create();
                        // Touches outside do not dismiss it, and the positive button is the only
                        // one added.
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                    } else {
                        // The system can still prompt here, so this dialog's button just asks
                        // again with code 1, which loops back into this method.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CounterfeitingActivity.this);
                        builder.setTitle("permission")
                                .setMessage("点击允许才可以使用我们的app哦")
                                .setPositiveButton("去允许", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        if (alertDialog != null && alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }
                                        ActivityCompat.requestPermissions(CounterfeitingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                    }
                                });
                        alertDialog = builder.create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.show();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored.
        switch (requestCode) {
            case NOT_NOTICE:
                //从设置页返回后重新检查权限
                myRequetPermission();
                break;
        }
    }
}
