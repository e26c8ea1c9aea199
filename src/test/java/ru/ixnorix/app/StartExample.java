/*
 * Launches the app, waits for the top screen's view, then prints the backend URL, the screen
 * title, every text in that view and the bottom menu's visibility.
 */
package ru.ixnorix.app;

import android.view.View;

import org.junit.Test;

/**
 * The README's start example: the app against the backend stand-in, printing its first screen.
 * Surefire runs it only when asked by name.
 */
public class StartExample extends AppHarness {

    @Test
    public void start() {
        launch();
        // The view is walked below, so printing must wait until it exists.
        waitFor(() -> top().getView() != null);
        System.out.println("Backend stand-in: " + server.apiUrl());
        System.out.println("Screen: " + title());
        for (String text : texts(top().getView())) {
            System.out.println("  " + text);
        }
        View bottomMenu = activity.findViewById(R.id.bottom_menu);
        System.out.println("Bottom menu: " + (bottomMenu.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }
}
