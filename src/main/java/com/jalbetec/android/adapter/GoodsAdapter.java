/*
 * Lists order goods with name, quantity and price, and keeps a total of price times quantity.
 * Prices are whole numbers in hundredths and are shown divided by 100. Each row is inflated anew.
 * Each getView also sums the whole list again into moneyTotalGoods, so the total is set only after
 * the list has drawn at least one row.
 */
package com.jalbetec.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalbetec.android.R;
import com.jalbetec.android.beans.CommodityDetailVoList;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    private List<CommodityDetailVoList> mList;
    private Context context;
    /**
     * Sum of price × quantity over the list, in the same unit as commodityPrice. It is recomputed
     * on every getView call.
     */
    public int moneyTotalGoods = 0;


    public GoodsAdapter(Context context, List<CommodityDetailVoList> mList) {
        this.mList = mList;
        this.context = context;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_order_goods_price, parent, false);
        TextView orderGoodsName = inflate.findViewById(R.id.order_goods_name);
        TextView orderGoodsNum = inflate.findViewById(R.id.order_goods_num);
        TextView orderGoodsMoney = inflate.findViewById(R.id.order_goods_price);
        Integer commodityPrice = mList.get(position).getCommodityPrice();
        Integer commodityQuantity = mList.get(position).getCommodityQuantity();
        // Dividing by 100.00 makes the division floating point. For example, 1250 gives 12.5,
        // which the two-decimal format shows as '￥12.50'.
        double d = commodityPrice / 100.00;
        orderGoodsMoney.setText("￥" + String.format("%.2f", d));
        orderGoodsName.setText(mList.get(position).getCommodityName());
        orderGoodsNum.setText("x" + commodityQuantity);
        moneyTotalGoods = sumGoods();
        return inflate;
    }

    /**
     * Walks the full list on each call and multiplies price by quantity per item; an empty list
     * gives 0.
     */
    private int sumGoods() {
        int total = 0;
        for (CommodityDetailVoList item : mList) {
            total += item.getCommodityPrice() * item.getCommodityQuantity();
        }
        return total;
    }

    public int getMoneyTotalGoods() {
        return moneyTotalGoods;
    }
}
