// Stand-in for MvvmCross's mvvmcross.droidx.recyclerview.MvxRecyclerViewHolder (outside code that
// no registry serves): a RecyclerView.ViewHolder made from the item View.
package mvvmcross.droidx.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MvxRecyclerViewHolder extends RecyclerView.ViewHolder {
    public MvxRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
