package com.example.mylibrary.HttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.mylibrary.HttpClient.Bean.BaseDataClass;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Keeps what reached the callback, and whether it came on the main thread. */
    abstract static class Recorder<T> extends GenericsCallback<T> {
        /**
         * Null until onResponse runs; await treats a non-null bean or error as the end of the
         * wait.
         */
        T bean;
        Exception error;
        /**
         * Written by whichever callback runs, so it describes the thread of the last callback
         * only.
         */
        boolean onMainThread;

        Recorder() {
            // Recorder is abstract, so each test creates it as an anonymous subclass with { } and
            // the type argument given there.
            super(new JsonGenericsSerializator());
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // True only when the callback runs on the thread that owns the main looper.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            error = e;
        }

        @Override
        public void onResponse(T response, int id) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            bean = response;
        }

        Recorder<T> await() {
            long end = System.currentTimeMillis() + 10000;
            // Each pass runs queued main-looper tasks, where the callback is expected to be
            // posted; the loop stops at the first result or at the 10000 ms deadline.
            while (bean == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Fails both when a callback came off the main thread and when nothing came at all,
            // because without a callback the flag stays false.
            assertTrue(onMainThread);
            return this;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Started before every test and the log cleared, so index 0 of the log is always this
        // test's request.
        StandInServer.start();
        StandInServer.clearLog();
    }

    /**
     * Pairs the arguments into entries in order; an odd number of arguments throws
     * ArrayIndexOutOfBoundsException on the last key, and no arguments gives an empty map.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void assertLogged(String method, String path, Map<String, String> params) {
        // Only the first entry is checked, so any later requests are ignored.
        StandInServer.Entry entry = StandInServer.log().get(0);
        assertEquals(method, entry.method);
        assertEquals(path, entry.path);
        assertEquals(params, entry.params);
    }

    @Test
    public void aGetSendsItsParamsInTheQueryAndParsesTheList() {
        String url = ConstantUrl.baseUrl + "chat/chat_news.php?m=ings";
        Recorder<BaseDataListBean> callback = new Recorder<BaseDataListBean>() { };
        OkHttpUtils.get().tag(this).url(url).addParams("user_id", "7").addParams("msg_id", "40")
                .build().execute(callback);

        BaseDataListBean bean = callback.await().bean;
        assertEquals("1", bean.getStatus());
        assertEquals(2, bean.getData().size());
        assertEquals("42", bean.getData().get(1).getId());
        // GetRequest.Path is a static field set by the builder; the added params follow the
        // existing ?m=ings with &, in the order they were added.
        assertEquals(url + "&user_id=7&msg_id=40", GetRequest.Path);
        // The log holds the path without the query and merges the query's m with the added params.
        // Since the URL was baseUrl plus "chat/chat_news.php", baseUrl's path part is
        // /mobile_api/.
        assertLogged("GET", "/mobile_api/chat/chat_news.php", params("m", "ings", "user_id", "7", "msg_id", "40"));
    }

    @Test
    public void aPostSendsItsParamsAsAFormAndParsesTheObject() {
        Recorder<BaseDataClass> callback = new Recorder<BaseDataClass>() { };
        // The trailing "?" does not reach the logged path, and the three params travel as a form
        // body rather than a query.
        OkHttpUtils.post().url(ConstantUrl.baseUrl + "mindex/action_login.php?").tag(this)
                .addParams("usern", "13800000000").addParams("pwd", "secret").addParams("m", "login")
                .build().connTimeOut(2000000).readTimeOut(2000000).writeTimeOut(2000000).execute(callback);

        BaseDataClass bean = callback.await().bean;
        assertEquals("1", bean.getStatus());
        assertEquals("1024", bean.getData().getID());
        assertLogged("POST", "/mobile_api/mindex/action_login.php",
                params("usern", "13800000000", "pwd", "secret", "m", "login"));
    }

    @Test
    public void anUnknownEndpointEndsInOnError() {
        Recorder<BaseStringBean> callback = new Recorder<BaseStringBean>() { };
        // The logged path below has lost the trailing slash and "?" of this URL; no stub answers
        // it, so the callback gets onError.
        OkHttpUtils.get().url(ConstantUrl.newbaseUrl + "/mobile_index.php/none/None/?").build().execute(callback);

        assertNotNull(callback.await().error);
        assertNull(callback.bean);
        // params() with no arguments gives an empty map, matching a request that sent no
        // parameters.
        assertLogged("GET", "/mobile_index.php/none/None", params());
    }

    @Test
    public void aBodyThatIsNotJsonEndsInOnError() throws Exception {
        // Saves the current dataDir so the finally block can restore it and later tests keep their
        // stub directory even if this one fails.
        File data = StandInServer.dataDir;
        StandInServer.dataDir = folder.getRoot();
        try {
            // The file name follows the script__m.json pattern of the stub files, here for
            // page.php with m=show.
            Files.write(new File(folder.getRoot(), "page.php__show.json").toPath(),
                    "<b>Fatal error</b> in page.php".getBytes(StandardCharsets.UTF_8));
            Recorder<BaseStringBean> callback = new Recorder<BaseStringBean>() { };
            OkHttpUtils.get().url(ConstantUrl.baseUrl + "page.php?m=show").build().execute(callback);

            // A body that is not JSON reaches onError, and the bean stays null.
            assertNotNull(callback.await().error);
            assertNull(callback.bean);
        } finally {
            StandInServer.dataDir = data;
        }
    }
}
