/*
 * Lists exception checks, each with a title and a met or not-met status. Rows are reused through a
 * ViewHolder kept in the view tag. Each bind sets the icon, label and color in both cases, so a
 * reused row never keeps the other status's look.
 */
package com.jalbetec.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbetec.android.R;
import com.jalbetec.android.beans.ReportExceptionBean;

import java.util.List;

public class ReportExceptionAdapter extends BaseAdapter {

    private List<ReportExceptionBean> reportExceptionList;
    private Context context;

    /**
     * The list is kept by reference, so outside changes appear after notifyDataSetChanged.
     */
    public ReportExceptionAdapter(List<ReportExceptionBean> reportExceptionList, Context context) {
        this.reportExceptionList = reportExceptionList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return reportExceptionList.size();
    }

    @Override
    public Object getItem(int position) {
        return reportExceptionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view looks up its three views once; a recycled view reads them from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_que, parent, false);
            holder.tvQueTitle = convertView.findViewById(R.id.tv_que_title);
            holder.ivQueStatus = convertView.findViewById(R.id.iv_que_status);
            holder.tvQueStatus = convertView.findViewById(R.id.tv_que_status);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        ReportExceptionBean reportExceptionBean = reportExceptionList.get(position);
        String exceptionTitle = reportExceptionBean.getExceptionTitle();
        boolean exceptionStatus = reportExceptionBean.isExceptionStatus();
        holder.tvQueTitle.setText(exceptionTitle);
        // true picks the manzu icon, the '已满足' label and green text; false picks bumanzu, '不满足'
        // and red text.
        if (exceptionStatus) {
            holder.ivQueStatus.setImageResource(R.mipmap.manzu);
            holder.tvQueStatus.setText("已满足");
            holder.tvQueStatus.setTextColor(context.getColor(R.color.tv_green_29C146));
        } else {
            holder.ivQueStatus.setImageResource(R.mipmap.bumanzu);
            holder.tvQueStatus.setText("不满足");
            holder.tvQueStatus.setTextColor(context.getColor(R.color.tv_red_DD3700));
        }
        return convertView;
    }

    /**
     * Caches the title, status label and status icon of a row.
     */
    class ViewHolder {
        TextView tvQueTitle, tvQueStatus;
        ImageView ivQueStatus;
    }
}
