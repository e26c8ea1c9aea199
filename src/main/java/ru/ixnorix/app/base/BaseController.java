/*
 * Conductor controller base that gets its view from the subclass, binds ButterKnife fields to that
 * view, then runs the subclass's onViewCreated hook; onDestroyView releases those bindings again.
 */
package ru.ixnorix.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseController extends Controller {

    private Unbinder unbinder;

    protected BaseController(Bundle args) {
        super(args);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = createView(inflater, container);
        // Binding happens before onViewCreated, so subclasses can already use their bound views
        // inside that hook.
        unbinder = ButterKnife.bind(this, view);
        onViewCreated(view);
        return view;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        unbinder.unbind();
        // Nulling the unbinder after unbind drops its hold on the destroyed view.
        unbinder = null;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void onViewCreated(View view);
}
