/*
 * Shows one promotion: its banner image, its description and a validity period built from its
 * start and end dates. The Promotion travels in the arguments Bundle under SPECIAL_BUNDLE, so the
 * Bundle constructor alone can rebuild the screen. initViews reads the promotion back and hands it
 * to the presenter, which stores it and calls showSpecial. A click on the link button goes through
 * the presenter, which adds a scheme to the link when needed and calls openLink to hand it to
 * another app.
 */
package ru.ixnorix.app.screens.specials_screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.BundleBuilder;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Promotion;

public class SpecialDescriptionController extends BaseScreen implements SpecialDescriptionContract.SpecialDescriptionView {

    @BindView(R.id.special_image)
    ImageView imageView;
    @BindView(R.id.special_description)
    TextView descriptionLabel;
    @BindView(R.id.special_link_btn)
    Button linkBtn;
    @BindView(R.id.special_date)
    TextView dateLabel;

    private SpecialDescriptionContract.SpecialDescriptionPresenter presenter;
    /**
     * Formats dates as a two-digit day, a two-digit month and a four-digit year separated by dots,
     * in the default locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");


    public SpecialDescriptionController(Bundle args) {
        super(args);
    }

    public SpecialDescriptionController(Promotion special) {
        // Stores the promotion in the arguments Bundle under the same SPECIAL_BUNDLE key that
        // initViews reads back.
        this(new BundleBuilder(new Bundle()).putSerializable("SPECIAL_BUNDLE", special).getBundle());
    }


    @Override
    protected void initViews(View view) {
        // Must match the key written by the Promotion constructor.
        Promotion special = (Promotion)getArgs().getSerializable("SPECIAL_BUNDLE");
        // The promotion is loaded before the listener is set, so the presenter already holds it
        // when the link button can first be clicked.
        presenter.loadSpecial(special);
        setupListeners();
    }

    private void setupListeners() {
        linkBtn.setOnClickListener(v -> {
             presenter.onLinkClicked();
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_special_description, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new SpecialDescriptionPresenterImpl(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        presenter.showProgress();
    }

    @Override
    protected void onDetach(View view) {
        presenter.hideProgress();
        super.onDetach(view);
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    /**
     * Dates are longs, so the multiplication by 1000 cannot overflow int;
     * 1,600,000,000 s becomes 1,600,000,000,000 ms. Equal start and end show a single day.
     */
    @Override
    public void showSpecial(Promotion special) {
        // load image
        Picasso.with(context).load(special.mobileBanner).into(imageView);
        // set description text
        descriptionLabel.setText(special.description);
        // show date of action (timestamps are in seconds)
         dateLabel.setText(special.startDate != special.endDate
                                  ? "Срок действия акции с " + dateFormat.format(new Date(special.startDate * 1000)) + " по " + dateFormat.format(new Date(special.endDate * 1000))
                                  : "Акция действительна " + dateFormat.format(new Date(special.startDate * 1000)));
    }

    @Override
    public void openLink(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public String getTitle() {
        return "Описание акции";
    }

}
