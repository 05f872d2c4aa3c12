/*
 * Shows User records as rows of a MultiTypeAdapter list, inflating item_first and binding its
 * TextViews through Holder. A click reports the row's adapter position, not the User, to the
 * OnViewBinderInterface passed in.
 */
package com.privatia.chexiaopin.ui.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatia.chexiaopin.R;
import com.greendao.db.bean.User;

import me.drakeet.multitype.ItemViewBinder;

@SuppressWarnings("all")
public class FirstViewBinder extends ItemViewBinder<User, FirstViewBinder.Holder> {

    private OnViewBinderInterface onViewBinderInterface;

    public FirstViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected @NonNull
    Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View row = inflater.inflate(R.layout.item_first, parent, false);
        return new Holder(row);
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.userId)
        TextView userId;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.sex)
        TextView sex;

        public Holder(View row) {
            super(row);
            ButterKnife.bind(this, row);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull final Holder holder, @NonNull User user) {
        // getPosition is read when the click happens, not when the row is bound, so it reflects
        // the row's place at tap time.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(getPosition(holder)));

        // A null id shows as empty text; for example, id 42 becomes "42".
        holder.userId.setText(user.getId() == null ? "" : String.valueOf(user.getId()));
        holder.name.setText(user.getName());
    }

    public interface OnViewBinderInterface {
        /**
         * position is the adapter position of the tapped row, as returned by getPosition.
         */
        void onItemClick(int position);
    }
}
