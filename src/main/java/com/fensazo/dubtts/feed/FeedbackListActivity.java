/*
 * Shows a paged list of service feedback entries fetched through SupplierApi, twenty per request,
 * in a RecyclerView inside a pull-to-refresh layout. Pull-down reloads from page 1, pull-up
 * appends the next page, and a shared page counter ties the two together. The add button and a row
 * tap both start a child screen with request code 121, and a RESULT_OK from either reloads the
 * list.
 */
package com.fensazo.dubtts.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.dubtts.base.BaseWindowActivity;
import com.fensazo.dubtts.utils.SupplierApi;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.sc.zlhx.mixing.R;

import network.BaseCallback;
import okhttp3.Request;
import okhttp3.Response;

public class FeedbackListActivity extends BaseWindowActivity {

    PullToRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    ProgressBar progressBar;

    private FeedListAdapter adapter;
    /**
     * Last page requested, counted from 1 and shared by refresh and load-more requests.
     */
    private int page = 1;

    /**
     * A refresh resets page to 1. Otherwise page is advanced before the request, so the first
     * load-more after the initial load asks for page 2, and stepped back if that request fails.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            page=1;
        } else {
            page++;
        }
        // The callback captures isRefresh, so each response knows which kind of request it answers
        // even if another request was started after it.
        SupplierApi.getServiceList(page, 20, new BaseCallback<ListResultBean<ServiceItemBean>>() {
            @Override
            public void onRequestBefore() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Undoes the advance made before the request, so the next pull-up asks for the
                // same page again; a refresh stays at 1.
                if (!isRefresh) {
                    page--;
                }
                progressBar.setVisibility(View.GONE);
                // Both indicators are stopped whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(Response response, ListResultBean<ServiceItemBean> rb) {
                progressBar.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A refresh replaces the whole list. When it returns no items, the empty view is
                // shown and the early return keeps it visible, while the adapter keeps its
                // previous rows.
                if (isRefresh) {
                    if (rb != null && rb.getItems() != null && rb.getItems().size() > 0) {
                        adapter.setNewData(rb.getItems());
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    // A load-more appends. An empty page only raises a no-more-data toast and
                    // leaves the list unchanged.
                    if (rb != null && rb.getItems() != null && rb.getItems().size() > 0) {
                        adapter.addData(rb.getItems());
                    } else {
                        ToastUtils.showShortToast("没有更多数据了");
                    }
                }
                // Reached by every path except an empty refresh, so the empty view hides once
                // items arrive.
                emptyLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Same page rollback and indicator reset as onFailure.
                if (!isRefresh) {
                    page--;
                }
                progressBar.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(FeedbackListActivity.this, SuAddActivity.class), 121);
            }
        });;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_list;
    }


    @Override
    protected void initParams() {


    }

    protected void initData() {
        loadData(true);
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.pullToRefresh);
        recyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.ll_empty);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new FeedListAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshListener(new com.jwenfeng.library.pulltorefresh.BaseRefreshListener() {
            @Override
            public void loadMore() {
                loadData(false);
            }

            @Override
            public void refresh() {
                loadData(true);
            }
        });
        adapter.setOnItemClickListener(this::openDetail);
        // Runs last so that the adapter, layout manager and views the first request touches are
        // already set up.
        initData();
    }

    /**
     * The signature matches BaseQuickAdapter's item click listener, so it can be passed as a
     * method reference. The tapped entry's id goes to the detail screen under the "data" extra.
     * Any exception while reading it, such as a position no longer in the list, becomes a toast.
     */
    private void openDetail(BaseQuickAdapter quickAdapter, View view, int position) {
        try {
            int id = adapter.getData().get(position).getId();
            Intent intent = new Intent(FeedbackListActivity.this, SuDetailsActivity.class);
            intent.putExtra("data", id);
            startActivityForResult(intent, 121);
        } catch (Exception e) {
            ToastUtils.showShortToast("当前item无效，请刷新重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen and the detail screen both use 121, so either one returning RESULT_OK
        // reloads from page 1.
        if (requestCode==121 && resultCode== Activity.RESULT_OK){
            loadData(true);
        }
    }
}
