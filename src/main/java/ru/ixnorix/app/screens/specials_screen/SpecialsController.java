/*
 * Lists promotions in a vertical RecyclerView under a banner ad and opens a detail screen for a
 * tapped item. The presenter is created in subscribeButtons. onAttach creates its disposable
 * container and, if the adapter is still empty, asks it to load the list, which comes back through
 * showSpecials. Item clicks go from the adapter to onItemClick and through the presenter. They
 * then return to openSpecialDescription, which pushes the detail screen on top of this one.
 */
package ru.ixnorix.app.screens.specials_screen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import ru.ixnorix.app.AppActivity.NavigationMode;
import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.SpecialItemAdapter;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Promotion;
import ru.ixnorix.app.model2.SpecialData;

public class SpecialsController extends BaseScreen implements SpecialItemAdapter.OnItemClickListener, SpecialsContract.SpecialsView {

    @BindView(R.id.specials_list)
    RecyclerView specialsRV;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.specials_banner)
    AdView adView;

    private SpecialsContract.SpecialsPresenter presenter;
    /**
     * Created in setupRecycler; while it is still null, onAttach treats the screen as not ready
     * and skips loading.
     */
    private SpecialItemAdapter adapter;


    public SpecialsController() {
        this(null);
    }


    public SpecialsController(Bundle args) {
        super(args);
    }


    @Override
    protected void initViews(View view) {
        setupRecycler();
        setupEmptyState();
        setupAds();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_specials, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new SpecialsPresenterImpl(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Must come before loadSpecials, whose subscription is added to the container that this
        // call creates.
        presenter.showProgress();
        // load the list only once, while it is still empty
        if (adapter != null && adapter.getItemCount() == 0) presenter.loadSpecials();
    }

    @Override
    protected void onDetach(View view) {
        presenter.hideProgress();
        super.onDetach(view);
    }


    @Override
    public NavigationMode getNavigationMode() {
        return NavigationMode.MENU;
    }


    private void setupEmptyState() {
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        specialsRV.setLayoutManager(layoutManager);
        specialsRV.setAdapter(adapter = new SpecialItemAdapter(this));
        // Turns off nested scrolling, which matters when the list sits inside another scrolling
        // container.
        specialsRV.setNestedScrollingEnabled(false);
    }

    private void setupAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    @Override
    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSpecials(List<SpecialData> specials) {
        adapter.setItems(specials);
    }

    @Override
    public void openSpecialDescription(Promotion special) {
        // pushController keeps this screen on the back stack, so Back returns to the list;
        // horizontal slide animations are used in both directions.
        getRouter().pushController(RouterTransaction.with(new SpecialDescriptionController(special))
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
    }

    @Override
    public void onItemClick(Promotion special) {
        // The presenter passes the promotion straight back to openSpecialDescription.
        presenter.onSpecialClicked(special);
    }


    @Override
    public String getTitle() {
        return "Акции";
    }

}
