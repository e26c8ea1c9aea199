/*
 * Chainable wrapper that writes doubles, ints and serializables into the Bundle passed to its
 * constructor; each put changes that same bundle, and getBundle returns it rather than a copy.
 */
package ru.ixnorix.app.base;

import android.os.Bundle;

import java.io.Serializable;

public class BundleBuilder {

    private final Bundle bundle;

    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder putDouble(String key, double value) {
        bundle.putDouble(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
