/*
 * Shows passenger names as a strip of text items in which at most one item, the selected position,
 * is enabled and the rest are disabled. The activity sets the selection and then asks for a
 * redraw; changing the selection here does not update any row by itself.
 */
package com.solrevo.aladdin.ui.ticket.ticketdetail;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;

import java.util.List;

public class TicketNameAdapter extends BaseQuickAdapter<String, TicketNameAdapter.MyViewHolder>{

    public class MyViewHolder extends BaseViewHolder{
        @BindView(R.id.ticketname) TextView ticketname;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * -1 matches no row, so every item starts disabled until a position is chosen.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public TicketNameAdapter(@Nullable List<String> data) {
        super(R.layout.item_ticketname, data);
    }

    @Override
    protected void convert(MyViewHolder helper, String item) {
        bindName(helper, item);
    }

    protected void bindName(MyViewHolder holder, String name){
        holder.ticketname.setText(name);
        // The enabled state marks the selection; for example, with selectedPosition 0 the first
        // name is enabled and all others are disabled.
        if(selectedPosition == holder.getLayoutPosition()){
            holder.ticketname.setEnabled(true);
        }else{
            holder.ticketname.setEnabled(false);
        }
    }
}
