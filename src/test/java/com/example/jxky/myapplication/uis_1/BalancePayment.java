package com.example.jxky.myapplication.uis_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Waits;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The balance payment of the order screens: the order is paid from the balance after a confirm. */
public final class BalancePayment {

    /** Serves under data an order to pay from the balance, with no OrderPayApi, so the payment fails. */
    public static void serve(File data) throws Exception {
        File dir = new File(data, "mobile_index.php/order/Order_Pay");
        dir.mkdirs();
        Files.write(new File(dir, "Inspect_Order.json").toPath(),
                "{\"status\":\"10000\",\"data\":{\"is_open\":\"close\",\"amount_pay_able\":288.0}}".getBytes(StandardCharsets.UTF_8));
    }

    /** Confirms the dialog that the pay button opened, as the payment fails and then as it is refused; each is told, and nothing opens. */
    public static void confirmIsToldWhenItFailsOrIsRefused(AppCompatActivity activity, File data) throws Exception {
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("balance") != null);
        View sure = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("balance")).getView().findViewById(R.id.tv_alter_sure);

        sure.performClick();
        Waits.until(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("网络异常,请重试", ShadowToast.getTextOfLatestToast());
        Files.write(new File(data, "mobile_index.php/order/Order_Pay/OrderPayApi.json").toPath(),
                "{\"status\":\"10001\",\"msg\":\"余额不足\"}".getBytes(StandardCharsets.UTF_8));
        sure.performClick();
        Waits.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
