/*
 * Lists the user's support tickets with paging, pull-to-refresh and links to the FAQ and
 * new-ticket screens. onCreate binds the views, builds the adapter over the shared tickets list,
 * attaches a TicketScrollListener and loads page 0 through loadTickets, whose
 * TicketRequestCallback receives the result. hideProgress then clears the loading flag and the
 * spinners. The activity registers itself in MyApplication.instance.ticketActivity so
 * TicketRepliesActivity can reload page 0 when it closes, and it clears that reference in
 * onDestroy.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartetia.android.R;
import com.gartetia.android.model.Ticket;
import com.gartetia.android.utils.MyApplication;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.dto.TicketsPage;
import app.launch.UiUtils;
import app.listeners.TicketAttachmentListener;
import app.listeners.TicketRequestCallback;
import app.listeners.TicketScrollListener;
import retrofit2.Call;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.ui.adapter.TicketAdapter;

public class TicketActivity extends AppCompatActivity implements View.OnClickListener {
    public TicketActivity activityRef;
    public ImageView emptyImage;

    public AppBarLayout appBar;
    public LinearLayout requestsLayout;
    public AppBarLayout.LayoutParams toolbarLayoutParams;


    public CollapsingToolbarLayout collapsingToolbar;
    public SwipeRefreshLayout refreshLayout;
    public FloatingActionButton scrollToTopButton;

    public TextView addTicketText, faqText;


    public RecyclerView ticketsRecycler;

    public TicketAdapter adapter;
    /**
     * Final because the adapter holds this same list; clear or add to it in place, as onCreate
     * does.
     */
    public final ArrayList<Ticket> tickets = new ArrayList<>();

    public boolean isLoading = false, hasLoaded = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        activityRef = this;

        // bind views
        emptyImage = findViewById(R.id.img_empty_list);
        refreshLayout = findViewById(R.id.swipeRefresh);
        scrollToTopButton = findViewById(R.id.fab_scroll_to_top);

        addTicketText = findViewById(R.id.txt_add_ticket);
        faqText = findViewById(R.id.txt_faq);
        appBar=findViewById(R.id.appbar);


        ticketsRecycler = findViewById(R.id.rec_support);
        collapsingToolbar=findViewById(R.id.collapse);
        final FrameLayout faqLayout = findViewById(R.id.frm_faq);
        requestsLayout = findViewById(R.id.li_requests);

        faqLayout.setOnClickListener(this);
        addTicketText.setOnClickListener(this);
        faqText.setOnClickListener(this);




        tickets.clear();
        // Captured once so updateLayout can reapply these same params to the collapsing toolbar.
        toolbarLayoutParams= (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        UiUtils.setupToolbar(this,null,getString(R.string.backup),0,true);

        tickets.clear();
        adapter = new TicketAdapter(activityRef, tickets, new TicketAttachmentListener(this));
        ticketsRecycler.setLayoutManager(new LinearLayoutManager(activityRef, OrientationHelper.VERTICAL, false));
        ticketsRecycler.setAdapter(adapter);
        ticketsRecycler.addOnScrollListener(new TicketScrollListener(this));

        updateLayout(true);





        isRefreshing = false;
        loadTickets(0, true, true);



        refreshLayout.setOnRefreshListener(this::onRefresh);
        // At offset 0 the bar is fully expanded and pull-to-refresh is enabled; at any other
        // offset it stays enabled only while a refresh is running.
        appBar.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener) (layout, i) -> {
            if (i==0){
                refreshLayout.setEnabled(true);
            }else{
                refreshLayout.setEnabled(refreshLayout.isRefreshing());
            }
        });

        MyApplication.instance.ticketActivity=this;
    }

    /**
     * Passed to UiUtils.setRefreshing on every loadTickets call; onCreate, onRefresh and
     * TicketRepliesActivity.closeScreen all set it to false before loading.
     */
    public boolean isRefreshing;


    /**
     * The flag only switches the requests layout between hidden on the first call and visible
     * afterwards; both branches reapply the saved toolbar params.
     */
    public final void updateLayout(boolean isFirstTime){

        if(isFirstTime){
            requestsLayout.setVisibility(View.GONE);
            collapsingToolbar.setLayoutParams(toolbarLayoutParams);
        }else{
            requestsLayout.setVisibility(View.VISIBLE);
            collapsingToolbar.setLayoutParams(toolbarLayoutParams);
        }
    }


    //load more
    public final void loadTickets(int page, final boolean first, boolean isLoading) {

        // The field controls the overlay: it is shown only when no load is already marked as
        // running and the argument asks for it. For example, onRefresh passes false, so a pull
        // refresh sets the flag but shows no overlay. The request below is sent in every case.
        if (!this.isLoading) {
            this.isLoading = true;
            if (isLoading)
                UiUtils.showLoading(UiUtils.getRootView(activityRef), true);
        }

        Call<ApiResponse<TicketsPage>> call = ApiFactory.getApi().ticketList(page);


        UiUtils.setRefreshing(UiUtils.getRootView(activityRef),isRefreshing);

        // first is handed to the callback; every page-0 load in the document passes true.
        UiUtils.enqueue(call, new TicketRequestCallback(this, first), activityRef, true);

    }

    public void onRefresh() {

        isRefreshing = false;
        loadTickets(0, true, false);
    }



    /*
    This method closes the loading screen located on the activity and the swipe refresh progressBar.
    * */
    public static void hideProgress(TicketActivity TicketActivity) {

        // Clearing the flag lets the next loadTickets call show its overlay again.
        TicketActivity.isLoading = false;
        final View rootView = UiUtils.getRootView(TicketActivity.activityRef);
        UiUtils.showLoading(rootView, false);
        TicketActivity.refreshLayout.setRefreshing(false);
        UiUtils.setRefreshing(rootView,false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frm_faq:
                Intent intent = new Intent(this, FaqActivity.class);
                this.startActivity(intent);
                // The FAQ frame and the FAQ text open the same screen.
                break;
            case R.id.txt_faq:
                Intent faqIntent = new Intent(this, FaqActivity.class);
                this.startActivity(faqIntent);
                break;
            case R.id.txt_add_ticket:
                if (UiUtils.isAlive(this)) {
                    Intent ticketIntent = new Intent(this, AddTicketActivity.class);
                    // The new ticket starts with an empty subject.
                    ticketIntent.putExtra("subject", "");
                    startActivity(ticketIntent);
                }
                break;

        }

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clears the shared reference so closeScreen in TicketRepliesActivity reads null rather
        // than this destroyed instance.
        MyApplication.instance.ticketActivity=null;
    }

}
