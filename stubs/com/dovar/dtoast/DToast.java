// Stand-in for DToast (com.dovar:dtoast, not served): a toast with the caller's own view, handing on
// to android.widget.Toast.
package com.dovar.dtoast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class DToast {
    private final Toast toast;
    private View view;

    private DToast(Context context) {
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public static DToast make(Context context) {
        return new DToast(context);
    }

    public DToast setView(View view) {
        this.view = view;
        toast.setView(view);
        return this;
    }

    /** Sets the text of the TextView with this id inside the view given to setView. */
    public DToast setText(int id, String text) {
        if (view != null) {
            TextView tv = view.findViewById(id);
            if (tv != null) tv.setText(text);
        }
        return this;
    }

    public DToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        toast.show();
    }
}
