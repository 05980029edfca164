/*
 * Collects and submits an evaluation of one order. The order from the intent gives one list row
 * per product, each with its own score, text and up to six picked images, while three bars above
 * the list hold order-wide scores. Picked image paths live in path, indexed like the rows, and
 * selectPicPosition records which row opened the picker so onActivityResult fills that row's list.
 * Submitting fetches temporary credentials, uploads each image in turn on a worker thread, then
 * posts scores, texts and image keys in one request; the reply's prize flag chooses between a
 * lottery dialog and PjActivity.
 */
package com.example.jxky.myapplication.uis_1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.example.jxky.myapplication.Adapter.GridViewAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.ActivityManagerUtils;
import com.example.jxky.myapplication.Util.GlideLoader;
import com.example.jxky.myapplication.Util.PermissionUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.LotteryDialogFragment;
import com.example.jxky.myapplication.uis_1.Web.WebViewActivity;
import com.example.jxky.myapplication.uis_2.Me.PJManager.PjActivity;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderInfroListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DialogFragment.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Gets changes from the three order-wide rating bars itself, and gets permission results through
 * PermissionUtil's callback interface.
 */
public class EvaluationActivity extends MyBaseAcitivity implements RatingBar.OnRatingBarChangeListener, PermissionUtil.OnRequestPermissionsResultCallbacks {

    @BindView(R.id.reyc_evaluation)
    RecyclerView recyclerView;

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;

    @BindView(R.id.js_ratbar1)
    RatingBar js_ratbar1;

    @BindView(R.id.js_ratbar2)
    RatingBar js_ratbar2;

    @BindView(R.id.js_ratbar3)
    RatingBar js_ratbar3;

    @BindView(R.id.tv_actionbar_right)
    TextView tv_right;

    /**
     * Order-wide scores start at 4 and change only in onRatingChanged, so a bar the user never
     * touches is submitted as "4.0".
     */
    float pf1 = 4;
    float pf2 = 4;
    float pf3 = 4;
    /**
     * showLoadingDialog creates a new one at the start of each submit. It is dismissed on every
     * path that ends the submit: credential error, failed upload, submit error or submit reply.
     */
    private LoadingDialog loadDialog;

    //每个商品已选图片的路径
    private List<ArrayList<String>> path;

    /**
     * Kept so onActivityResult can rebind all rows after a row's images change.
     */
    private CommonAdapter<OrderInfroListBean.DataBean.OrderListBean.OrderProductBean> adapter;
    //list属性 内容存储的是订单的数据
    private OrderInfroListBean.DataBean.OrderListBean bean;
    /**
     * The row whose add button last opened the picker; onActivityResult replaces path at this
     * index.
     */
    private int selectPicPosition = 0;
    private String from;
    /**
     * Request code for the storage permission request; onPermissionsDenied matches it before
     * showing its message.
     */
    private final int READ_EXTERNAL_STORAGE = 103;

    @Override
    public void initParms(Bundle parms) {
        // initRecy and Loading both read this order's product list, so the "bean" extra must be
        // present.
        bean = (OrderInfroListBean.DataBean.OrderListBean) getIntent().getSerializableExtra("bean");
        // Only the value "OrderXq" changes anything: leaving this screen then also finishes
        // Order_Xq_Activity.
        from = getIntent().getStringExtra("from");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_evaluation;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("晒图评价");
        tv_right.setText("提交");
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_right.setTextColor(Color.parseColor("#FA3314"));
        // All three bars report to onRatingChanged, which tells them apart by view id.
        js_ratbar1.setOnRatingBarChangeListener(this);
        js_ratbar2.setOnRatingBarChangeListener(this);
        js_ratbar3.setOnRatingBarChangeListener(this);
        initRecy();

    }

    /**
     * Builds one empty path list per ordered product, so index i of path always matches row i of
     * the adapter; selectPicPosition, the upload loop and Loading all rely on this order. Each
     * product's score starts at 4, the bar's default.
     */
    private void initRecy() {

        final List<OrderInfroListBean.DataBean.OrderListBean.OrderProductBean> beanlist = bean.getOrder_product();
        path = new ArrayList<>(beanlist.size());
        for (int i = 0; i < beanlist.size(); i++) {
            ArrayList<String> url = new ArrayList<String>();
            path.add(url);
            beanlist.get(i).setPf(4);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<OrderInfroListBean.DataBean.OrderListBean.OrderProductBean>(this, R.layout.evaluation_item, beanlist) {
            @Override
            protected void convert(ViewHolder holder, final OrderInfroListBean.DataBean.OrderListBean.OrderProductBean childDataBean, final int position) {
                ImageView iv = holder.getView(R.id.iv_rating);
                // Loaded with the application context and resized to 200 by 180 pixels.
                Glide.with(MyApp.context)
                        .load(childDataBean.getProduct_img())
                        .override(200, 180)
                        .into(iv);
                RatingBar ratingBar = holder.getView(R.id.item_ratingbar);
                // Each change goes straight into the product bean, and Loading reads it through
                // getPf when it builds gradsum.
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        childDataBean.setPf(rating);
                    }
                });
                // Set after the listener, so a recycled bar shows this product's score and the
                // listener of the product it showed before is no longer told.
                ratingBar.setRating(childDataBean.getPf());
                //设置九宫格
                GridView gridView = holder.getView(R.id.gv_photo);
                gridView.setTag(childDataBean.getId());
                // Each bind makes a new grid adapter over this row's list in path; the remove and
                // select callbacks capture this row's position.
                GridViewAdapter adapter2 = new GridViewAdapter(MyApp.context, path.get(position));
                gridView.setAdapter(adapter2);
                adapter2.setClickInterface(new GridViewAdapter.OnClickInterface() {
                    @Override
                    public void remove(int position1) {
                        // Drops image position1 from this row's list, so that image is left out of
                        // the upload.
                        path.get(position).remove(position1);
                    }

                    @Override
                    public void select(String s, ArrayList<String> imgList, int position1) {
                        if (s == null) {//添加按钮被点击
                            boolean b = PermissionUtil.hasPermissons(EvaluationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                            Log.i("有权限吗", "" + b);
                            // Without the permission, only the request is made and the picker
                            // stays closed; a grant merely logs, so the user has to tap add again.
                            if (!b) {
                                PermissionUtil.getCameraPermissions(EvaluationActivity.this, READ_EXTERNAL_STORAGE);
                            } else {
                                selectPic();
                                // Set just after the picker opens; the result arrives later in
                                // onActivityResult, which reads this value.
                                selectPicPosition = position;
                            }
                        }

                    }
                });

                final EditText et = holder.getView(R.id.et_ev_content);
                // A recycled field drops the watcher of the product it showed before (kept in its
                // tag) and shows this product's text.
                et.removeTextChangedListener((TextWatcher) et.getTag());
                et.setText(childDataBean.getContent());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String content = et.getText().toString();
                        childDataBean.setContent(content);
                    }
                };
                et.addTextChangedListener(watcher);
                et.setTag(watcher);
            }
        };

        recyclerView.setAdapter(adapter);
    }

    //选择图片
    private void selectPic() {
        // Allows picking up to six images at once; requestCode 1000 is the case that
        // onActivityResult handles.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .mutiSelect()
                .mutiSelectMaxSize(6)
                .filePath("/temp")
                .requestCode(1000)
                .build();
        ImageSelector.open(EvaluationActivity.this, imageConfig);   // 开启图片选择器
    }

    //选择图片相册回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000: {
                if (resultCode == RESULT_OK) {
                    if (data != null) {

                        // Clearing first makes a new pick replace the row's images instead of
                        // adding to them; picking 2 images after 3 leaves 2.
                        path.get(selectPicPosition).clear();
                        List<String> pathList = data.getStringArrayListExtra("select_result");
                        path.get(selectPicPosition).addAll(pathList);
                        // Rebinds every row, so each grid gets a new adapter over its updated
                        // list.
                        adapter.notifyDataSetChanged();
                    }

                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 上传oss
     */
    @OnClick(R.id.tv_actionbar_right)
    public void uploadingOss() {
        // The dialog cannot be cancelled and stays up until the credential request, the uploads
        // and the submit have ended.
        showLoadingDialog();
        // Fetches a temporary access key, secret and security token from the server; the
        // credential provider for the upload client is built from them.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "sts-server/sts.php")
                .tag(this)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Without credentials, nothing is uploaded or submitted, and the form
                        // stays filled for another try.
                        loadDialog.dismiss();
                        ToastUtils.showShortToast(MyApp.context, "图片上传失败，请重试");
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(response.getAccessKeyId(),
                                response.getAccessKeySecret(), response.getSecurityToken());
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                        conf.setMaxErrorRetry(2); // 失败后最大重试2次


                        OSS oss = new OSSClient(getApplicationContext(), "https://oss-cn-shanghai.aliyuncs.com ", credentialProvider);
                        // The uploads are awaited on a worker thread, since this callback runs on the
                        // main thread; the submit goes back to the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Holds the image keys grouped by product, in product order; it
                                // becomes the img_url parameter.
                                StringBuilder sb1 = new StringBuilder();
                                // A one-element array, so the anonymous upload callback can flag a
                                // failure; it is read only after every upload has been awaited.
                                final boolean[] failed = {false};
                                for (int i = 0; i < path.size(); i++) {
                                    if (path.get(i).size() == 0) {
                                        sb1.append("&incise;");
                                    }
                                    for (int j = 0; j < path.get(i).size(); j++) {
                                        // Each key is "evalute_img/" plus the current time as
                                        // yyyyMMddHHmmss, a six-digit random number and the file's
                                        // extension.
                                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                                        String time = format.format(new Date());
                                        // Math.random() * 9 + 1 lies in [1, 10), so after
                                        // multiplying by 100000 and truncating, the number lies in
                                        // 100000..999999.
                                        int random = (int) ((Math.random() * 9 + 1) * 100000);
                                        String str = path.get(i).get(j);
                                        // Takes the extension from the last dot on, dot included:
                                        // "/sdcard/a.jpg" gives ".jpg".
                                        String ntr = str.substring(str.lastIndexOf("."), str.length());
                                        // Keys for one product are joined with ",", and the last key
                                        // ends with "&incise;"; a product with no images gets an empty
                                        // group, so group i belongs to product i as in Loading.
                                        if (j == path.get(i).size() - 1) {
                                            // Two images for product 0 and none for product 1 give
                                            // "evalute_img/K1,evalute_img/K2&incise;&incise;",
                                            // where K1 and K2 are the time, random and extension
                                            // parts.
                                            sb1.append("evalute_img/" + time + random + ntr).append("&incise;");
                                        } else {
                                            sb1.append("evalute_img/" + time + random + ntr).append(",");
                                        }
                                        // Uploads the file at the picked local path into bucket
                                        // "yntz2" under the key just added to sb1; time, random
                                        // and ntr are not recomputed between the two lines, so
                                        // both keys match.
                                        PutObjectRequest put = new PutObjectRequest("yntz2", "evalute_img/" + time + random + ntr, path.get(i).get(j));
                                        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                            @Override
                                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                                Log.i("上传成功结果是", result + "");
                                            }

                                            @Override
                                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                                // 请求异常
                                                failed[0] = true;
                                                Log.i("上传失败结果是", clientExcepion + "-------" + serviceException);
                                            }
                                        });
                                        // Blocks until each upload finishes, so the uploads run one
                                        // after another. A failed upload stops the submit.
                                        task.waitUntilFinished(); // 等待上传完成
                                    }
                                }
                                // The outcome is handled on the main thread, because each branch
                                // touches the dialog, shows a toast or starts the submit request.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (failed[0]) {
                                            loadDialog.dismiss();
                                            ToastUtils.showShortToast(MyApp.context, "图片上传失败，请重试");
                                        } else {
                                            Loading(sb1);
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                });
    }

    /**
     * Builds the form fields in product order and posts them with the image keys from
     * uploadingOss. For products with ids 7 and 9, scored 4 and 5, with texts "good" and none, id
     * is "7,9,", gradsum is "4.0,5.0," and remark is "good&incise;&incise;".
     */
    private void Loading(final StringBuilder sb1) {
        //接口的入参需要获取对应内容
        final List<OrderInfroListBean.DataBean.OrderListBean.OrderProductBean> beanlist = bean.getOrder_product();

        StringBuilder sb3 = new StringBuilder();

        StringBuilder sb4 = new StringBuilder();

        StringBuilder sb5 = new StringBuilder();

        // The order id comes from the first product, so the product list must not be empty.
        String order_id = "" + beanlist.get(0).getOrder_id();

        for (int i = 0; i < beanlist.size(); i++) {
            // This local bean hides the field of the same name only inside the loop; the shop_id
            // below comes from the order-level field.
            OrderInfroListBean.DataBean.OrderListBean.OrderProductBean bean = beanlist.get(i);
            sb5.append(bean.getId()).append(",");
            // A product with no text goes as an empty text.
            sb3.append(bean.getContent() == null ? "" : bean.getContent()).append("&incise;");

            sb4.append(bean.getPf()).append(",");
        }


        // Logs the fields as one query string; the request below sends them as POST form fields.
        Log.i("提交评价", ConstantUrl.baseUrl + "ios/ios_sheill.php?m=qupinjia&"
                + "user_id=" + SPUtils.getUserID() + "&id=" + sb5 + "&shop_id=" + bean.getFranchisee_id() + "&order_id=" + order_id
                + "&limits=1&"
                + "remark=" + sb3 + "&gradsum=" + sb4 + "&img_url=" + sb1
                + "&pf1=" + pf1 + "&pf2=" + pf2 + "&pf3=" + pf3);


        OkHttpUtils
                .post()
                .url(ConstantUrl.baseUrl + "ios/ios_sheill.php?m=qupinjia")
                .tag(this)
                .addParams("user_id", SPUtils.getUserID())
                .addParams("id", sb5 + "")
                .addParams("shop_id", bean.getFranchisee_id() + "")
                .addParams("order_id", order_id)
                .addParams("limits", "1")
                .addParams("remark", sb3.toString())
                .addParams("gradsum", sb4 + "")
                .addParams("img_url", sb1 + "")
                .addParams("pf1", String.valueOf(pf1))
                .addParams("pf2", String.valueOf(pf2))
                .addParams("pf3", String.valueOf(pf3))
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed submit only the dialog closes; the entered data stays, and
                        // submitting again uploads the images again.
                        loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        loadDialog.dismiss();
                        //提交成功
                        if (response.isHave_prize()) {
                            //有抽奖
                            showLotteryDialog();
                        } else {
                            // Without a prize, the user goes to PjActivity and this screen
                            // finishes.
                            Intent intent = new Intent(EvaluationActivity.this, PjActivity.class);
                            startActivity(intent);
                            EvaluationActivity.this.finish();
                            // When from is "OrderXq", ActivityManagerUtils also finishes
                            // Order_Xq_Activity.
                            if ("OrderXq".equals(from)) {
                                ActivityManagerUtils.getInstance().finishActivityclass(Order_Xq_Activity.class);
                            }
                        }

                    }
                });

    }

    /**
     * 提交成功后抽奖展示
     */
    private void showLotteryDialog() {
        // Both dialog buttons dismiss the dialog, finish this screen and apply the same "OrderXq"
        // rule. They differ only in the next screen: PjActivity for next, and a WebViewActivity
        // for start.
        LotteryDialogFragment dialogFragment = new LotteryDialogFragment();
        dialogFragment.show(getFragmentManager(), "aa");
        dialogFragment.setLoooery(new LotteryDialogFragment.Loooery() {
            @Override
            public void next() {//继续评价
                dialogFragment.dismiss();
                Intent intent = new Intent(EvaluationActivity.this, PjActivity.class);
                startActivity(intent);
                EvaluationActivity.this.finish();
                if ("OrderXq".equals(from)) {
                    ActivityManagerUtils.getInstance().finishActivityclass(Order_Xq_Activity.class);
                }
            }

            @Override
            public void start() {//开始抽奖
                dialogFragment.dismiss();
                Intent intent = new Intent(EvaluationActivity.this, WebViewActivity.class);
                // The user id is added as the id query value, and the address is passed under
                // "params".
                String lotteryUrl = "http://wx.shop.example/appHtml/lottery/lottery.html?id=" + SPUtils.getUserID();
                intent.putExtra("params", lotteryUrl);
                startActivity(intent);
                EvaluationActivity.this.finish();
                if ("OrderXq".equals(from)) {
                    ActivityManagerUtils.getInstance().finishActivityclass(Order_Xq_Activity.class);
                }
            }
        });
    }

    //加载展示
    public void showLoadingDialog() {
        // Not cancelable, so back or a tap outside cannot close it; only the submit paths dismiss
        // it.
        loadDialog = new LoadingDialog();
        loadDialog.setCancelable(false);
        loadDialog.show(getSupportFragmentManager(), "loadingDialgo");
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so rating changes made in code are stored too; a bar with any
        // other id is ignored.
        switch (ratingBar.getId()) {
            case R.id.js_ratbar1:
                pf1 = rating;
                break;
            case R.id.js_ratbar2:
                pf2 = rating;
                break;
            case R.id.js_ratbar3:
                pf3 = rating;
                break;
        }

    }

    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionUtil, with this activity as the receiver of the granted
        // and denied callbacks.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        Log.i("同意权限", "" + requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {
        // Only a denial for the storage request code shows the message.
        if (requestCode == READ_EXTERNAL_STORAGE) {
            ToastUtils.showShortToast(MyApp.context, "需要开启存储权限才能使用");
        }
    }
}
