/*
 * Binds the detail controller's ten view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup fails with an exception if the id is absent or the view
 * has another type, so the layout must contain all ten. Once unbind runs every bound field is
 * null, so controller code that touches these views must only run between binding and unbinding.
 */
package ru.ixnorix.app.screens.ticket_description_screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class TicketDescriptionController_ViewBinding implements Unbinder {
  private TicketDescriptionController target;

  public TicketDescriptionController_ViewBinding(TicketDescriptionController target, View source) {
    this.target = target;

    // The string argument only names the field in the failure message.
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.ticket_desc_email, "field 'emailLabel'", TextView.class);
    target.prizeLabel = Utils.findRequiredViewAsType(source, R.id.ticket_desc_prize, "field 'prizeLabel'", TextView.class);
    target.companyNameLabel = Utils.findRequiredViewAsType(source, R.id.ticket_desc_company_name, "field 'companyNameLabel'", TextView.class);
    target.companyINNLabel = Utils.findRequiredViewAsType(source, R.id.ticket_desc_company_inn, "field 'companyINNLabel'", TextView.class);
    target.companyFNLabel = Utils.findRequiredViewAsType(source, R.id.ticket_desc_company_fn, "field 'companyFNLabel'", TextView.class);
    target.companyFPLabel = Utils.findRequiredViewAsType(source, R.id.ticket_desc_company_fp, "field 'companyFPLabel'", TextView.class);
    target.companyFPDLabel = Utils.findRequiredViewAsType(source, R.id.ticket_desc_company_fpd, "field 'companyFPDLabel'", TextView.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.ticket_desc_date, "field 'dateLabel'", TextView.class);
    target.costLabel = Utils.findRequiredViewAsType(source, R.id.ticket_desc_cost, "field 'costLabel'", TextView.class);
    target.itemsRV = Utils.findRequiredViewAsType(source, R.id.ticket_desc_items_list, "field 'itemsRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketDescriptionController target = this.target;
    // A second unbind throws rather than doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailLabel = null;
    target.prizeLabel = null;
    target.companyNameLabel = null;
    target.companyINNLabel = null;
    target.companyFNLabel = null;
    target.companyFPLabel = null;
    target.companyFPDLabel = null;
    target.dateLabel = null;
    target.costLabel = null;
    target.itemsRV = null;
  }
}
