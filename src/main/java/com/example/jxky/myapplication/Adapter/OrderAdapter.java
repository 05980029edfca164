/*
 * RecyclerView adapter over a flat list of OrderHeader, OrderItem and OrderFooter objects: one
 * header, its goods lines and one footer per order. getItemViewType and onBindViewHolder both
 * choose by the object's class, and onBindViewHolder finds views by id on each bind instead of
 * keeping them in a holder. The footer's four buttons take their labels from labels, which maps
 * the order status and payment type to a fixed set of actions. Each button's tap calls the
 * matching clickN method with fields from the footer, and a tap on a goods row calls itemClick.
 */
package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderFooter;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderHeader;
import com.example.mylibrary.HttpClient.Bean.OrderBeans.OrderItem;

import java.util.List;

/**
 * Order list of flattened rows: for each order an OrderHeader (shop and status), one OrderItem per
 * goods line and an OrderFooter (total and the order's buttons). The footer's buttons follow the
 * order's status (see labels); each tap is handed to the TextClickListener with the footer's
 * fields, a tap on a goods row to itemClick.
 */
public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private Context mContext;
    /**
     * Kept by reference; add changes this same list, which is also the caller's.
     */
    private List<Object> list;
    private TextClickListener listener;

    public interface TextClickListener {
        void click1(String status, int index, String Order_id, String Order_seqno, double price, String aid, String service_code, String shop_id);

        void click2(String status, int position, String Order_seqno, double pay, String aid, String service_code, String shopName, String shopIds, String date);

        void click3(String status, int position, String Order_seqno, double pay, String aid, String service_code, String shopName, String shopIds, String date, String lat, String lon);

        void click4(String childid, String num, String shopId, String type, String aid, int position);

        void itemClick(String aid, int position);
    }

    public OrderAdapter(Context context, List<Object> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setTextClickListener(TextClickListener listener) {
        this.listener = listener;
    }

    /** Puts the rows in the list, first emptying it when isClean is true, and redraws. */
    public void add(List<Object> rows, boolean isClean) {
        // When the caller passes back the adapter's own list, that list is already up to date, so
        // only the redraw is done. Clearing it first would empty both.
        if (rows != list) {
            if (isClean) {
                list.clear();
            }
            list.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /**
     * The labels of the footer's four buttons for an order status and payment type; null hides a
     * button. Button 1 goes to click1, 2 to click2, 3 to click3, 4 to click4.
     */
    public static String[] labels(String status, String payment_type) {
        // Each array has exactly four entries, one per footer button in order; bindFooter reads
        // them by index 0 to 3.
        if ("待付款".equals(status)) {
            // For a "待付款" order, the third button appears only when the payment type is "到店支付".
            return new String[]{"立即付款", "取消订单", "到店支付".equals(payment_type) ? "到店支付" : null, null};
        } else if ("待服务".equals(status)) {
            return new String[]{"查看服务码", "修改预约", "店铺导航", null};
        } else if ("服务中".equals(status)) {
            return new String[]{"确认完成", null, null, null};
        } else if ("分批服务中".equals(status)) {
            return new String[]{"确认完成", "服务进度", "查看服务码", null};
        } else if ("待评价".equals(status)) {
            return new String[]{"去评价", "删除订单", null, null};
        } else if ("退款中".equals(status) || "完成退款".equals(status) || "已撤销退款".equals(status) || "2".equals(status)) {
            return new String[]{"退款详情", null, null, null};
        } else if ("已完成".equals(status)) {
            // For "已完成" the second and third buttons are hidden, and the fourth, which goes to
            // click4, is shown.
            return new String[]{"删除订单", null, null, "再来一单"};
        } else if ("已取消".equals(status) || "服务完成".equals(status)) {
            return new String[]{"删除订单", null, null, null};
        }
        // Any other status, including null, hides all four buttons.
        return new String[]{null, null, null, null};
    }

    @Override
    public int getItemViewType(int position) {
        Object o = list.get(position);
        if (o instanceof OrderHeader) {
            return TYPE_HEADER;
        } else if (o instanceof OrderItem) {
            return TYPE_ITEM;
        }
        // Anything that is not a header or an item is treated as a footer and cast to OrderFooter
        // when bound.
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.order_header_item
                : viewType == TYPE_ITEM ? R.layout.order_item : R.layout.order_footer_item;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the views are
        // found on bind instead of being stored.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        Object o = list.get(position);
        if (o instanceof OrderHeader) {
            OrderHeader header = (OrderHeader) o;
            ((TextView) v.findViewById(R.id.tv_order_header_shop)).setText(header.getShopName());
            ((TextView) v.findViewById(R.id.tv_order_header_status)).setText(header.getStatus());
        } else if (o instanceof OrderItem) {
            bindItem(v, (OrderItem) o);
        } else {
            bindFooter(v, (OrderFooter) o);
        }
    }

    private void bindItem(View v, final OrderItem item) {
        ImageView iv = v.findViewById(R.id.iv_order_item);
        Glide.with(mContext).load(item.getImg_url()).error(R.drawable.bucket_no_picture).into(iv);
        ((TextView) v.findViewById(R.id.tv_order_item_title)).setText(item.getProduct_title());
        ((TextView) v.findViewById(R.id.tv_order_item_num)).setText("x" + item.getQuantity());
        String price;
        // Order_buy_type "1" shows the points value with a ¥ sign, "3" shows the real price with
        // the 分 suffix, and any other type shows the real price with ¥.
        if ("1".equals(item.getOrder_buy_type())) {
            price = "¥" + item.getPoint();
        } else if ("3".equals(item.getOrder_buy_type())) {
            price = item.getReal_price() + "分";
        } else {
            price = "¥" + item.getReal_price();
        }
        ((TextView) v.findViewById(R.id.tv_order_item_price)).setText(price);
        TextView tv_gift = v.findViewById(R.id.tv_order_item_gift);
        StringBuilder gifts = new StringBuilder();
        if (item.getZp_data() != null) {
            for (OrderItem.ZpDataBean zp : item.getZp_data()) {
                // Each gift after the first starts on a new line. For example, two gifts give two
                // lines, each in the form 赠品: title xN.
                gifts.append(gifts.length() > 0 ? "\n" : "").append("赠品: ").append(zp.getProduct_title())
                        .append(" x").append(zp.getProduct_number());
            }
        }
        tv_gift.setText(gifts);
        // Hidden when there are no gifts, including when the gift list is null, so a reused row
        // shows no old gifts.
        tv_gift.setVisibility(gifts.length() > 0 ? View.VISIBLE : View.GONE);
        // The whole row is clickable and reports the item's aid and its stored position, not the
        // adapter position.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.itemClick(item.getAid(), item.getPostion());
                }
            }
        });
    }

    private void bindFooter(View v, final OrderFooter f) {
        TextView tv_total = v.findViewById(R.id.tv_order_footer_total);
        // Type "3" orders show their total in points (getZjf) with the 积分 suffix; others show the
        // payable amount with ¥.
        if ("3".equals(f.getOrder_buy_type())) {
            tv_total.setText("共" + f.getNumber() + "件商品 合计: " + f.getZjf() + "积分");
        } else {
            tv_total.setText("共" + f.getNumber() + "件商品 合计: ¥" + f.getAmount_pay_able());
        }
        String[] labels = labels(f.getStatus(), f.getPayment_type());
        // The ids are in the same order as the labels, so i picks both the label and which clickN
        // a tap calls.
        int[] ids = {R.id.tv_order_btn1, R.id.tv_order_btn2, R.id.tv_order_btn3, R.id.tv_order_btn4};
        for (int i = 0; i < ids.length; i++) {
            TextView btn = v.findViewById(ids[i]);
            // Every button's text, visibility and listener are set on each bind, so a reused
            // footer shows only this order's buttons.
            btn.setText(labels[i]);
            btn.setVisibility(labels[i] == null ? View.GONE : View.VISIBLE);
            // Copied into a final local for the listener. Its value picks the callback: 0 for
            // click1, 1 for click2, 2 for click3 and 3 for click4.
            final int which = i;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        return;
                    }
                    // The listener and the footer's fields are both read at the moment of the tap.
                    switch (which) {
                        case 0:
                            listener.click1(f.getStatus(), f.getIndex(), f.getAid(), f.getOrder_seqno(), f.getAmount_pay_able(),
                                    f.getAid(), f.getService_code(), f.getShop_id());
                            break;
                        case 1:
                            listener.click2(f.getStatus(), f.getIndex(), f.getOrder_seqno(), f.getAmount_pay_able(), f.getAid(),
                                    f.getService_code(), f.getShop_name(), f.getShop_id(), f.getExpect_time());
                            break;
                        case 2:
                            listener.click3(f.getStatus(), f.getIndex(), f.getOrder_seqno(), f.getAmount_pay_able(), f.getAid(),
                                    f.getService_code(), f.getShop_name(), f.getShop_id(), f.getExpect_time(), f.getLat(), f.getLon());
                            break;
                        default:
                            listener.click4(f.getChildId(), f.getNum(), f.getShop_id(), f.getOrder_buy_type(), f.getAid(), f.getIndex());
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return list == null ? 0 : list.size();
    }
}
