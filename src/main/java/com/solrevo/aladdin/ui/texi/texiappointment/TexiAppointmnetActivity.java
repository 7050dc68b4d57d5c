/*
 * Lets a user book a taxi for later. Three wheels pick today or tomorrow, an hour and a 5-minute
 * slot; two child screens supply the departure and the destination; a confirm dialog hands
 * everything to the presenter. initWheels seeds the wheels from the clock, and onScrollingFinished
 * pulls choices outside the bookable window back to that default. applySelectedTime turns the
 * wheel positions into the on-screen labels and the appointmentTime string. Place names and
 * coordinate codes arrive through onActivityResult under request codes 2 and 3. The presenter
 * reports back through onRequestStart/onRequestEnd and onOrderSucceeded/onOrderFailed, and both
 * outcomes lead to the home screen.
 */
package com.solrevo.aladdin.ui.texi.texiappointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.LatLng;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.ui.login.LoginActivity;
import com.solrevo.aladdin.ui.texi.texiselectaddress.TexiSelecAddressActivity;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.solrevo.aladdin.widget.wheelpick.AbstractWheel;
import com.solrevo.aladdin.widget.wheelpick.NumericWheelAdapter;
import com.solrevo.aladdin.widget.wheelpick.OnWheelClickedListener;
import com.solrevo.aladdin.widget.wheelpick.OnWheelScrollListener;
import com.solrevo.aladdin.widget.wheelpick.WheelTextAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The wheel click and scroll callbacks keep the picker inside the bookable window; the radio-group
 * callback has an empty body.
 */
public class TexiAppointmnetActivity extends BaseFrameActivity<TexiAppointmnetPresenter, TexiAppointmnetMoudle> implements RadioGroup.OnCheckedChangeListener,TexiAppointmnetContract.View, OnWheelClickedListener, OnWheelScrollListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * sendOrder is hidden while the wheel panel is open and shown again when the panel closes, so
     * it is out of view during selection.
     */
    @BindView(R.id.activity_texi_appointment_sendorder_bt)
    Button sendOrder;
    //时间设置区域
    @BindView(R.id.activity_texi_appiontment_hour)
    AbstractWheel hours;
    @BindView(R.id.activity_texi_appiontment_mins)
    AbstractWheel mins;
    @BindView(R.id.activity_texi_appiontment_date)
    AbstractWheel date;
    @BindView(R.id.activity_texi_appiontment_bottom_time_ok)
    TextView ok_time;
    //页面显示区域
    @BindView(R.id.activity_texi_appointment_textView2)
    TextView timetogo;
    @BindView(R.id.activity_texi_appointment_showday)
    TextView showday;
    @BindView(R.id.activity_texi_appointment_showtime)
    TextView showtime;
    @BindView(R.id.activity_texi_appiontment_bottom_time_cancel)
    TextView cancelselecttime;
    @BindView(R.id.activity_texi_appointment_start_textView)
    TextView pickstart;
    @BindView(R.id.activity_texi_appointment_end_textView)
    TextView pickend;
    /**
     * Panel around the three wheels; its visibility is toggled opposite to sendOrder's.
     */
    @BindView(R.id.activity_texi_appiontment_bottom_time_rel)
    RelativeLayout wheelpickRel;


    /**
     * Created in onRequestStart and dismissed in onRequestEnd; null before the first request.
     */
    private MaterialDialog progressDialog;
    /**
     * dayLabel and timeLabel are written only in applySelectedTime, which copies them into showday
     * and showtime.
     */
    private String dayLabel;
    private String timeLabel;
    private String mobile,userCode;
    /**
     * nowCalendar is read once in initWheels; selectedCalendar is rebuilt from the clock on every
     * OK press.
     */
    private Calendar nowCalendar,selectedCalendar;
    /**
     * appointmentTime holds "yyyy-MM-dd HH:mm" and stays null until the first OK press. Each code
     * is the CoordinateConverter form of the matching LatLng and stays null until a place is
     * chosen.
     */
    private String appointmentTime,departCode,destinationCode;
    /**
     * Captured once in initWheels, so the bookable window is measured from when the wheels were
     * set up, not from when a wheel stops.
     */
    private int currentHour,currentMinute;
    private LatLng departLatLng,destinationLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texi_appointment);
        // Must follow setContentView, because binding looks the annotated views up in the layout
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
        // init must run before the getString calls below, which read the "userdata" store. A
        // missing key yields "", which the send button treats as not logged in.
        PreferenceHelper.init("userdata",this);
        mobile = PreferenceHelper.getString("mobile","");
        userCode = PreferenceHelper.getString("code","");
        toolbar.setTitle(R.string.nav_appoint);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        // initWheels uses the bound wheel fields, so ButterKnife.bind must already have run.
        initWheels();
    }
    private void initWheels() {
        // Items 0–23, so an hour item's index equals the hour.
        hours.setViewAdapter( new NumericWheelAdapter(this,0,23,1,"%02d"));
        hours.setBackgroundResource(R.drawable.activity_texi_appointment_bg);
        hours.setVisibleItems(5);
        hours.setCyclic(true);
        // The minute index is a 5-minute slot that applySelectedTime multiplies by 5, e.g. index 3
        // is :15.
        mins.setViewAdapter( new NumericWheelAdapter(this,0,59,5,"%02d"));
        mins.setBackgroundResource(R.drawable.activity_texi_appointment_bg);
        mins.setVisibleItems(5);
        mins.setCyclic(true);
        date.setBackgroundResource(R.drawable.activity_texi_appointment_bg);
        // Items 0 and 1 are today and tomorrow, and every date check in this class compares
        // against those two indexes.
        date.setViewAdapter( new DayWheelAdapter(this));
        nowCalendar = Calendar.getInstance();
        currentHour = nowCalendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = nowCalendar.get(Calendar.MINUTE);

        // (currentMinute + 4) / 5 rounds up to the next 5-minute slot index. For example, 14:07
        // gives (7+4)/5 = 2, so the default is 15:10. A result above 11 means the rounding went
        // past :55 (minutes 56–59 give 12), so the hour moves two ahead instead of one; from 22:56
        // on that is tomorrow.
        if((currentMinute +4)/5>11&&currentHour<22) {
            hours.setCurrentItem(currentHour + 2);
            mins.setCurrentItem((currentMinute+4)/5);
        }
        else if ((currentMinute +4)/5>11&&currentHour>=22){
            hours.setCurrentItem(currentHour + 2);
            mins.setCurrentItem((currentMinute+4)/5);
            date.setCurrentItem(1);
        }
        else if(currentHour==23){
            // Reached only when the minutes round to :55 or earlier in hour 23. For example, 23:41
            // gives date item 1, hour item 24 and minute slot 9 (:45).
            date.setCurrentItem(1);
            hours.setCurrentItem(currentHour + 1);
            mins.setCurrentItem((currentMinute+4)/5);
        }
        else {
            // Common case: one hour ahead with the minutes rounded up, e.g. 09:00 gives 10:00 and
            // 09:01 gives 10:05.
            hours.setCurrentItem(currentHour + 1);
            mins.setCurrentItem((currentMinute+4)/5);
        }
    }
    /**
     * Supplies the two-entry date wheel; index 0 is today and 1 is tomorrow, matching the
     * date.getCurrentItem() checks elsewhere.
     */
    private class DayWheelAdapter extends WheelTextAdapter {
        final String days[] = new String[]{"今天","明天"};
        protected DayWheelAdapter(Context context) {
            super(context);
        }
        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            return days.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return days[index];
        }
    }
    @Override
    public void initListener() {
        // Hours and minutes react to taps and to scroll ends. The date wheel reacts only to scroll
        // ends, which is enough to rerun the range check in onScrollingFinished.
        super.initListener();
        hours.addClickingListener(this);
        mins.addClickingListener(this);
        date.addScrollingListener(this);
        hours.addScrollingListener(this);
        mins.addScrollingListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen without sending anything.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the place and code chosen earlier untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 2 comes from the departure row in onClick, and 3 from the destination
            // row.
            case 2:
                pickstart.setText(data.getStringExtra("locationpoi"));
                // Missing extras default to 0, and a zero latitude or longitude counts as "no
                // point" when the picker is reopened.
                departLatLng = new LatLng(data.getDoubleExtra("locationLat",0),data.getDoubleExtra("locationLng",0));
                departCode = CoordinateConverter.formatLatLng(departLatLng);
                break;
            case 3:
                pickend.setText(data.getStringExtra("locationpoi"));
                destinationLatLng = new LatLng(data.getDoubleExtra("locationLat",0),data.getDoubleExtra("locationLng",0));
                destinationCode = CoordinateConverter.formatLatLng(destinationLatLng);
                break;
        }
    }
    @Override
    @OnClick({R.id.activity_texi_appiontment_bottom_time_cancel, R.id.activity_texi_appiontment_bottom_time_ok, R.id.activity_texi_appointment_timetogo, R.id.activity_texi_appointment_sendorder_bt, R.id.activity_texi_appointment_depart_rel, R.id.activity_texi_appointment_end_rel})
    public void onClick(View view) {
        // A new bundle is built for each click; only the cases that open another screen fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // 点击取消时间选择
            case R.id.activity_texi_appiontment_bottom_time_cancel:
                // Cancel leaves any earlier choice and its labels as they were.
                wheelpickRel.setVisibility(View.GONE);
                sendOrder.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_texi_appiontment_bottom_time_ok:
                // applySelectedTime also hides the wheel panel, so this case only needs to restore
                // the send button.
                applySelectedTime();
                sendOrder.setVisibility(View.VISIBLE);
                break;
            // 点击设置出发地点
            case R.id.activity_texi_appointment_depart_rel:
                bundle.putString("choosepoi","chooseDepart");
                bundle.putString("locationpoi",pickstart.getText().toString());
                // Coordinates go back to the picker only when a real point is stored. Both the
                // initial null and the 0 fallback from onActivityResult are skipped.
                if (departLatLng!=null &&departLatLng.latitude!=0&&departLatLng.longitude!=0){
                    bundle.putDouble("locationlat",departLatLng.latitude);
                    bundle.putDouble("locationlng",departLatLng.longitude);
                }
                openActivityForResult(TexiSelecAddressActivity.class,bundle,2);
                break;
            case R.id.activity_texi_appointment_end_rel:
                bundle.putString("choosepoi","chooseDestination");
                bundle.putString("destinpoi",pickend.getText().toString());
                if (destinationLatLng !=null && destinationLatLng.latitude!=0&&destinationLatLng.longitude!=0){
                    bundle.putDouble("locationlat",destinationLatLng.latitude);
                    bundle.putDouble("locationlng",destinationLatLng.longitude);
                }
                openActivityForResult(TexiSelecAddressActivity.class,bundle,3);
                break;
            // 点击显示时间选择
            case R.id.activity_texi_appointment_timetogo:
                // Opening the picker hides the send button; OK or cancel brings it back.
                sendOrder.setVisibility(View.GONE);
                wheelpickRel.setVisibility(View.VISIBLE);
                break;
            //点击发送预约订单
            case R.id.activity_texi_appointment_sendorder_bt:
                // 未登录则跳转到登录界面
                if (userCode.equals("")){
                    // The case stops here without checking the form, so the user has to press send
                    // again after logging in.
                    bundle.putString("login","texiappointment");
                    openActivity(LoginActivity.class,bundle);
                    break;
                }
                // Only the visible text is checked. appointmentTime and the codes are assigned in
                // the same steps that fill these labels (applySelectedTime and onActivityResult).
                if (showtime.getText().toString().equals("") || showday.getText().toString().equals("") ||
                        pickstart.getText().toString().equals("") || pickend.getText().toString().equals("")){
                    showToast("请先填写完整信息再发送");
                    break;
                }
                // The dialog is non-cancelable, so only its two buttons close it, and only the
                // positive one sends.
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .cancelable(false)
                        .titleColor(ContextCompat.getColor(this,R.color.materialdialog_title))
                        .content("预约将会收取额外的5元预约费")
                        .contentColor(ContextCompat.getColor(this,R.color.materialdialog_content))
                        .positiveColor(ContextCompat.getColor(this,R.color.materialdialog_ok))
                        .positiveText("预约")
                        .negativeColor(ContextCompat.getColor(this, R.color.materialdialog_cancel))
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The loading text is set before sendOrder, whose subscription
                                // triggers onRequestStart and the loading dialog.
                                getDialogHelper().setLoadingText("正在发送预约订单...");
                                // Arguments follow Moudle.sendOrder: mobile, type "3", time,
                                // departure code and name, destination code and name,
                                // startImmediately "1", and an empty shuttle value.
                                presenter.sendOrder(mobile,"3",appointmentTime,departCode,pickstart.getText().toString(),destinationCode,
                                        pickend.getText().toString(),"1","");
                            }
                        })
                        .show();
                break;
        }
    }
    /**
     * Turns the wheel positions into a date plus HH:mm. For example, date 1, hour 9 and minute
     * index 3 give timeLabel "09:15", an appointmentTime of tomorrow's yyyy-MM-dd plus " 09:15",
     * and a showday of "明天 " plus the date with slashes. It then shows both labels, hides the time
     * prompt and closes the wheel panel. The date is taken from the clock when OK is pressed, not
     * from when the screen opened.
     */
    private void applySelectedTime() {
        // 选择今天
        if (date.getCurrentItem()==0) {
            selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(new Date());
            // Adding 0 keeps today's date. The tomorrow branch differs only in adding 1 and in its
            // label.
            selectedCalendar.add(Calendar.DATE, 0);
            SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dayLabel = "今天 " + displayDateFormat.format(selectedCalendar.getTime());
            timeLabel = String.format("%02d",hours.getCurrentItem()) +
                    ":" + String.format("%02d",mins.getCurrentItem() * 5);
            appointmentTime = apiDateFormat.format(selectedCalendar.getTime())+" "+
                    timeLabel;
            showtime.setText(timeLabel);
            showday.setText(dayLabel);
            showtime.setVisibility(View.VISIBLE);
            showday.setVisibility(View.VISIBLE);
            timetogo.setVisibility(View.GONE);
            wheelpickRel.setVisibility(View.GONE);
        }
        // 选择明天
        else{
            selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTime(new Date());
            selectedCalendar.add(Calendar.DATE, 1);
            SimpleDateFormat displayDateFormat =
                    new SimpleDateFormat("yyyy/MM/dd");
            SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dayLabel = "明天 " + displayDateFormat.format(selectedCalendar.getTime());
            timeLabel = String.format("%02d",hours.getCurrentItem()) +
                    ":" + String.format("%02d",mins.getCurrentItem() * 5);
            appointmentTime = apiDateFormat.format(selectedCalendar.getTime())+" "+
                    timeLabel;
            showtime.setText(timeLabel);
            showday.setText(dayLabel);
            showtime.setVisibility(View.VISIBLE) ;
            showday.setVisibility(View.VISIBLE);
            timetogo.setVisibility(View.GONE);
            wheelpickRel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestStart() {
        // A new dialog is created for each request. onRequestEnd dismisses the one stored here, so
        // it expects onRequestStart to have run first.
        progressDialog = getDialogHelper().createLoadingDialog();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onRequestEnd() {
        progressDialog.dismiss();
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
        showToast("网络异常");
    }

    @Override
    public void onShowMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onItemClicked(AbstractWheel wheel, int newValue) {
        // Tapping an item moves the wheel to it.
        wheel.setCurrentItem(newValue, true);
    }

    // 滚动结束后，超出可预约范围的选择重置为默认时间
    @Override
    public void onScrollingFinished(AbstractWheel wheel) {
        // Today: an hour earlier than currentHour + 1 resets; from 23:00 that hour is tomorrow's.
        if (date.getCurrentItem() == 0 && hours.getCurrentItem()<(currentHour+1))
        {
            // From 23:xx, currentHour + 1 is item 24, so the date moves to tomorrow, as it does in
            // initWheels.
            if (currentHour == 23) {
                date.setCurrentItem(1);
            }
            hours.setCurrentItem(currentHour + 1);
            mins.setCurrentItem((currentMinute+4)/5);
        }
        else if (date.getCurrentItem() == 1 && hours.getCurrentItem()>(currentHour+1))
        {
            // Tomorrow with an hour past currentHour + 1 resets, and the date stays on tomorrow.
            // With the screen opened at 14:07, a stop on tomorrow 16:00 becomes tomorrow 15:10.
            hours.setCurrentItem(currentHour + 1);
            mins.setCurrentItem((currentMinute+4)/5);
        }
        else if (mins.getCurrentItem() * 5<currentMinute && hours.getCurrentItem()==(currentHour+1)&&
                date.getCurrentItem()==0) {
            // Today at hour currentHour + 1 with a slot earlier than the current minute resets. At
            // 14:07 a stop on 15:05 becomes 15:10, while 15:10 stays because 10 is not below 7.
            hours.setCurrentItem(currentHour + 1);
            mins.setCurrentItem((currentMinute+4)/5);
        }
        else if(mins.getCurrentItem() * 5>currentMinute&&hours.getCurrentItem()>=(currentHour+1)&&
                date.getCurrentItem()==1)
        {
            // Tomorrow at hour currentHour + 1 with minutes past the current minute resets. Larger
            // hours are already caught by the second branch, so only that hour reaches here.
            hours.setCurrentItem(currentHour + 1);
            mins.setCurrentItem((currentMinute+4)/5);
        }
    }
    @Override
    public void onScrollingStarted(AbstractWheel wheel) {
    }

    /**
     * Shows a non-cancelable success dialog whose only button opens the home screen with
     * getcurrent set to false and closes this screen.
     */
    @Override
    public void onOrderSucceeded() {
        new MaterialDialog.Builder(this)
                .title("下单成功")
                .cancelable(false)
                .titleColor(ContextCompat.getColor(this,R.color.materialdialog_title))
                .content("您的订单已下发，请您在订单页随时关注是否有车。")
                .contentColor(ContextCompat.getColor(this,R.color.materialdialog_content))
                .positiveColor(ContextCompat.getColor(this,R.color.materialdialog_ok))
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("getcurrent",false);
                        openActivity(HomePageActivity.class,bundle);
                        finish();
                        // Called right after finish so the slide animation covers the switch to
                        // the home screen.
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                    }
                })
                .show();
    }

    /**
     * Follows the same route home as onOrderSucceeded; only the title and message differ.
     */
    @Override
    public void onOrderFailed() {
        new MaterialDialog.Builder(this)
                .title("下单失败")
                .cancelable(false)
                .titleColor(ContextCompat.getColor(this,R.color.materialdialog_title))
                .content("很抱歉，您的订单并未发送成功，请重试")
                .contentColor(ContextCompat.getColor(this,R.color.materialdialog_content))
                .positiveColor(ContextCompat.getColor(this,R.color.materialdialog_ok))
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("getcurrent",false);
                        openActivity(HomePageActivity.class,bundle);
                        finish();
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    }
                })
                .show();
    }
}
