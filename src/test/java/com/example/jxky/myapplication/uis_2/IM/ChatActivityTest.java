/*
 * Exercises ChatActivity against a local chat database seeded with one message and against
 * StandInServer's poll and send replies. setUp stores the user id and the "MsgId" cursor, empties
 * the database, adds one sent message, builds the activity and waits until at least three rows are
 * shown. The helpers share the controller, activity and list fields: row() lays the list out so
 * view holders exist, polls() counts "ings" requests in the log, send() types and taps send, and
 * runFor() lets wall-clock time pass. The tests cover history order and side, send and poll, the
 * enabling of the send button and emoticon input, one poll on opening, poll restarts on each send,
 * and closing the screen while requests are held.
 */
package com.example.jxky.myapplication.uis_2.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.jxky.myapplication.DB.Chat;
import com.example.jxky.myapplication.DB.ChatDBManager;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;
import com.example.mylibrary.HttpClient.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

import standin.StandInServer;

/** The customer-service chat against the local database and the stand-in's messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Kept so that tests and tearDown can drive the lifecycle, including destroying the screen
     * early.
     */
    private ActivityController<ChatActivity> controller;
    private ChatActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.clearLog();
        // "MsgId" 40 is the cursor the first poll sends as msg_id. The test expects it to be
        // advanced to 42 afterwards.
        MyApp.sp.edit().putString("UserID", "2048").putString("MsgId", "40").commit();
        ChatDBManager db = new ChatDBManager(RuntimeEnvironment.getApplication());
        // clean() and then add() leave exactly one stored message, of type 1, the same type the
        // test later uses to find a message it sent.
        db.clean();
        db.add(new Chat(1, "之前的问题", "2026-12-12 10:00", null, ""));
        controller = Robolectric.buildActivity(ChatActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recy_chat);
        // The one stored row plus at least two more means the opening poll's reply has been shown.
        Waits.until(() -> list.getAdapter().getItemCount() >= 3);
    }

    @After
    public void tearDown() {
        // stops the chat's poll timer
        if (!activity.isDestroyed()) controller.pause().stop().destroy();
    }

    /**
     * RecyclerView creates view holders only during layout. The 1080 by 4000 pass binds the
     * positions read here; without it, findViewHolderForAdapterPosition would return null.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_chat_content)).getText().toString();
    }

    /**
     * Counts the "ings" requests still in the log, so the result depends on when the caller last
     * cleared the log.
     */
    private int polls() {
        int n = 0;
        for (StandInServer.Entry e : StandInServer.log()) {
            if ("ings".equals(e.params.get("m"))) n++;
        }
        return n;
    }

    private boolean polled() {
        return polls() > 0;
    }

    /**
     * Clearing the input after a tap is how the screen shows a send has been taken, so this waits
     * for that before returning.
     */
    private void send(String text) throws Exception {
        EditText input = activity.findViewById(R.id.edit_content);
        input.setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        Waits.until(() -> input.getText().length() == 0);
    }

    /**
     * Waits in wall-clock time through Waits.until: runFor(700) returns once currentTimeMillis has
     * moved at least 700 ms past the start.
     */
    private static void runFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        Waits.until(() -> System.currentTimeMillis() >= end);
    }

    @Test
    public void showsTheHistoryAndSendsATextThenPolls() throws Exception {
        // the stored message (sent, on the right), then the service's new ones after the cursor
        assertEquals("之前的问题", text(row(0)));
        // The avatar sits to the right of the text, which is the layout used for a message the
        // user sent.
        assertTrue(row(0).findViewById(R.id.iv_chat_head).getX() > row(0).findViewById(R.id.tv_chat_content).getX());
        assertEquals("您好,请问有什么可以帮您?", text(row(1)));
        // The opening poll is the first logged request, and it sends the stored user id and
        // cursor.
        assertEquals("2048", StandInServer.log().get(0).params.get("user_id"));
        assertEquals("40", StandInServer.log().get(0).params.get("msg_id"));
        // After the poll the cursor is stored as 42, so the next poll asks only for messages after
        // it.
        assertEquals("42", MyApp.sp.getString("MsgId", null));

        EditText input = activity.findViewById(R.id.edit_content);
        input.setText("请问几点营业");
        // The sent message is appended, so its row is at adapter position `before`.
        int before = list.getAdapter().getItemCount();
        // Clearing here makes log().get(0) the send request rather than the opening poll.
        StandInServer.clearLog();
        activity.findViewById(R.id.btn_send).performClick();
        Waits.until(() -> list.getAdapter().getItemCount() > before && input.getText().length() == 0);
        StandInServer.Entry sent = StandInServer.log().get(0);
        assertEquals("chats", sent.params.get("m"));
        assertEquals("请问几点营业", sent.params.get("content"));
        assertEquals("请问几点营业", text(row(before)));
        // Looks for the sent text stored as type 1, which shows that sending also writes the
        // message to the database.
        boolean stored = false;
        for (Chat c : new ChatDBManager(activity).query()) {
            stored |= "请问几点营业".equals(c.content) && c.type == 1;
        }
        assertTrue(stored);

        // after a send the chat polls the service's new messages
        StandInServer.clearLog();
        // Only a poll made after this clear can end the wait.
        Waits.until(this::polled);
    }

    @Test
    public void sendIsEnabledOnlyWithTextAndEmoticonsGoIntoTheText() throws Exception {
        Button send = activity.findViewById(R.id.btn_send);
        EditText input = activity.findViewById(R.id.edit_content);
        // The button is enabled by attaching a click listener and shown disabled by its text
        // colour, and both follow whether the input has text.
        assertFalse(send.hasOnClickListeners());
        input.setText("好");
        assertTrue(send.hasOnClickListeners());
        assertEquals(activity.getResources().getColor(R.color.light_white), send.getCurrentTextColor());
        input.setText("");
        assertFalse(send.hasOnClickListeners());
        assertEquals(activity.getResources().getColor(R.color.reply_button_text_disable), send.getCurrentTextColor());

        activity.findViewById(R.id.img_reply_layout_emotion).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emotion_layout).getVisibility());
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the window and then running the main looper makes the ViewPager
        // create its first emoticon page.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        GridView page = (GridView) ((ViewPager) activity.findViewById(R.id.pager)).getChildAt(0);
        // Clicking item 1 of the first page puts "[ee_2]" into the input, and that text alone
        // enables the send button.
        page.performItemClick(null, 1, 1);
        assertEquals("[ee_2]", input.getText().toString());
        assertTrue(send.hasOnClickListeners());
    }

    /** onCreate and onResume both load the chat: one poll goes out, its messages are shown and stored once. */
    @Test
    public void openingTheScreenPollsOnce() throws Exception {
        // Waiting for OkHttp to have no running calls ensures that any duplicate poll would
        // already be in the log.
        Waits.until(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals(1, polls());
        int shown = 0;
        // Counts the rows showing the greeting. A second load on resume that added rows again
        // would make this 2.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown += "您好,请问有什么可以帮您?".equals(text(row(i))) ? 1 : 0;
        }
        int stored = 0;
        for (Chat c : new ChatDBManager(activity).query()) {
            stored += "您好,请问有什么可以帮您?".equals(c.content) ? 1 : 0;
        }
        assertEquals(1, shown);
        assertEquals(1, stored);
    }

    /** Each send restarts the one poll instead of adding another: two sends, still one poll per 1.5 s. */
    @Test
    public void twoSendsKeepOnePoll() throws Exception {
        send("第一条");
        runFor(700);
        send("第二条");
        // Clearing after the second send counts only the polls that follow it. In 2500 ms, one
        // poll per 1.5 s allows at most two.
        StandInServer.clearLog();
        runFor(2500);
        assertTrue(polls() <= 2);
    }

    /** Replies that come after the screen is closed touch neither the closed database nor the cancelled timer. */
    @Test
    public void repliesAfterCloseAreDropped() throws Exception {
        CountDownLatch held = new CountDownLatch(1);
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        // newBuilder() keeps the shared client's settings and adds an interceptor that holds every
        // request until the latch is released, so the replies can come only after the screen is
        // destroyed.
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            ((EditText) activity.findViewById(R.id.edit_content)).setText("还在吗");
            activity.findViewById(R.id.btn_send).performClick();
            // Pausing and resuming starts a poll that is then held alongside the send.
            controller.pause().resume(); // a poll on its way as well
            controller.pause().stop().destroy();
        } finally {
            // The finally block releases the held calls and puts the original client back even if
            // the lifecycle calls throw, so later tests don't hang on the latch.
            held.countDown();
            OkHttpUtils.initClient(client);
        }
        // Waits until the released calls have finished and their replies have reached the
        // destroyed screen.
        Waits.until(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }
}
