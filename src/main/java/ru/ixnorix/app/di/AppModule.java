/*
 * Holds the Context that AppModule_ProvideContextFactory hands to the graph.
 */
package ru.ixnorix.app.di;

import android.content.Context;

public class AppModule {
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }
}
