/*
 * Lets the user pick a destination station for a given origin and hands the choice back to the
 * calling screen. initData reads the origin id from the launching Intent and asks the presenter
 * for stations, and the presenter answers through showStations or showError, which switch the
 * loading layout out of its loading state. Once loaded, the stations list backs the list view and
 * is sorted by pinyin. It also drives a two-way letter index: touching a letter scrolls the list,
 * and scrolling highlights the top row's letter. The same list supplies the id and name returned
 * when a row is clicked.
 */
package com.solrevo.aladdin.ui.ticket.ticketendstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.ticket.TicketEndStationBean;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.widget.WordsNavigation;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TicketEndStationActivity extends BaseFrameActivity<TicketEndStationPresenter,TicketEndStationModel>implements TicketEndStationContract.View ,AbsListView.OnScrollListener {
    @BindView(R.id.list)
    ListView list;
    /**
     * Replaced wholesale by the server's list in showStations, where it may become null, which is
     * why scrollToLetter checks for null.
     */
    private List<TicketEndStationBean.DataBean>stations=new ArrayList<>();
    private TicketEndStationAdapter adapter;
    @BindView(R.id.words)
    WordsNavigation words;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Created in initView and used only to hide the letter hint after a delay.
     */
    private Handler handler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
         // The layout must be set before ButterKnife.bind, because binding looks up every
         // annotated view in the inflated layout and throws if one is missing.
         setContentView(R.layout.activity_ticketendstation);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        super.initView();

        // The title text means "choose destination station".
        toolbar.setTitle("选择目的站");
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);

        // Stays in the loading state until showStations or showError sets success, empty or error.
        loadingLayout.setStatus(LoadingLayout.Loading);
        handler=new Handler();

    }

    @Override
    public void initData() {
        super.initData();

            long t=System.currentTimeMillis();
            String mobileNo="zz01";
            String md5="zz01:PASSWORD_MD5_PLACEHOLDER:"+t;
            String md5Password= AppUtils.md5(md5);
            String time=t+"";
            // The caller passes the origin station id under the "id" extra; the destination list
            // is requested for that origin.
            String originStation=getIntent().getStringExtra("id");
            String method="";
            // The presenter calls back into showStations or showError on the main thread.
            presenter.loadStations(mobileNo,md5Password,time,originStation,method);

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
        words.setOnWordsChangeListener(new WordsNavigation.OnWordsChangeListener() {
            @Override
            public void onWordsChanged(String oneWord) {
                showLetterHint(oneWord);
                // Each letter change both flashes the letter hint and jumps the list to that
                // letter's first station.
                scrollToLetter(oneWord);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data=new Intent();
                // The position indexes the sorted stations list directly, since the adapter holds
                // that same list. The caller reads the result from the "id" and "name" extras.
                data.putExtra("id",stations.get(position).getID());
                data.putExtra("name",stations.get(position).getName());
                setResult(RESULT_OK,data);
                finish();
            }
        });
    }


    @Override
    public void showStations(TicketEndStationBean bean) {
        stations=bean.getData();
        if(stations!=null){
            loadingLayout.setStatus(LoadingLayout.Success);
            adapter=new TicketEndStationAdapter(this,stations);
            list.setAdapter(adapter);
            // The scroll listener is attached only here, after a non-null list has arrived.
            list.setOnScrollListener(this);
        }else{
            loadingLayout.setEmptyText("暂无目的地站点信息");
            loadingLayout.setStatus(LoadingLayout.Empty);
        }
        if(stations!=null){
            // Sorts in place, and the adapter keeps the same list reference, so rows, letter
            // lookups and clicks all follow pinyin order. The adapter shows a header only where a
            // row's letter differs from the row above, so stations must be grouped by letter for
            // each header to appear once.
            Collections.sort(stations, new Comparator<TicketEndStationBean.DataBean>() {
                @Override
                public int compare(TicketEndStationBean.DataBean o1, TicketEndStationBean.DataBean o2) {
                    return o1.getPinyin().compareTo(o2.getPinyin());
                }
            });
        }
    }

    @Override
    public void showError(String error) {
        loadingLayout.setErrorText(error);
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    private void showLetterHint(String word){
        tv.setText(word);
        tv.setVisibility(View.VISIBLE);
        // Clearing pending callbacks restarts the 500 ms timer on every letter change. For
        // example, letters picked at 0 ms and 300 ms keep the hint visible until 800 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setVisibility(View.GONE);
            }
        },500);
    }
    private void scrollToLetter(String word){
       /**
        * 移动到以该首字母开头的站点条目，即该首字母第一次出现的位置
        */
       if(stations==null){
           return;
       }
       // A linear scan finds the first station with the letter, which is the start of that
       // letter's block in the sorted list. If no station has the letter, the list stays where it
       // is.
       for(int i=0;i< stations.size();i++){
           if(word.equals(stations.get(i).getHeaderWord())){
               list.setSelection(i);
               return;
           }
       }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {


    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Guards against a top index beyond the list, for example an empty list where
        // firstVisibleItem is 0 and the size is 0.
        if(firstVisibleItem>=stations.size()){
            return;
        }
        String headerWord=stations.get(firstVisibleItem).getHeaderWord();
        // Keeps the letter index highlighting the letter of the row currently at the top.
        words.setTouchIndex(headerWord);
    }
}
