/*
 * Collects a bus search (origin, destination and travel date) and opens the ticket list with it.
 * Origin and destination come from separate station activities launched for a result, and
 * onActivityResult stores each returned name and id. The date comes from a material date picker
 * limited to today through 30 days ahead. The chosen values live in fields shared by the click
 * listeners, and the search button only proceeds once both station ids are set.
 */
package com.solrevo.aladdin.ui.ticket.ticketmain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameFragment;
import com.solrevo.aladdin.ui.ticket.ticketlist.TicketListActivity;
import com.solrevo.aladdin.ui.ticket.ticketendstation.TicketEndStationActivity;
import com.solrevo.aladdin.ui.ticket.ticketstation.TicketStationActivity;
import com.solrevo.aladdin.util.DateUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * 汽车票-主要界面
 */

public class TicketMainFragment extends BaseFrameFragment<TicketMainPresenter, TicketMainModel> implements TicketMainContract.View{

    @BindView(R.id.origin)
    TextView origin;
    @BindView(R.id.originRel)
    RelativeLayout originRel;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.destinationRel)
    RelativeLayout destinationRel;
    @BindView(R.id.datePickerRel)
    RelativeLayout datePickerRel;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.search)
    Button search;

    /**
     * The selected date starts as today. selectedMonth is zero-based like Calendar.MONTH, so
     * January is 0.
     */
    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedMonth = Calendar.getInstance().get(Calendar.MONTH);
    private int selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * An empty string means not chosen yet; the destination and search listeners check for it.
     */
    private String originId = "";
    private String destinationId = "";

    public static TicketMainFragment newInstance(){
        return new TicketMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_ticketmain, container, false);
        // Binding must come before setTodayDate and setListeners, which use the bound views; until
        // then those fields are null.
        ButterKnife.bind(this, fragmentView);

        setTodayDate();
        initData();
        setListeners();

        return fragmentView;
    }

    private void setTodayDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 1 is added for display. On 5 March this shows 3月5日
        // followed by the today label.
        date.setText((calendar.get(Calendar.MONTH) + 1)+"月"+calendar.get(Calendar.DAY_OF_MONTH)+"日  今天");
    }

    private void setListeners() {
        datePickerRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // The picker opens on the last chosen date rather than always on today.
                now.set(selectedYear, selectedMonth, selectedDay);
                DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Stored so that the next opening of the picker and the search bundle both
                        // use this date.
                        selectedYear = year;
                        selectedMonth = monthOfYear;
                        selectedDay = dayOfMonth;

                        Calendar now = Calendar.getInstance();
                        // clear() zeroes the time fields, so the millis passed to
                        // DateUtils.getDayLabel are for the start of the chosen day.
                        now.clear();
                        now.set(year, monthOfYear, dayOfMonth);

                        date.setText((selectedMonth + 1)+"月"+selectedDay+"日  "+ DateUtils.getDayLabel(now.getTimeInMillis()));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

                dpd.setAccentColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

                //设置日期
                Calendar calendar = Calendar.getInstance();
                // The maximum date is 30 days after now; from 20 March the latest selectable day
                // is 19 April.
                calendar.add(Calendar.DAY_OF_MONTH, 30);
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dpd.setMaxDate(calendar);
                // The minimum is the current moment, so earlier days cannot be picked.
                dpd.setMinDate(Calendar.getInstance());
                dpd.setThemeDark(false);
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");

            }
        });

        originRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 marks this as the origin result in onActivityResult.
                openActivityForResult(TicketStationActivity.class,null,1);
            }
        });

        destinationRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end-station screen needs the origin id under the key "id", so a destination
                // cannot be picked before an origin.
                if (!originId.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",originId);
                    openActivityForResult(TicketEndStationActivity.class,bundle,2);
                } else {
                    showToast("请先选择出发地");
                }
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (originId.equals("")) {
                    showToast("请输入出发地");
                    return;
                }

                if (destinationId.equals("")) {
                    showToast("请输入目的地");
                    return;
                }

                // The ticket list receives both ids, the displayed names and date label, and
                // busDate as year, zero-based month and day.
                Bundle bundle = new Bundle();
                bundle.putString("originId",originId);
                bundle.putString("destinationId",destinationId);
                bundle.putString("originName",origin.getText().toString().trim());
                bundle.putString("destinationName",destination.getText().toString().trim());
                bundle.putString("showBusDate",date.getText().toString().trim());
                bundle.putIntArray("busDate",new int[]{selectedYear, selectedMonth, selectedDay});
                openActivity(TicketListActivity.class,bundle);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the previous selection untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request codes 1 and 2 match the origin and destination launches. Each result carries the
        // station name for display and its id for the search.
        switch (requestCode) {
            case 1:
                origin.setText(data.getStringExtra("name"));
                originId = data.getStringExtra("id");
                break;
            case 2:
                destination.setText(data.getStringExtra("name"));
                destinationId = data.getStringExtra("id");
                break;
        }
    }

    private void initData() {

    }

    /**
     * Both request hooks have empty bodies, so the start and end of a request cause no visible
     * change on this screen.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }


}
