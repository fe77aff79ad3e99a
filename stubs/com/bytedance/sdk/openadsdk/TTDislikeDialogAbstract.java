/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): the base of the
 * app's own dislike dialog, a Dialog showing the layout that getLayoutId() names. */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    /**
     * Not used by the stand-in: the layout keeps its own sizes.
     */
    public abstract ViewGroup.LayoutParams getLayoutParams();

    /**
     * Not used by the stand-in: the dialog handles its own list's clicks.
     */
    public abstract int[] getTTDislikeListViewIds();
}
