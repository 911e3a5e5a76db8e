// Stand-in for NiceDialog 1.1.x (not served): only the members this app calls.
package com.shehuan.nicedialog;

/** Fills in a dialog's freshly inflated layout; called once each time the dialog's view is made. */
public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
