/*
 * Shows one editable row per passenger and reports typed names and ID numbers back through two
 * listener interfaces. Each row has two faces: while a passenger is unconfirmed the input area
 * with the name and ID fields is shown, and once confirmed a read-only area with the ticket type,
 * name and ID takes its place. Every bind tags both fields with the row's layout position and
 * swaps in fresh text watchers, so each edit is forwarded with the position it belongs to. Clicks
 * on cancel, confirm and the edit area are handed to the adapter's item-child click listener.
 */
package com.solrevo.aladdin.ui.ticket.ticketdetail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.bean.ticket.PassengersBean;

import java.util.List;

public class PassengersListAdapter extends BaseQuickAdapter<PassengersBean, PassengersListAdapter.MyViewHolder>{
    private Context context;
    /**
     * Receives every name edit; the watcher calls it without a null check, so it must be set
     * before any row's name field changes.
     */
    private OnNameChangeListener nameListener;
    /**
     * Receives every ID edit, in the same way as the name listener; the text it gets is
     * upper-cased first.
     */
    private OnIdChangeListener idListener;

    /**
     * Row holder whose view fields are filled from the row layout by ButterKnife in the
     * constructor.
     */
    public class MyViewHolder extends BaseViewHolder{
        @BindView(R.id.name) EditText name;
        @BindView(R.id.nameBtn) ImageButton nameBtn;
        @BindView(R.id.id) EditText id;
        @BindView(R.id.idBtn) ImageButton idBtn;
        @BindView(R.id.confirm) Button confirm;
        @BindView(R.id.cancel) Button cancel;
        @BindView(R.id.inputRel) LinearLayout inputRel;
        @BindView(R.id.position) TextView position;
        @BindView(R.id.showName) TextView showName;
        @BindView(R.id.showId) TextView showId;
        @BindView(R.id.editRel) RelativeLayout editRel;
        @BindView(R.id.showRel) RelativeLayout showRel;
        @BindView(R.id.ticketType) TextView ticketType;
        /** The watchers of the last bind, removed before the next bind adds its own. */
        TextWatcher nameWatcher, idWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after each name edit with the row's layout position and the full current text of the
     * field.
     */
    public interface OnNameChangeListener{
        void onNameChanged(int position, String name);
    }

    /**
     * Called after each ID edit with the row's layout position and the field's text already
     * upper-cased.
     */
    public interface OnIdChangeListener{
        void onIdChanged(int position, String id);
    }

    public void setOnNameListener(OnNameChangeListener listener){
        this.nameListener = listener;
    }

    public void setOnIdListener(OnIdChangeListener listener){
        this.idListener = listener;
    }

    public PassengersListAdapter(@Nullable List<PassengersBean> data, Context context) {
        // Every row is inflated from the same passenger row layout.
        super(R.layout.item_ticketpassenger, data);
        this.context = context;
    }

    @Override
    protected void convert(MyViewHolder helper, PassengersBean item) {
        bindPassenger(helper, item);
    }

    protected void bindPassenger(final MyViewHolder holder, PassengersBean passengersBean){
        // The tag records the position this bind was for; the watchers compare it with the
        // holder's current position before reporting.
        holder.name.setTag(holder.getLayoutPosition());
        holder.id.setTag(holder.getLayoutPosition());

        // The cancel button shows only for passengers flagged cancellable; the activity clears
        // that flag on the passenger that first creates the list.
        if(!passengersBean.isCancel()){
            holder.setVisible(R.id.cancel, false);
        }else{
            holder.setVisible(R.id.cancel, true);
        }

        // Confirmed passengers get the read-only face with a child or adult ticket label;
        // unconfirmed ones get the input fields refilled from the bean.
        if(passengersBean.isConfirm()) {
            if(passengersBean.isChild()){
                holder.ticketType.setText("儿童票");
            }else{
                holder.ticketType.setText("成人票");
            }
            holder.inputRel.setVisibility(View.GONE);
            holder.showRel.setVisibility(View.VISIBLE);
        }else{
            // The watchers from the previous bind are still attached at this point, and because
            // the tag was just updated they report this text for the current position.
            holder.name.setText(passengersBean.getName());
            holder.id.setText(passengersBean.getId());

            holder.inputRel.setVisibility(View.VISIBLE);
            holder.showRel.setVisibility(View.GONE);
        }
        // Numbering is one-based: layout position 0 shows "1".
        holder.position.setText((holder.getLayoutPosition() + 1) + "");
        // The read-only fields are filled on both branches, so they already hold the bean's values
        // whenever the row switches to that face.
        holder.showName.setText(passengersBean.getName());
        holder.showId.setText(passengersBean.getId());

        // Without this, a reused row would keep every earlier watcher and report each edit once
        // per past bind.
        holder.name.removeTextChangedListener(holder.nameWatcher);
        holder.id.removeTextChangedListener(holder.idWatcher);
        holder.name.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An edit is reported only when the row still sits where it was last bound; for
                // example tag 1 with layout position 1 reports to index 1, while a row that has
                // moved to 0 before rebinding stays silent.
                if ((int)holder.name.getTag()== holder.getLayoutPosition()) {
                    nameListener.onNameChanged(holder.getLayoutPosition(), s.toString());
                }
            }
        });

        holder.id.addTextChangedListener(holder.idWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((int)holder.id.getTag() == holder.getLayoutPosition()) {
                    // The ID is upper-cased before it leaves the adapter, so a lower-case letter
                    // typed in the field is stored in upper case.
                    idListener.onIdChanged(holder.getLayoutPosition(), s.toString().toUpperCase());
                }
            }
        });
        // Registers these three child views so their taps reach the item-child click listener
        // together with this row's position.
        holder.addOnClickListener(R.id.cancel);
        holder.addOnClickListener(R.id.confirm);
        holder.addOnClickListener(R.id.editRel);
    }
}
