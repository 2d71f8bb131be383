/*
 * Base holder that makes itself its row view's click listener and passes the tapped adapter
 * position to a ClickCallback. A true result calls onSelect and a false result calls onDeselect;
 * with no callback set, a tap does nothing.
 */
package app.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickCallback;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ClickCallback listener;

    public ClickableViewHolder(View view) {
        super(view);

        view.setOnClickListener(this);
    }

    public void onSelect() {}
    public void onDeselect() {}

    public void setListener(ClickCallback clickCallback) {
        this.listener = clickCallback;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            if (listener.onItemClick(getAdapterPosition())) {
                onSelect();
            }
            else {
                onDeselect();
            }
        }
    }

}
