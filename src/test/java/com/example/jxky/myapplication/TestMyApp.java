package com.example.jxky.myapplication;

import com.example.mylibrary.HttpClient.OkHttpUtils;

import org.robolectric.TestLifecycleApplication;

import java.io.File;
import java.lang.reflect.Method;

import okhttp3.Dispatcher;
import standin.StandInServer;

/**
 * The application Robolectric creates for each test in MyApp's place (it takes "Test" + the
 * manifest's application class): MyApp, with what one test leaves behind kept from the next.
 * ButterKnife's click guard is turned on again (a test that ended between a tap and the guard's
 * re-enabling message would leave it off), the stand-in server answers from its own data folder
 * again (a test may point it at answers of its own), and a test ends only once the requests it
 * sent have answered, so that no answer reaches the main looper while the next test runs.
 */
public class TestMyApp extends MyApp implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        StandInServer.dataDir = new File("stubs/server/data");
        try {
            Debounce.reset();
        } catch (Exception e) {
            // Fails at once if the field cannot be reached, rather than letting clicks be dropped
            // silently.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        // Waits at most 10 seconds, checking every 10 ms; a call still running after that is left,
        // and the next test starts anyway.
        long end = System.currentTimeMillis() + 10000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                return;
            }
        }
    }
}
