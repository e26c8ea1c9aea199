package ru.tinkoff.decoro.a;

import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.MaskImpl;

public class c extends ru.tinkoff.decoro.watchers.FormatWatcher {

    private MaskImpl b;

    public c(MaskImpl mask) {
        a(mask);
    }

    @Override
    public Mask createMask() {
        // Builds a new MaskImpl from the stored one on every call.
        return new MaskImpl(b);
    }

    /**
     * Sets the mask pattern
     * @param mask mask pattern
     */
    public void a(MaskImpl mask) {
        // Stored before refreshMask() runs, which happens on every replacement, including the one
        // made by the constructor.
        this.b = mask;
        refreshMask();
    }
}
