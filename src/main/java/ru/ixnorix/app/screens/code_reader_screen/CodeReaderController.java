/*
 * Reads a receipt code with the camera, parses its query-style fields into a Ticket, and opens
 * TicketAddController, usually after an interstitial ad. initViews starts loading the ad, and
 * onAttach sets the ad listener and starts scanning. Scanned text flows through an RxJava stream
 * to handleScanResult, which stores the ticket. openTicketAdd is then reached directly on no fill,
 * or when the ad closes.
 */
package ru.ixnorix.app.screens.code_reader_screen;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.Formats;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.screens.ticket_add_screen.TicketAddController;

/**
 * Сканирует код чека камерой и открывает экран добавления чека
 * (после показа полноэкранной рекламы).
 */

public class CodeReaderController extends BaseScreen {

    @BindView(R.id.zxing_scanner_view)
    ZXingScannerView mScannerView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    private InterstitialAd interstitialAd;
    /**
     * Set when the ad request fails with no fill; after that a valid scan opens the ticket screen
     * at once instead of waiting for an ad.
     */
    private boolean adNoFill = false;
    /**
     * Becomes true on the first complete scan and is never reset here: later scans are rejected
     * without resuming the camera, and onAttach will not restart scanning.
     */
    private boolean resultHandled;
    private Snackbar snackbar;
    /**
     * Null until a complete scan; the ad callbacks and openTicketAdd check it before acting.
     */
    private Ticket ticket;

    private Disposable scanDisposable;
    private ZXingScannerView.ResultHandler resultHandler;

    public CodeReaderController() {
        this(null);
    }

    public CodeReaderController(Bundle args) {
        super(args);
    }

    @Override protected void initViews(View view) {
        snackbar = Snackbar.make(view, "Не удается прочитать код", Snackbar.LENGTH_LONG)
            .setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getResources().getString(R.string.fullscreen_banner_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_code_reader, container, false);
    }

    @Override protected void onAttach(View view) {
        super.onAttach(view);
        if (interstitialAd == null) return;
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override public void onAdLoaded() {
                // An ad that loads before any ticket exists is not shown here; handleScanResult
                // shows it later through isLoaded.
                if (ticket == null || progressBar == null) return;
                progressBar.setVisibility(View.GONE);
                interstitialAd.show();
            }

            @Override public void onAdFailedToLoad(int errorCode) {
                // Any error other than no fill closes this screen, while no fill only records the
                // fact so a scan can still proceed.
                if (errorCode != AdRequest.ERROR_CODE_NO_FILL) {
                    getRouter().popController(CodeReaderController.this);
                } else {
                    adNoFill = true;
                }
            }

            @Override public void onAdClosed() {
                openTicketAdd();
            }

            // Unused callback methods
            @Override public void onAdLeftApplication() {}

            @Override public void onAdOpened() {}
        });

        if (!resultHandled) {
            startScanIfPermitted();
        }
    }

    /**
     * Если все разрешения для использования камеры уже получены, стартуем сканирование.
     * Если разрешение не было получено, запрашиваем его.
     */
    private void startScanIfPermitted() {
        if (hasCameraPermission()) {
            startScanning();
        } else {
            requestCameraPermission();
        }
    }

    @Override protected void onDetach(View view) {
        if (mScannerView != null) mScannerView.stopCamera();
        if (scanDisposable != null) scanDisposable.dispose();
        super.onDetach(view);
    }

    /**
     * Проверяет наличие разрешений на использование камеры.
     *
     * @return true если разрешения есть
     */
    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        requestPermissions(new String[] { Manifest.permission.CAMERA }, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant for request code 100 starts scanning; a denial or an empty result leaves
        // the camera off with no new prompt.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScanIfPermitted();
        }
    }

    private void startScanning() {
        Log.d("QRTag", "BarCodeReader started");
        // handleScanResult shows this bar again only while waiting for the ad.
        progressBar.setVisibility(View.GONE);
        // The camera starts when the stream is subscribed. Results with null text are skipped.
        // The scanner stops after each result; handleScanResult resumes it after an unreadable code.
        scanDisposable = Observable.<String>create(emitter -> {
            resultHandler = result -> {
                if (result != null && result.getText() != null)
                    emitter.onNext(result.getText());
            };
            // Because of subscribeOn, registering the handler and starting the camera run on an io
            // thread, and observeOn delivers each text to handleScanResult on the main thread.
            mScannerView.setResultHandler(resultHandler);
            mScannerView.startCamera();
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::handleScanResult)
            .subscribe();
    }

    private void handleScanResult(String resultCode) {
        Log.d("QRTag", resultCode);
        // The prefix ending in '?' makes the sanitizer read the whole scanned text as a query
        // string, so fn=1&i=2&fp=3 yields fn 1, i 2 and fp 3.
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer("d.c?" + resultCode);

        String fns = sanitizer.getValue("fn");
        String fd = sanitizer.getValue("i");
        String fp = sanitizer.getValue("fp");
        int n = Formats.parseIntOrZero(sanitizer.getValue("n"));
        String t = sanitizer.getValue("t");
        double s = Formats.parseDoubleOrZero(sanitizer.getValue("s"));

        // Only fn, i and fp are required. Text without fp shows the snackbar and resumes the
        // preview; any scan after a ticket was accepted shows the snackbar but leaves the camera
        // stopped.
        if (fns == null || fd == null || fp == null || resultHandled) {
            snackbar.show();
            if (!resultHandled) mScannerView.resumeCameraPreview(resultHandler);
        } else {
            resultHandled = true;
            ticket = new Ticket(fns, fd, fp, n, t, s);
            // With no fill the ticket screen opens now; with a loaded ad it opens when the ad
            // closes; otherwise the bar spins until onAdLoaded shows the ad.
            if (adNoFill) openTicketAdd();
            else if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openTicketAdd() {
        // Returns without navigating when no ticket has been scanned.
        if (ticket == null) return;
        getRouter().pushController(
            RouterTransaction.with(new TicketAddController(ticket))
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
        );
    }

    @Override protected ScreenContract.ProgressListener subscribeButtons() {
        return null;
    }

    @Override public String getTitle() {
        return "Отсканируйте код";
    }
}
