/*
 * Adapter for an order list that shows each order's icon, time, price, title and status, and lets
 * pending orders be cancelled. A cancel click goes through OrderCancelListener to requestCancel,
 * which calls MallOrderListRequest.cancelOrder with an OrderCancelCallback. When the server
 * answers with code 0, the callback calls markCancelled, which sets the order's Status to "3" and
 * redraws the list.
 */
package com.valrerel.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.R;
import com.valrerel.app.json.MallOrderInfo;
import com.valrerel.app.net.MallOrderListRequest;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private DisplayImageOptions options;
    private LayoutInflater inflater;
    Context context;
    public List<MallOrderInfo> orders;

    public OrderAdapter(Context context, List<MallOrderInfo> orders) {
        this.orders = orders;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    final void requestCancel(OrderItemHolder holder, int position) {
        // The order id is sent as text, with an empty string as the second argument.
        new MallOrderListRequest(this.context).cancelOrder(orders.get(position).Id + "", "", new OrderCancelCallback(this, holder, position));
    }

    final void markCancelled(OrderItemHolder holder, int position) {
        // getView draws status "3" without the cancel button, so after the redraw the row can no
        // longer be cancelled.
        orders.get(position).Status = "3";
        notifyDataSetChanged();
    }

    public MallOrderInfo getOrder(int position) {
        return this.orders.get(position);
    }

    @Override
    public int getCount() {
        return this.orders != null ? this.orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemHolder holder;
        // Each call inflates a fresh row instead of reusing convertView, so the cancel button's
        // visibility and listener never carry over from another order.
        convertView = inflater.inflate(R.layout.activity_orders_item, null);
        holder = new OrderItemHolder(convertView);
        convertView.setTag(holder);

        ImageLoader.getInstance().displayImage(orders.get(position).MallIcon, holder.imageView, options);
        // Times arrive with a T between date and time, which is shown as a space.
        holder.timeView.setText(orders.get(position).Time.replace("T", " "));
        holder.descriptionView.setText(orders.get(position).Price);
        if (orders.get(position).Title.length() > 10) {
            holder.nameView.setText(orders.get(position).Title.subSequence(0, 10) + "...");
        } else {
            holder.nameView.setText(orders.get(position).Title);
        }
        // Only status "0" shows the cancel button. Statuses "1" to "4" each set a fixed label, and
        // any other value leaves the layout's default status text.
        if (orders.get(position).Status.equals("0")) {
            holder.statusView.setText("等待处理");
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setOnClickListener(new OrderCancelListener(this, holder, position));
        } else if (orders.get(position).Status.equals("1")) {
            holder.statusView.setText("已发货");
        } else if (orders.get(position).Status.equals("2")) {
            holder.statusView.setText("系统取消");
        } else if (orders.get(position).Status.equals("3")) {
            holder.statusView.setText("玩家取消");
        } else if (orders.get(position).Status.equals("4")) {
            holder.statusView.setText("确认收货");
        }
        return convertView;
    }
}
