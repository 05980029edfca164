/*
 * Shows a five-box digit counter. onCreateView inflates the layout, binds an image and five text
 * views, then requests a money value for the stored user id. On status 1 the money string is
 * left-padded with zeros to five characters, and its first five characters are written one per
 * box. An error or any other status shows a short toast instead. Tapping the image opens
 * KoiGuizeActivity.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.KoiFragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean.HomeBean;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiGuizeActivity;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import okhttp3.Call;

public class KoiHomeFragment extends Fragment {
    /**
     * Bound by initView, which onCreateView calls before getData, so the views exist by the time
     * the response is handled.
     */
    private ImageView img;
    private TextView tv1,tv2,tv3,tv4,tv5;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View messageLayout=inflater.inflate(R.layout.koi_home_item, container, false);
        initView(messageLayout);
        // The request starts before the view is returned, so the boxes keep their layout text
        // until the response is handled.
        getData();
        return messageLayout;
    }

    private void initView(View view) {
        img= (ImageView) view.findViewById(R.id.img_go);
        tv1= (TextView) view.findViewById(R.id.tv_1);
        tv2= (TextView) view.findViewById(R.id.tv_2);
        tv3= (TextView) view.findViewById(R.id.tv_3);
        tv4= (TextView) view.findViewById(R.id.tv_4);
        tv5= (TextView) view.findViewById(R.id.tv_5);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), KoiGuizeActivity.class));
            }
        });
    }

    public void getData(){
        // The user id from SPUtils is added as a query parameter, and the request is tagged with
        // this fragment.
        OkHttpUtils.get().url(ConstantUrl.baseUrl+"act/activity.php?m=prize_monney")
                .tag(this)
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<HomeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context,"加载失败");
                    }

                    @Override
                    public void onResponse(HomeBean response, int id) {
                        // Only status 1 counts as success; the money string in its data feeds the
                        // boxes.
                        if (response.getStatus()==1){
                            String num=response.getData().getMoney();
                            // Runs once per character, and each digit character writes the same
                            // five boxes again, so the result is the same as writing them once.
                            // A money string shorter than five characters is padded with leading
                            // zeros first; digits are expected as its first five, e.g. "01234"
                            // puts 0..4 into tv1..tv5.
                            while (num.length()<5){
                                // Example: "37" becomes "00037" after three passes, giving 0, 0,
                                // 0, 3, 7 in tv1 to tv5.
                                num="0"+num;
                            }
                            for (int i=0;i<num.length();i++){
                                // The boxes are written only if at least one character of the
                                // padded string is a digit; if none is, they are left unchanged.
                                if (num.charAt(i)>='0'&&num.charAt(i)<='9'){
                                    String n1=String.valueOf(num.charAt(0));
                                    String n2=String.valueOf(num.charAt(1));
                                    String n3=String.valueOf(num.charAt(2));
                                    String n4=String.valueOf(num.charAt(3));
                                    // charAt(4) always exists because the padding above guarantees
                                    // at least five characters. Characters after the fifth are
                                    // never shown.
                                    String n5=String.valueOf(num.charAt(4));
                                    tv1.setText(n1);
                                    tv2.setText(n2);
                                    tv3.setText(n3);
                                    tv4.setText(n4);
                                    tv5.setText(n5);
                                }
                            }
                        }else {
                            ToastUtils.showShortToast(MyApp.context,"加载失败");
                        }
                    }
                });
        // Logs GetRequest.Path under a fixed tag once execute has returned.
        Log.i("锦鲤活动首页",GetRequest.Path);
    }
}
