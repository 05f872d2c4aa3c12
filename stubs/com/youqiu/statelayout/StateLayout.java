// Stand-in for StateLayout (com.youqiu.statelayout, not served): a vertical container that swaps its
// children for a loading or an error view; children whose ids are in the ignore list stay as they are.
package com.youqiu.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class StateLayout extends LinearLayout {
    private View stateView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showLoading() {
        showLoading(Collections.emptyList());
    }

    public void showLoading(List<Integer> ignoreIds) {
        showState(new ProgressBar(getContext()), ignoreIds);
    }

    public void showContent() {
        showContent(Collections.emptyList());
    }

    public void showContent(List<Integer> ignoreIds) {
        showState(null, ignoreIds);
    }

    public void showError(int imgRes, String msg, String btnText, OnClickListener listener, List<Integer> ignoreIds) {
        LinearLayout error = new LinearLayout(getContext());
        error.setOrientation(VERTICAL);
        error.setGravity(Gravity.CENTER);
        if (imgRes != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(imgRes);
            error.addView(image);
        }
        TextView text = new TextView(getContext());
        text.setText(msg);
        error.addView(text);
        Button button = new Button(getContext());
        button.setText(btnText);
        button.setOnClickListener(listener);
        error.addView(button);
        showState(error, ignoreIds);
    }

    /**
     * Children in ignoreIds keep their visibility; the others show only when there is no state view.
     */
    private void showState(View state, List<Integer> ignoreIds) {
        if (stateView != null) {
            removeView(stateView);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!ignoreIds.contains(child.getId())) {
                child.setVisibility(state == null ? VISIBLE : GONE);
            }
        }
        stateView = state;
        if (state != null) {
            addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }
}
