/*
 * Holder that adds nothing to RecyclerView.ViewHolder; it only wraps the given view.
 */
package app.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View v) {
        super(v);
    }
}
