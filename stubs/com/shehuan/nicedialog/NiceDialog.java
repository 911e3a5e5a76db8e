// Stand-in for NiceDialog 1.1.x (not served): only the members this app calls.
package com.shehuan.nicedialog;

/** A dialog built from a layout id and a convert listener: NiceDialog.init().setLayoutId(..)... */
public class NiceDialog extends BaseNiceDialog {
    private ViewConvertListener mConvertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }

    @Override
    protected boolean canConvert() {
        return mConvertListener != null;
    }

    @Override
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        mConvertListener.convertView(holder, dialog);
    }
}
