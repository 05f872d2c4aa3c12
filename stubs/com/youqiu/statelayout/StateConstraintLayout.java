// Stand-in for StateConstraintLayout (com.youqiu.statelayout, not served): the app uses it as a
// plain ConstraintLayout.
package com.youqiu.statelayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class StateConstraintLayout extends ConstraintLayout {

    public StateConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
