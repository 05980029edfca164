/*
 * Shows an event page whose picture, when tapped, is saved to the device gallery. The tap handler
 * throttles repeats with lastClickTime and decodes a bundled drawable. It passes the bitmap to
 * saveImageToGallery. That method writes a JPEG into a "jxky" cache folder, registers it with
 * MediaStore and broadcasts a media scan. It then calls isFileExit, which shows the success toast
 * when the file is present.
 */
package com.example.jxky.myapplication.uis_2.PinaAnActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PianHaoCheZhuActivity extends MyBaseAcitivity {

    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvLeft;
    private ImageView imgBack;
    private ImageView imgBtn;

    /**
     * Time in milliseconds of the last tap that led to a save; starting at 0 lets the first tap
     * pass the time check.
     */
    private long lastClickTime=0l;
    private static final int FAST_CLICK_DELAY_TIME=2000;
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pian_hao_che_zhu;
    }

    @Override
    public void doBusiness(Context mContext) {

        initView();
    }


    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        tvRight = (TextView) findViewById(R.id.tv_actionbar_right);
        tvLeft = (TextView) findViewById(R.id.tv_actionbar_back);
        // Despite its name, this holds the right-hand action bar icon, hidden together with the
        // right text.
        imgBack = (ImageView) findViewById(R.id.iv_actionbar_right);

        imgBack.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        tvTitle.setText("平安好车主活动");
        tvLeft.setText("返回");
        tvLeft.setTextColor(getResources().getColor(R.color.back));
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
//点击图片 保存至相册
        imgBtn = (ImageView) findViewById(R.id.btn_img);

        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps within FAST_CLICK_DELAY_TIME ms of the last accepted tap only show a toast.
                if((System.currentTimeMillis() - lastClickTime<FAST_CLICK_DELAY_TIME)){
                    ToastUtils.showShortToast(MyApp.context, "还请您点慢一点!");

                }else{

                    // The bitmap is decoded on every tap that passes the time check, before
                    // isFastClick is consulted.
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pacar_codr);

                    // lastClickTime is set only when isFastClick() returns true. For example,
                    // after a save at 4000 ms, a tap at 5000 ms gives 1000 < 2000 and only shows
                    // the slow-down toast.
                    if (isFastClick()){
                        lastClickTime = System.currentTimeMillis();
                        saveImageToGallery(PianHaoCheZhuActivity.this,bmp);

                    }

                }

            }
        });

    }

    //保存图片到图库
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片到应用的缓存目录
        // cacheDir=/data/data/packagename/cache
        File appDir = new File(context.getCacheDir(), "jxky");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name comes from the current time in milliseconds, e.g. "123456.jpg", so separate
        // saves get separate files.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes at full JPEG quality; a failure to open or write is logged, and the steps
            // below still run.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("FileNotFoundException1","saveImageToGallery: "+e );
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // Copies the cached file into the media store using the file name as title and no
            // description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getPath())));

        // The boolean result is not used; the call is made for the toast it shows.
        isFileExit(file.getPath());

    }

    /**
     * Returns false for a null path or a missing file; otherwise it shows "保存成功" and returns true.
     * An exception during the check also falls through to the toast.
     */
    public static boolean isFileExit(String path) {
        if (path == null) return false;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
        }
        ToastUtils.showShortToast(MyApp.context, "保存成功");
        return true;
    }





}
