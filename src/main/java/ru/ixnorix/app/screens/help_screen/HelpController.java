/*
 * Shows the help screen: a message field whose send button hands the text to HelpPresenter, plus
 * links that open a mail chooser and a web page. subscribeButtons creates the presenter, onAttach
 * and onDetach bracket its subscriptions, and the presenter calls back setLoading, showErrorText
 * and onMessageSent.
 */
package ru.ixnorix.app.screens.help_screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;

public class HelpController extends BaseScreen implements HelpContract.View {
    @BindView(R.id.help_mail_link) View emailLinkBtn;
    @BindView(R.id.help_vk_link) View vkLinkBtn;
    @BindView(R.id.help_input) EditText messageInput;
    @BindView(R.id.help_btn) Button sendBtn;
    @BindView(R.id.progress) ProgressBar progressBar;

    private HelpContract.Presenter presenter;

    public HelpController() {
        this(null);
    }

    public HelpController(Bundle args) {
        super(args);
    }

    @Override
    protected void initViews(View view) {
        setupListeners();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_help, container, false);
    }

    // Создаёт presenter
    @Override protected ScreenContract.ProgressListener subscribeButtons() {
        // The presenter stays null until this runs, yet onAttach, onDetach and the send listener
        // all dereference it.
        presenter = new HelpPresenter(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // создаёт "корзину" для подписок
        presenter.showProgress();
    }

    @Override
    protected void onDetach(View view) {
        presenter.hideProgress(); // освобождает "корзину"
        super.onDetach(view);
    }

    private void setupListeners() {
        sendBtn.setOnClickListener(v -> {
            // Sends the raw text; the presenter drops null or empty input.
            presenter.sendMessage(messageInput.getText().toString());
        });
        // открывает почту
        emailLinkBtn.setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@helpdesk.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Вопрос из приложения Android");
            startActivity(Intent.createChooser(intent, "Отправить e-mail через:"));
        });
        // открывает VK
        vkLinkBtn.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/example")));
        });
    }

    @Override
    public void setLoading(boolean loading) {
        // The presenter calls this with false once a response arrives.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageSent() {
        // Disabling the button stops this screen instance from sending again.
        sendBtn.setEnabled(false);
        messageInput.setText("");
        sendBtn.setText("Отправлено");
    }

    @Override
    public String getTitle() {
        return "Помощь";
    }
}
