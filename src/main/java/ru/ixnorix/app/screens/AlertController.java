/*
 * Shows a modal alert built from a Notice and reports which button was tapped back to the
 * controller that opened it. The Notice travels in the args Bundle under "ALERT_BUNDLE", so
 * onCreateView can rebuild the view from args alone. showMessage fills the views and keeps the
 * Notice in alertData, and each button click leads to sendResult, which pops this screen and
 * passes the choice and the Notice to the target's Callback.
 */
package ru.ixnorix.app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Controller;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BundleBuilder;
import ru.ixnorix.app.model.Notice;

public class AlertController extends Controller
{
    @BindView(R.id.alert_popup_image)
    ImageView imageView;
    @BindView(R.id.alert_popup_title)
    TextView titleText;
    @BindView(R.id.alert_popup_content)
    TextView contentText;
    @BindView(R.id.alert_popup_btn_positive)
    Button positiveBtn;
    @BindView(R.id.alert_popup_btn_negative)
    Button negativeBtn;

    private Notice alertData;
    private Unbinder unbinder;

    /**
     * The bound on T guarantees the target is also a Callback, which sendResult casts it to; the
     * Notice goes into args so it survives re-creation through the Bundle constructor.
     */
    public <T extends Controller & Callback> AlertController(T target, Notice alertData)
    {
        this(new BundleBuilder(new Bundle())
                .putSerializable("ALERT_BUNDLE", alertData)
                .getBundle());
        setTargetController(target);
    }

    /**
     * Conductor re-creates a controller through this constructor, so args must already hold the
     * Notice under "ALERT_BUNDLE".
     */
    public AlertController(Bundle args)
    {
        super(args);
    }

    @Override
    public boolean handleBack()
    {
        // Consuming every back press keeps the alert on screen; only a button closes it.
        return true;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.controller_alert, container, false);
        // Binding must come before showMessage and subscribeButtons, which both use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        // Reading args rather than the field lets a re-created controller find its Notice; a
        // missing entry gives null and showMessage then throws NullPointerException.
        Notice alertData = (Notice) getArgs().getSerializable("ALERT_BUNDLE");
        showMessage(alertData);

        subscribeButtons();

        return view;
    }

    @Override
    protected void onDestroyView(View view)
    {
        super.onDestroyView(view);
        // Releases the bound views, so a kept controller holds no destroyed view.
        unbinder.unbind();
    }

    private void showMessage(Notice alertData)
    {
        this.alertData = alertData;
        imageView.setImageResource(alertData.icon);
        // Each of the four texts follows one rule: null or empty hides its view with GONE, so it
        // takes no space; otherwise the text is set and shown, so a Notice with only a message and
        // buttonText shows no title and a single button.
        if(alertData.title != null && !alertData.title.isEmpty())
        {
            titleText.setText(alertData.title);
            titleText.setVisibility(View.VISIBLE);
        }
        else
        {
            titleText.setVisibility(View.GONE);
        }
        if(alertData.message != null && !alertData.message.isEmpty())
        {
            contentText.setText(alertData.message);
            contentText.setVisibility(View.VISIBLE);
        }
        else
        {
            contentText.setVisibility(View.GONE);
        }
        if(alertData.buttonText != null && !alertData.buttonText.isEmpty())
        {
            positiveBtn.setText(alertData.buttonText);
            positiveBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            positiveBtn.setVisibility(View.GONE);
        }
        if(alertData.cancelText != null && !alertData.cancelText.isEmpty())
        {
            negativeBtn.setText(alertData.cancelText);
            negativeBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            negativeBtn.setVisibility(View.GONE);
        }
    }

    private void subscribeButtons()
    {
        // throttleFirst passes the first click and drops others for two seconds, so taps at 0 s
        // and 1.5 s call sendResult once.
        RxView
            .clicks(positiveBtn)
            .throttleFirst(2L, TimeUnit.SECONDS)
            .subscribe(aVoid -> sendResult(true));

        RxView
            .clicks(negativeBtn)
            .throttleFirst(2L, TimeUnit.SECONDS)
            .subscribe(aVoid -> sendResult(false));
    }

    private void sendResult(boolean result)
    {
        // When getTargetController() is null, nothing is removed and no result is sent.
        Controller parentController = getTargetController();
        if(parentController != null)
        {
            // The screen is removed before onResult runs. The cast throws ClassCastException if
            // getTargetController() is not a Callback.
            getRouter().popController(this);
            ((AlertController.Callback) parentController).onResult(result, alertData);
        }
    }

    /**
     * onResult gets true for the positive button, false for the negative one, plus the Notice that
     * was shown.
     */
    public interface Callback
    {
        void onResult(boolean result, Notice data);
    }
}
