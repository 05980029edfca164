/*
 * RecyclerView adapter for a chat that uses two layouts. getItemViewType puts messages whose type
 * is "1" in the right-hand layout and all others in the left-hand one. The adapter copies the list
 * it is given, so later changes to the caller's list do not show; only add changes the rows. Each
 * bind shows either a message's text or its picture, never both. A picture is loaded from a URL or
 * decoded from base64.
 */
package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages: those of type "1" (sent by the user) on the right, the others (the
 * service's) on the left, each with its time and its text or picture. The adapter keeps its own
 * list; add shows new messages and scrolls the list to the last one.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    private static final int TYPE_RECEIVED = 0;
    private static final int TYPE_SENT = 1;

    private Context mContext;
    private List<BaseDataListBean.DataBean> list;
    private RecyclerView recyclerView;

    public ChatAdapter(Context context, List<BaseDataListBean.DataBean> list, RecyclerView recyclerView) {
        this.mContext = context;
        // Copied so that only the adapter changes its rows; add is the only way to change them
        // afterwards.
        this.list = new ArrayList<>(list);
        this.recyclerView = recyclerView;
    }

    /** Adds the messages after those shown, first emptying the list when isClean is true. */
    public void add(List<BaseDataListBean.DataBean> datas, boolean isClean) {
        List<BaseDataListBean.DataBean> items = new ArrayList<>(datas);
        if (isClean) {
            list.clear();
        }
        list.addAll(items);
        notifyDataSetChanged();
        // Scrolls to the last message after each add. The scroll is skipped when the list is
        // empty, where the index would be -1.
        if (list.size() > 0) {
            recyclerView.scrollToPosition(list.size() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than "1", including null, uses the received layout.
        return "1".equals(list.get(position).getType()) ? TYPE_SENT : TYPE_RECEIVED;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_SENT ? R.layout.chat_item_right : R.layout.chat_item_left;
        return new ChatViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        BaseDataListBean.DataBean bean = list.get(position);
        holder.tv_time.setText(bean.getAdd_time());
        String img = bean.getImg();
        // An empty or null img means a text message, so the text is shown and the picture hidden.
        // Both visibilities are set every time because holders are reused.
        if (TextUtils.isEmpty(img)) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.iv_img.setVisibility(View.GONE);
            holder.tv_content.setText(bean.getContent());
        } else {
            holder.tv_content.setVisibility(View.GONE);
            holder.iv_img.setVisibility(View.VISIBLE);
            // A value starting with "http" is loaded by Glide; any other value goes to the
            // decoding branch below.
            if (img.startsWith("http")) {
                Glide.with(mContext).load(img).into(holder.iv_img);
            } else {
                // a picture the user sent: the base64 JPEG that was posted
                byte[] bytes = Base64.decode(img, Base64.DEFAULT);
                holder.iv_img.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
        }
        if (!TextUtils.isEmpty(bean.getHead_img())) {
            Glide.with(mContext).load(bean.getHead_img()).into(holder.iv_head);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_content;
        ImageView iv_head;
        ImageView iv_img;

        ChatViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so both chat layouts must contain all four ids.
            tv_time = itemView.findViewById(R.id.tv_chat_time);
            tv_content = itemView.findViewById(R.id.tv_chat_content);
            iv_head = itemView.findViewById(R.id.iv_chat_head);
            iv_img = itemView.findViewById(R.id.iv_chat_img);
        }
    }
}
