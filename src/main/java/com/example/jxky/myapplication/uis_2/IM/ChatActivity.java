/*
 * Runs a customer-service chat screen that keeps a local copy of the conversation in a database
 * and polls the server for new messages. onCreate binds the views and builds the emotion keyboard
 * and its pager. It then loads stored messages into the list and starts a fetch, and onResume
 * reloads the same way. A text or image send posts to the server; only on success does it append
 * the message, store it as type 1 and restart a 1.5-second polling timer. Each poll appends
 * received messages, stores them as type 0 and records the newest id. onDestroy stops the timer,
 * closes the database, drops queued ticks and asks the server to delete this user's messages.
 */
package com.example.jxky.myapplication.uis_2.IM;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jxky.myapplication.Adapter.ChatAdapter;
import com.example.jxky.myapplication.DB.Chat;
import com.example.jxky.myapplication.DB.ChatDBManager;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.BitmapUtils;
import com.example.jxky.myapplication.Util.GlideLoader;
import com.example.jxky.myapplication.Util.PermissionUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.jaiky.imagespickers.ImageConfig;
import com.jaiky.imagespickers.ImageSelector;
import com.my.views.library.DateUtil;
import com.my.views.library.DialogFragment.LoadingDialog;
import com.my.views.library.DpPXUtil;
import com.xk2318.EmotionKeyboard;
import com.xk2318.emotionkeyboard.viewpager.EmotionAdapter;
import com.xk2318.emotionkeyboard.viewpager.GlobalOnItemClickManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ChatActivity extends AppCompatActivity implements TextWatcher {

    /**
     * Image paths from the last pick. They are handed to the picker as its preselected list and
     * replaced by each result.
     */
    public ArrayList<String> path = new ArrayList<>();

    private EmotionKeyboard emotionKeyboard;

    /**
     * Emotions per pager page, used to work out how many pages the pager needs.
     */
    public int emsNumOfEveryFragment = 20;

    @BindView(R.id.emotion_layout)
    FrameLayout emotionView;
    @BindView(R.id.extend_layout)
    FrameLayout extendView;
    @BindView(R.id.rg_reply_layout)
    RadioGroup rgTipPoints;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_right)
    TextView tv_right;
    @BindView(R.id.edit_content)
    EditText edittext;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.img_reply_layout_add)
    ImageView extendButton;
    @BindView(R.id.img_reply_layout_emotion)
    ImageView emotionButton;
    @BindView(R.id.recy_chat)
    RecyclerView recy;


    private ChatAdapter chatAdapter;
    private ChatDBManager dbManager;
    private LoadingDialog load;
    /**
     * Backing list given to ChatAdapter; right() passes this same list back to the adapter when
     * the chat is cleared.
     */
    private List<BaseDataListBean.DataBean> beanlist = new ArrayList<>();
    /**
     * time() replaces this on every restart, because a cancelled java.util.Timer cannot schedule
     * new tasks.
     */
    private Timer timer=new Timer();
    /**
     * True while a poll request is in flight. Both callbacks reset it, so an error never leaves
     * polling stuck.
     */
    private boolean refreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must exist before initAdapter runs, since its queryData reads the database straight
        // away.
        dbManager=new ChatDBManager(this);
        bindToEmotionKeyboard();
        initAdapter();
    }

    /**
     * 列表初始化
     */
    private void initAdapter() {
        recy.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatAdapter(this,beanlist,recy);
        recy.setAdapter(chatAdapter);
        // Fills the list from the database right away. onResume calls this again, so the list is
        // rebuilt each time the screen returns.
        queryData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with onCreate this starts two fetches in a row. The refreshing flag makes the
        // second return early if the first is still out.
        queryData();
    }

    private void bindToEmotionKeyboard() {
        tv_title.setText("健行快养客服");
        tv_right.setText("清空内容");
        edittext.addTextChangedListener(this);
        // Ties the panels to the content list, the input field and the two toggle buttons.
        // onBackPressed relies on this instance through interceptBackPress.
        emotionKeyboard = EmotionKeyboard.with(this)
                .setExtendView(extendView)
                .setEmotionView(emotionView)
                .bindToContent(recy)
                .bindToEditText(edittext)
                .bindToExtendButton(extendButton)
                .bindToEmotionButton(emotionButton)
                .build();

        setUpEmotionViewPager();
    }

    private void setUpEmotionViewPager() {
        // One asset entry is left out of the count, and pages use ceiling division. With 45
        // entries, 44 emotions give 44/20 = 2 remainder 4, so 3 pages; 40 entries give 39, so 2
        // pages. If the listing fails, size 0 gives -1, -1 % 20 is -1, and -1/20 + 1 gives 1 page.
        int emsTotalNum = getSizeOfAssetsCertainFolder("ems") - 1;
        int fragmentNum;
        if (emsTotalNum % emsNumOfEveryFragment == 0) {
            fragmentNum = emsTotalNum / emsNumOfEveryFragment;
        } else {
            fragmentNum = emsTotalNum / emsNumOfEveryFragment + 1;
        }

        EmotionAdapter mViewPagerAdapter = new EmotionAdapter(getSupportFragmentManager(), fragmentNum);
        ViewPager mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(0);
        GlobalOnItemClickManager globalOnItemClickListener = GlobalOnItemClickManager.getInstance();
        // Emotion taps from any page are routed into the input field through this shared instance.
        globalOnItemClickListener.attachToEditText(edittext);

        setUpTipPoints(fragmentNum, mViewPager);
    }

    private void setUpTipPoints(int num, ViewPager mViewPager){

        for (int i = 0; i < num; i++) {
            RadioButton rbPoint = new RadioButton(this);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(30, 30);
            lp.setMargins(10, 0, 10, 0);
            rbPoint.setLayoutParams(lp);
            // Each dot's id is its page index, which lets onPageSelected check the dot for a page
            // straight from its position.
            rbPoint.setId(i);
            // A transparent button drawable hides the radio circle, and the background selector
            // draws the dot in its checked and unchecked looks.
            rbPoint.setButtonDrawable(getResources().getDrawable(R.color.transparent));
            rbPoint.setBackgroundResource(R.drawable.emotion_tip_points_selector);
            // Not clickable, so only paging the ViewPager changes which dot is checked.
            rbPoint.setClickable(false);
            if (i==0){
                rbPoint.setChecked(true);
            }else {
                rbPoint.setChecked(false);
            }
            rgTipPoints.addView(rbPoint);
        }

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                rgTipPoints.check(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private int getSizeOfAssetsCertainFolder(String folderName) {
        int size = 0;
        try {
            // Returns 0 when the listing throws, which the page count above then treats as -1
            // emotions.
            size = getAssets().list(folderName).length;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return size;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than s. The listener is rebuilt on every change, so it
        // always captures the text current at that moment.
        final String mesg=edittext.getText().toString();
        // Non-empty text gives the enabled look and a click that sends it. Empty text removes the
        // listener, so the button then does nothing.
        if (!TextUtils.isEmpty(mesg)) {
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_button_clickable);
            btnSend.setTextColor(getResources().getColor(R.color.light_white));
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendMesg(mesg,"");
                }
            });
        } else {
            btnSend.setBackgroundResource(R.drawable.shape_button_reply_button_unclickable);
            btnSend.setTextColor(getResources().getColor(R.color.reply_button_text_disable));
            btnSend.setOnClickListener(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 查询数据库
     */
    private void queryData() {
       // Rebuilds the whole list from the database on each call. It copies type, content, time,
       // head image and image into list beans, passes them with the true flag, then starts a poll.
       List<Chat> dblist=dbManager.query();
       List<BaseDataListBean.DataBean> chatList=new ArrayList<>();
       for (int i = 0; i <dblist.size() ; i++) {
             Chat c=dblist.get(i);
              BaseDataListBean.DataBean bean=new BaseDataListBean.DataBean(c.type,c.content,c.add_time,c.head_img,c.img);
              chatList.add(bean);
       }
       chatAdapter.add(chatList,true);
       Refresh();
    }

    /**
     * 每1.5秒刷新聊天
     */
    public void time(){
      // Polls every 1500 ms from a Timer thread. The Handler hands each tick to the thread that
      // created it so the view work is not done on the timer thread. Every successful send calls
      // this again, and the old Timer is cancelled first so that only one schedule polls.
      timer.cancel();
      timer=new Timer();
      timer.schedule(new TimerTask() {
          @Override
          public void run() {
              Message message=new Message();
              message.what=0;
              mHandler.sendMessage(message);
          }
      },0,1500);
    }

    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 triggers Refresh; any other code is ignored.
            if (msg.what==0){
               Refresh();
            }

        }
    };

    /**
     * 发送信息
     * @param mesg
     */
    private void SendMesg(final String mesg, final String imgPath) {
        String imgParasm="";
        // An image goes out as a data URI: the base64 string gets a JPEG data prefix. Text-only
        // sends pass an empty img.
        if (!"".equals(imgPath)){
             imgParasm="data:image/jpeg;base64,"+imgPath;
        }
        OkHttpUtils.post()
                .url(ConstantUrl.baseUrl+"chat/chat_news.php?m=chats")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("content",mesg)
                .addParams("expression","")
                .addParams("img",imgParasm)
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    private List<BaseDataListBean.DataBean> tempList;
                    @Override
                    public void onError(Call call, Exception e, int id) {
                             // A failed send only closes the loading dialog; the text stays in the
                             // field and nothing is stored.
                             closeDialog();
                    }
                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                           // Skips all view and database work if the screen was destroyed before
                           // the reply came back.
                           if (isDestroyed()) return;
                           closeDialog();
                           // Only status "1" counts as sent. The local copy uses the device's
                           // current time and a null head image, is appended with the false flag
                           // and stored as type 1, and the input is then cleared.
                           if ("1".equals(response.getStatus())){
                               tempList=new ArrayList<>();
                               String time=new DateUtil().cuttentStr();
                               BaseDataListBean.DataBean myBean=new BaseDataListBean.DataBean(1,mesg,time,null,imgPath);
                               tempList.add(myBean);
                               chatAdapter.add(tempList,false);
                               edittext.setText("");
                               //存入数据库,type 0->接收服务器消息  1->发送消息
                               Chat chat= new Chat(1,mesg,time,null,imgPath);
                               dbManager.add(chat);
                               // Polling starts only here in this class, so no timer runs until
                               // the first successful send.
                               time();
                           }
                    }
                });
        Log.i("发送消息", GetRequest.Path);
    }


    /**
     * 刷新聊天
     */
    public void Refresh() {
        // Fetches messages after the last saved msg_id, so each poll returns only new messages.
        // While one poll is on its way no other starts, so no two carry the same msg_id.
        if (refreshing) return;
        refreshing=true;
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "chat/chat_news.php?m=ings")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("msg_id",SPUtils.getMsgId())
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshing=false;
                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {
                        if (isDestroyed()) return;
                        refreshing=false;
                        // An empty list leaves MsgId as it was, so the next poll asks from the
                        // same point.
                        List<BaseDataListBean.DataBean> list=response.getData();
                        if (list.size()>0){
                            chatAdapter.add(list,false);
                            for (int i = 0; i <list.size() ; i++) {
                                BaseDataListBean.DataBean xBean=list.get(i);
                                //存入数据库,type 0->接收服务器消息  1->发送消息
                                Chat chat= new Chat(0,xBean.getContent(),xBean.getAdd_time(),xBean.getHead_img(),xBean.getImg());
                                dbManager.add(chat);
                            }
                            SharedPreferences.Editor editor= MyApp.sp.edit();
                            // The last element's id is taken as the newest, so this depends on the
                            // order the server returns. commit writes synchronously, so the id is
                            // stored before this callback returns.
                            editor.putString("MsgId",list.get(list.size()-1).getId());
                            editor.commit();
                        }


                    }
                });
        Log.i("服务器返回数据", GetRequest.Path);

    }





    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        // The same back handling runs first, and the local database is cleaned afterwards.
        onBackPressed();
        dbManager.clean();
    }

    @Override
    public void onBackPressed() {
        // The activity only goes back when interceptBackPress returns false.
        if (!emotionKeyboard.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.tv_actionbar_right)
    public void right(){
       // Cleans the database, then passes the adapter's own backing list back to it with the true
       // flag.
       dbManager.clean();
       chatAdapter.add(beanlist,true);
    }

    @OnClick(R.id.btn_replay_layout_pic)
    public void open(){
        // Both storage read and camera permission are required. Without them, request code 102
        // asks for them, and this call does not open the picker.
        boolean b=PermissionUtil.hasPermissons(this,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA);
        if (b){
            selectPic();
        }else {
            PermissionUtil.getCameraPermissions(this,102);
        }

    }

    private void selectPic() {
        // Allows one image at most, preselected from path. Request code 1000 matches the check in
        // onActivityResult.
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.titleBlue))
                .titleBgColor(getResources().getColor(R.color.titleBlue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .mutiSelect()
                .mutiSelectMaxSize(1)
                .pathList(path)
                .filePath("/temp")
                .requestCode(1000)
                .build();
        ImageSelector.open(this, imageConfig);          // 开启图片选择器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the extend panel after any activity result, including a cancelled pick.
        extendView.setVisibility(View.GONE);
        // 图片选择结果回调
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            //获取选择器返回的数据
            path = data.getStringArrayListExtra("select_result");
           for (int i = 0; i <path.size() ; i++) {
            // Each picked image gets its own loading dialog, is scaled to a 150 dp square (in
            // pixels via DpPXUtil), turned into a string and sent with empty text.
            showLoadDialog();
            //压缩图片
            int wh= DpPXUtil.dip2px(MyApp.context,150);
            Bitmap b = BitmapUtils.createBitmap(path.get(i),wh,wh);
            String bitmapStr = BitmapUtils.bitmapToString(b);
            SendMesg("",bitmapStr);
            }
        }
    }
    public void showLoadDialog() {
        // Each call makes a new dialog and keeps only the newest in load, which is the one
        // closeDialog dismisses.
        load = new LoadingDialog();
        load.show(getSupportFragmentManager(),"aaa");
    }
    public void closeDialog(){
        // A null check is needed because text sends also call closeDialog even when no dialog was
        // ever shown.
        if (load!=null)
            load.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer and clearing queued handler messages keeps ticks from calling Refresh
        // after teardown. Pending network replies are stopped by their isDestroyed checks.
        if (timer!=null){
           timer.cancel();
        }
        dbManager.closeDb();
        mHandler.removeCallbacksAndMessages(null);
        cleanMesg();

    }

    private void cleanMesg() {
        // Sends an m=delete_ request for this user. Both callbacks are empty, so the result is
        // never checked.
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.baseUrl + "chat/chat_news.php?m=delete_")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback(null) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });

    }
}
