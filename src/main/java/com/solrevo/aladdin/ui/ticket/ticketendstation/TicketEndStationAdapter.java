/*
 * Supplies station rows to a list view. Each row shows the station name and a header letter, and
 * the letter is shown only where a run of stations sharing it begins. The adapter reads the
 * caller's list directly, so row order and contents are whatever that list currently holds.
 */
package com.solrevo.aladdin.ui.ticket.ticketendstation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.ticket.TicketEndStationBean;

import java.util.List;

public class TicketEndStationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<TicketEndStationBean.DataBean>items;
    private class ViewHolder{
        private TextView wordView;
        private TextView nameView;
    }
    /**
     * The list is kept by reference, not copied, and must not be null because getCount calls size
     * on it.
     */
    public TicketEndStationAdapter(Context context, List<TicketEndStationBean.DataBean> items) {
        inflater=LayoutInflater.from(context);
        this.items=items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than station identity.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, which avoids repeating findViewById
        // for every row.
        if(view==null){
            holder=new ViewHolder();
            view=inflater.inflate(R.layout.item_ticketendstation, null);
            holder.wordView = view.findViewById(R.id.tv_word);
            holder.nameView = view.findViewById(R.id.tv_name);
            view.setTag(holder);
        }else{
            holder=(ViewHolder) view.getTag();
        }
        //显示首字母标签
        String word=items.get(position).getHeaderWord();
        holder.wordView.setText(word);
        holder.nameView.setText(items.get(position).getName());
        //如果当前位置等于该分类字母的item的位置，那么分类字母就显示出来
        if(position==0){//第一个位置
            holder.wordView.setVisibility(View.VISIBLE);
        }else{
            // The previous row's letter decides visibility. For example, letters A, A, B give
            // visible, hidden, visible.
            if(word.equals(items.get(position-1).getHeaderWord())){
                //如果两个站点的首字母一样就隐藏
                holder.wordView.setVisibility(View.GONE);
            }else{
                //如果两个站点的首字母不一样就显示
                holder.wordView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
