/*
 * Lets the user build a list of ticket passengers, filling in and confirming a name and ID number
 * on each row, with a horizontal strip of confirmed names beneath. The passenger adapter is built
 * over the passengers list, and the name and ID listeners write each edit into the bean at that
 * index, so a confirm reads what was typed. Confirming a row checks the name, the ID and the
 * ID-card format, flips the row to its read-only face and adds a new name to the strip. Cancelling
 * removes the row and rebuilds the strip. The passenger adapter is created by initData's first
 * addPassenger, so initListener's setup on it depends on that having run.
 */
package com.solrevo.aladdin.ui.ticket.ticketdetail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.ticket.PassengersBean;
import com.solrevo.aladdin.util.IdCardUtils;
import com.solrevo.aladdin.widget.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailActivity extends BaseFrameActivity<TicketDetailPresenter, TicketDetailModel> implements TicketDetailContract.View {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.timeDetail) TextView timeDetail;
    @BindView(R.id.money) TextView money;
    @BindView(R.id.pickTicketDesRel) RelativeLayout pickTicketDesRel;
    @BindView(R.id.backTicketDesRel) RelativeLayout backTicketDesRel;
    @BindView(R.id.passengersList) RecyclerView passengersList;
    @BindView(R.id.addAdultRel) RelativeLayout addAdultRel;
    @BindView(R.id.addChildRel) RelativeLayout addChildRel;
    @BindView(R.id.ticketNameList) RecyclerView ticketNameList;

    private PassengersListAdapter passengersAdapter;
    private TicketNameAdapter ticketNameAdapter;

    /**
     * Passenger beans in row order; index i is row i of the passenger list, which the name and ID
     * listeners rely on when they write by position.
     */
    private List<PassengersBean> passengers = new ArrayList<>();
    /**
     * Names shown in the strip; this list is handed to the name adapter when that adapter is
     * created.
     */
    private List<String> ticketNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketdetail);
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("购票详情");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);

        MyLayoutManager passengersListManager = new MyLayoutManager(this);
        passengersListManager.setScrollEnabled(false);
        passengersList.setLayoutManager(passengersListManager);

        LinearLayoutManager ticketNameManager = new LinearLayoutManager(this);
        // The name strip lays its items out in one horizontal row.
        ticketNameManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ticketNameList.setLayoutManager(ticketNameManager);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts with one adult passenger; because the list is empty, this call also creates the
        // passenger adapter and attaches it.
        addPassenger(false);
        ticketNameAdapter = new TicketNameAdapter(ticketNames);
        ticketNameList.setAdapter(ticketNameAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addAdultRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPassenger(false);
            }
        });
        addChildRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPassenger(true);
            }
        });

        // Switches on the tapped child view's id; position is the row index, which is also the
        // index into passengers.
        passengersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cancel:
                        // After the row is removed, the strip is rebuilt from passengers, skipping
                        // null and empty names; for example, passengers named A, "" and B give the
                        // strip A, B.
                        adapter.remove(position);
                        ticketNames.clear();
                        for(int i = 0; i < passengers.size(); i++){
                            if(passengers.get(i).getName() != null && !passengers.get(i).getName().equals("")){
                                ticketNames.add(passengers.get(i).getName());
                            }
                        }
                        ticketNameAdapter.setNewData(ticketNames);
                        break;

                    case R.id.confirm:
                        // Checks run in order: name, then ID, then ID-card format. The first one
                        // that fails shows its message and the row stays unconfirmed.
                        if(passengers.get(position).getName() == null || passengers.get(position).getName().equals("")){
                            Toast.makeText(TicketDetailActivity.this,"姓名不能为空", Toast.LENGTH_SHORT).show();
                        }else if(passengers.get(position).getId() == null || passengers.get(position).getId().equals("")){
                            Toast.makeText(TicketDetailActivity.this, "身份证不能为空", Toast.LENGTH_SHORT).show();
                        }else if(!IdCardUtils.isValidIdCard(passengers.get(position).getId())){
                            Toast.makeText(TicketDetailActivity.this,"请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
                        } else{
                            // Setting the flag and notifying the row makes the adapter rebind it
                            // with the read-only face.
                            passengers.get(position).setConfirm(true);
                            adapter.notifyItemChanged(position);
                            // A name enters the strip only once, so two passengers with the same
                            // name give a single strip entry.
                            if(passengers.get(position).getName() != null && !ticketNames.contains(passengers.get(position).getName())){
                                // When the strip is still empty, the name about to be added at its
                                // first place is selected.
                                if(ticketNames.size() == 0){
                                    ticketNameAdapter.setSelectedPosition(0);
                                }
                                ticketNameAdapter.addData(passengers.get(position).getName());
                            }
                        }
                        break;

                    case R.id.editRel:
                        // Clearing the flag and rebinding shows the input fields again, refilled
                        // from the bean; the name stays in the strip.
                        passengers.get(position).setConfirm(false);
                        adapter.notifyItemChanged(position);
                        break;
                }
            }
        });

        passengersAdapter.setOnNameListener(new PassengersListAdapter.OnNameChangeListener() {
            @Override
            public void onNameChanged(int position, String name) {
                // Positions at or past the list end are ignored; for example, a report for
                // position 3 is dropped when only three passengers remain.
                if(position<passengers.size()) {
                    passengers.get(position).setName(name);
                }
            }
        });

        passengersAdapter.setOnIdListener(new PassengersListAdapter.OnIdChangeListener() {
            @Override
            public void onIdChanged(int position, String id) {
                if(position<passengers.size()) {
                    passengers.get(position).setId(id);
                }
            }
        });

        // A tap selects that strip item and redraws every item, so only the selected one is shown
        // enabled.
        ticketNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ticketNameAdapter.setSelectedPosition(position);
                ticketNameAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds a passenger of the given kind. When the list is empty, the passenger is created without
     * a cancel button, and the adapter is then built over passengers and attached to the list.
     * Otherwise the passenger is appended through the existing adapter with its cancel button
     * shown.
     */
    private void addPassenger(boolean IsChild){
        PassengersBean newPassenger = new PassengersBean();
        newPassenger.setChild(IsChild);
        if(passengers.size() == 0){
            newPassenger.setCancel(false);
            passengers.add(newPassenger);
            passengersAdapter = new PassengersListAdapter(passengers, TicketDetailActivity.this);
            passengersList.setAdapter(passengersAdapter);
        }else{
            newPassenger.setCancel(true);
            passengersAdapter.addData(newPassenger);
        }
    }
}
