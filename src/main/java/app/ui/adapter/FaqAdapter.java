/*
 * Shows each Faq's question in a RecyclerView row and opens that FAQ's detail screen when the row
 * is tapped. The adapter holds the caller's list and a Context, and FaqClickListener reads that
 * context back from the adapter to start the screen.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Faq;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Faq> items;
    /**
     * Used both to inflate rows and, through FaqClickListener, as the activity that opens the
     * detail screen. It must therefore be a FragmentActivity, or a tap fails with a
     * ClassCastException.
     */
    public final Context context;


    public FaqAdapter(Context _context, ArrayList<Faq> _items) {
        items = _items;
        context = _context;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.faq_item, parent, false);

        return new FaqViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        FaqViewHolder holder = (FaqViewHolder) viewHolder;

        Faq item = items.get(position);

        String question = item.getQuestion();
        holder.questionText.setText(question);

        holder.itemView.setOnClickListener(
            new FaqClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    public final class FaqViewHolder extends RecyclerView.ViewHolder {

        public final TextView questionText;

        public FaqViewHolder(View itemView) {
            super(itemView);

            questionText = itemView.findViewById(R.id.txt_question);
        }
    }
}
