/*
 * Lets the user file a refund for the order items passed in the "list" extra: it shows their
 * images, the refund status and amount fetched on each resume, a chosen reason, and up to three
 * evidence photos from the camera or the gallery. The photo paths in path and their files in
 * fileList are kept paired by index through the delete button and onActivityResult. Submitting
 * needs at least one photo and a reason. It then fetches temporary OSS credentials and uploads
 * each photo in turn on a worker thread. Once all uploads succeed it posts the refund with the
 * uploaded object keys and opens RefundXqActivity.
 */
package com.example.jxky.myapplication.uis_1.RefundPackage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.Util.GlideLoader;
import com.example.jxky.myapplication.Util.PermissionUtil;
import com.example.jxky.myapplication.View.PopWindow.ChosePopWindow;
import com.example.jxky.myapplication.View.PopWindow.RefundCausePop;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.orderStatusBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DialogFragment.LoadingDialog;
import com.my.views.library.DpPXUtil;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

/**
 * 发起退款2
 */

public class InitiateRefund2Activity extends MyBaseAcitivity implements PermissionUtil.OnRequestPermissionsResultCallbacks {
    @BindView(R.id.recy_initiate2)
    RecyclerView recyclerView;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_refund_number)
    TextView tv_number;
    @BindView(R.id.ll_initiate2_parent)
    View parent;
    @BindView(R.id.tv_refund_cause)
    TextView tv_cause;
    @BindView(R.id.recy_refund2_image)
    RecyclerView recy_image;
    @BindView(R.id.tv_refund_status)
    TextView tv_status;
    @BindView(R.id.tv_refund_price)
    TextView tv_price;
    /**
     * Items being refunded, read from the intent. The first one supplies order_id, and every one
     * supplies an id for jointId.
     */
    private List<InitiateRfundEntranceBean.DataBean> lists;
    /**
     * price is filled by the status request in onResume and handed on to RefundXqActivity. It
     * stays null until that request answers with status "1".
     */
    private String order_id, price;
    private CommonAdapter<String> imagerAdapter;
    /**
     * Local paths of the chosen photos, shown by imagerAdapter and read as the upload source.
     * Entry i belongs with fileList entry i.
     */
    ArrayList<String> path = new ArrayList<>();
    /**
     * Target of the pending camera capture: set in Canme before launching, then read in
     * onActivityResult for request code 100.
     */
    private File file;
    /**
     * Set only by the reason pop-up; submit refuses to go on while it is empty.
     */
    private String return_reason;
    /**
     * One File per entry in path. Its size sets how many uploads run, and each file's extension
     * ends its object key.
     */
    ArrayList<File> fileList = new ArrayList<>(3);
    private LoadingDialog loadingDialog;
    /**
     * Static handle to the current screen, assigned in doBusiness.
     */
    public static InitiateRefund2Activity instance = null;

    @Override
    public void initParms(Bundle parms) {
        // Unchecked cast of the serialized extra. The list must hold at least one item, or get(0)
        // throws.
        lists = (List<InitiateRfundEntranceBean.DataBean>) getIntent().getSerializableExtra("list");
        order_id = lists.get(0).getOrder_id();
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_initiate_refund2;
    }

    @Override
    public void doBusiness(Context mContext) {
        instance = this;
        tv_title.setText("发起退款");
        // With two items the label reads "共2件".
        tv_number.setText("共" + lists.size() + "件");
        initRecy();
        initRecy_photo();

    }

    private void initRecy_photo() {
        // Three-column grid. Each thumbnail is decoded at 120dp square, converted to pixels for
        // the device.
        recy_image.setLayoutManager(new GridLayoutManager(MyApp.context, 3));
        int width = DpPXUtil.dip2px(MyApp.context, 120f);
        int height = DpPXUtil.dip2px(MyApp.context, 120f);
        imagerAdapter = new CommonAdapter<String>(MyApp.context, R.layout.iv_item, path) {
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {
                Glide.with(MyApp.context).load(s).override(width, height).into((ImageView) holder.getView(R.id.iv_item));
                ImageView iv_delet = holder.getView(R.id.iv_delet_photo);
                iv_delet.setVisibility(View.VISIBLE);
                iv_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The same index is removed from both lists so they stay paired, and the
                        // adapter is then refreshed from path. position is the value bound when
                        // this row was drawn.
                        fileList.remove(position);
                        path.remove(position);
                        imagerAdapter.add(path, true);
                    }
                });
            }
        };
        recy_image.setAdapter(imagerAdapter);
    }

    private void initRecy() {
        // Horizontal strip of the refunded items' images, each decoded at 146 by 146 pixels.
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.context, LinearLayoutManager.HORIZONTAL, false));
        CommonAdapter<InitiateRfundEntranceBean.DataBean> adapter = new CommonAdapter<InitiateRfundEntranceBean.DataBean>(MyApp.context, R.layout.iv_item, lists) {
            @Override
            protected void convert(ViewHolder holder, InitiateRfundEntranceBean.DataBean childDataBean, int position) {
                ImageView iv = holder.getView(R.id.iv_item);
                Glide.with(MyApp.context).load(childDataBean.getImg_url()).override(146, 146).into(iv);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_refund_cause)
    public void cause() {
        final RefundCausePop rcp = RefundCausePop.getInstance(MyApp.context);
        int NavigationBarHeight = DeviceUtil.getNavigationBarHeight(MyApp.context);
        // On devices with a navigation bar the pop-up is raised by the bar's height, so it sits
        // above the bar instead of behind it.
        if (DeviceUtil.checkDeviceHasNavigationBar(MyApp.context)) {
            rcp.showAtLocation(parent, Gravity.BOTTOM, 0, NavigationBarHeight);
        } else {
            rcp.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        // The chosen reason becomes both return_reason and the label text, then the pop-up closes.
        rcp.setOnClickCancle(new RefundCausePop.onClickCancleOrder() {
            @Override
            public void cancle(String s) {
                return_reason = s;
                tv_cause.setText(s);
                rcp.dismiss();
            }
        });
    }

    @OnClick(R.id.iv_refund2_go_photo)
    public void photo() {
        ChosePopWindow cpw = new ChosePopWindow(MyApp.context, "拍照", "从手机相册选择");
        cpw.show(parent, MyApp.context);
        cpw.setChoeeResult(new ChosePopWindow.ChoseResult() {
            @Override
            public void getResult(String s) {
                // Both storage read and camera permission are checked whichever option was picked.
                // If either is missing, a request with code 101 is made and nothing opens, so the
                // user picks again after granting.
                boolean hasPermissons = PermissionUtil.hasPermissons(InitiateRefund2Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                Log.i("有权限吗", hasPermissons + "");
                if (!hasPermissons) {
                    Log.i("没有就申请", hasPermissons + "");
                    PermissionUtil.getCameraPermissions(InitiateRefund2Activity.this, 101);
                } else {
                    Log.i("有权限直接打开", hasPermissons + "");
                    if ("拍照".equals(s)) {
                        //去拍照
                        Canme();
                    } else {
                        selectPic();
                    }
                }
            }
        });
    }

    //图片选择框架
    private void selectPic() {

        // Gallery picker: multi-select up to three, seeded with the current path list. Its result
        // returns to onActivityResult under request code 1000.
        ImageConfig imageConfig = new ImageConfig.Builder(
                // GlideLoader 可用自己用的缓存库
                new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))

                .mutiSelect()
                .mutiSelectMaxSize(3)
                .pathList(path)
                // 拍照后存放的图片路径
                .filePath("/temp")
                .requestCode(1000)
                .build();

        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery result replaces the whole selection: path becomes the returned list and
        // fileList is rebuilt from it, one File per path.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            path = data.getStringArrayListExtra("select_result");
            imagerAdapter.add(path, true);
            //把图片出文件集合
            if (fileList.size() != 0) {
                fileList.clear();
            }
            for (int i = 0; i < path.size(); i++) {
                File file = new File(path.get(i));
                fileList.add(file);
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Camera result: at three photos the oldest pair is dropped first, so [a, b, c] plus a
            // new shot d becomes [b, c, d].
            if (fileList.size() == 3 && path.size() == 3) {
                fileList.remove(0);
                path.remove(0);
            }
            fileList.add(file);
            path.add(file.toString());
            imagerAdapter.add(path, true);
        } else if (requestCode == 100) {
            // A cancelled capture deletes its own pending file so that an unused file does not
            // remain; other results leave file alone, as it may be a kept shot.
            if (file != null) {
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Opens the camera only when some app handles the capture intent. The shot is written through
     * a FileProvider content URI to a fresh file under the app's external Pictures/take_photo
     * directory, and the result returns with request code 100.
     */
    private void Canme() {
        //将意图设置为捕获照片
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
            File imagePath = new File(getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES), "take_photo");
            //判断文件是否存在，如果不存在则创建文件
            if (!imagePath.exists()) {
                imagePath.mkdirs();
            }
            //创建文件 (a new one per shot, so a shot never overwrites a kept photo)
            file = new File(imagePath, "default_image_" + UUID.randomUUID() + ".jpg");
            //获取URI
            Uri contentUri = FileProvider.getUriForFile(InitiateRefund2Activity.this, "com.example.jxky.myapplication.fileprovider", file);
            Log.i(TAG, "contentUri = " + contentUri.toString());
            List<ResolveInfo> resInfoList = getPackageManager()
                    .queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Each matching camera app gets write permission on the content URI so it can save
                // the picture into file.
                grantUriPermission(packageName, contentUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(takePhotoIntent, 100);
        }
    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.tv_submit_refund)
    public void submit() {

        // Checks run in order: a photo first, then a reason, and only one message shows at a time.
        if (path.size() == 0) {
            ToastUtils.showShortToast(MyApp.context, "请选择图片");
        } else if (TextUtils.isEmpty(return_reason)) {
            ToastUtils.showShortToast(MyApp.context, "请选择退款原因");
        } else
            UploadImage();

    }

    private void UploadImage() {

        // A new dialog is made for each submit and is closed by whichever outcome ends the chain.
        loadingDialog = new LoadingDialog();
        // Not cancelable, so the photos can't change while the worker thread uploads them; each
        // outcome below closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show(getSupportFragmentManager(), "loadingDialgo");
        // Requests temporary STS credentials, parsed as BaseStringBean, which authorize the OSS
        // uploads below.
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "sts-server/sts.php")
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    // A failed credential request closes the loading dialog, tells the user and
                    // sends no refund.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils.showShortToast(MyApp.context, "图片上传失败，请重试");
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {

                        OSSCredentialProvider credentialProvider =
                                new OSSStsTokenCredentialProvider(response.getAccessKeyId(), response.getAccessKeySecret(), response.getSecurityToken());
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        OSS oss = new OSSClient(getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com ", credentialProvider);
                        // The uploads are awaited on a worker thread, since this callback runs on the
                        // main thread; the submit goes back to the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                StringBuilder sb = new StringBuilder();
                                // One-element array so the inner upload callback can set the flag.
                                // It is read only after every wait has returned.
                                final boolean[] failed = {false};
                                Log.i("图片文件集合大小是", fileList.size() + "");
                                for (int i = 0; i < fileList.size(); i++) {
                                    //获取名称时间戳+随机数+文件后缀名
                                    String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                                    int random = (int) ((Math.random() * 9 + 1) * 100000);
                                    String s = fileList.get(i).toString();
                                    // Takes the extension including its dot, for example ".jpg".
                                    // The path must contain a dot, or substring(-1, …) throws.
                                    String hz = s.substring(s.lastIndexOf("."), s.length());
                                    sb.append("refund_img/").append(time).append(random).append(hz).append(",");
                                    PutObjectRequest put = new PutObjectRequest("yntz2", "refund_img/" + time + random + hz, path.get(i));
                                    OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                        @Override
                                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                            Log.i("上传成功结果是", String.valueOf(result));
                                        }

                                        @Override
                                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                            failed[0] = true;
                                            Log.i("上传失败结果是", clientExcepion + "-------" + serviceException);

                                        }
                                    });
                                    // Blocks until this upload ends, so the photos go up one at a
                                    // time; a failed upload stops the submit.
                                    task.waitUntilFinished();
                                }
                                // The outcome is handled back on the main thread, since the dialog
                                // and toasts must be touched there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (failed[0]) {
                                            loadingDialog.dismiss();
                                            ToastUtils.showShortToast(MyApp.context, "图片上传失败，请重试");
                                        } else {
                                            Loading(sb);
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                });
    }

    //拼接商品
    public StringBuilder jointId() {
        // Item ids are joined with a trailing comma, so ids 5 and 8 give "5,8,".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < lists.size(); i++) {
            InitiateRfundEntranceBean.DataBean childBean = lists.get(i);
            ids.append(childBean.getId()).append(",");
        }
        return ids;
    }

    /**
     * Posts the refund (type 0) with the order, item ids, reason, empty content and uploaded image
     * keys. The loading dialog is closed on every outcome.
     */
    private void Loading(StringBuilder refundImg) {
        OkHttpUtils
                .get()
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=type_tk_add")
                .addParams("type", "0")
                .addParams("mobile_type", "Android")
                .addParams("order_id", order_id)
                .addParams("order_ids", jointId().toString())
                .addParams("return_reason", return_reason)
                .addParams("content", "")
                .addParams("refund_img", refundImg.toString())
                .tag(this)
                .build()
                .execute(new GenericsCallback<orderStatusBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils.showShortToast(MyApp.context, "网络异常,请重试");
                        Log.i("退款信息走错误", e.toString());
                    }

                    @Override
                    public void onResponse(final orderStatusBean response, int id) {
                        // Status is compared as a string, so both a numeric 1 and a textual "1"
                        // count as success.
                        if ("1".equals(String.valueOf(response.getStatus()))) {
                            Log.i("退款信息", response.getMsg());
                            loadingDialog.dismiss();
                            final Intent intent = new Intent(MyApp.context, RefundXqActivity.class);
                            // The detail screen receives the new refund sequence number, the same
                            // item list and the amount from onResume.
                            intent.putExtra("order_no", response.getTk_order_seqno());
                            intent.putExtra("list", (Serializable) lists);
                            intent.putExtra("price", price);
                            startActivity(intent);

                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.showShortToast(MyApp.context, ""+response.getMsg());
                        }
                    }

                });
    }

    @Override
    protected void onResume() {
        // Re-queries the refund status and amount each time the screen returns. Only a status "1"
        // reply updates the labels, and an error leaves them as they were.
        super.onResume();
        Log.i("查询到的信息", ConstantUrl.baseUrl + "orders/orders.php?m=type_tk_date&order_id=" + order_id + "&order_ids=" + jointId().toString() + "&type=0&source=Android");
        OkHttpUtils
                .get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "orders/orders.php?m=type_tk_date")
                .addParams("order_id", order_id)
                .addParams("order_ids", jointId().toString())
                .addParams("type", "0")
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<InitiateRfundEntranceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(InitiateRfundEntranceBean response, int id) {
                        if (String.valueOf(response.getStatus()).equals("1")) {
                            tv_status.setText(response.getOrder_type());
                            price = response.getAmount();
                            // The amount follows ￥ in larger text, so an amount of 12.50 shows ￥
                            // then a big 12.50.
                            tv_price.setText(Html.fromHtml("￥<big>" + price + "</big>"));
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionUtil with this activity as the callback receiver.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        // A grant only logs; the user opens the pop-up again to take or pick a photo.
        Log.i("同意权限", requestCode + "");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
        // Any denial shows a toast saying the permissions are needed.
        ToastUtils.showShortToast(MyApp.context, "需要开启权限才能使用");
    }
}
