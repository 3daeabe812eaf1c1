/*
 * Shows FAQ entries in a RecyclerView. Each row holds the question, the answer joined onto one
 * line, and its 1-based position as a sort number. viewMode picks the row style: 2 shows the edit
 * frame and index, 1 shows the sort index, and any other value leaves the layout defaults. Clicks
 * on the whole row and on the answer go to two separate listeners, which reach the settings screen
 * through the public listener field.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.SortItemHolder;
import app.listeners.WebsiteFaqSettingListener;
import com.gartetia.android.R;
import com.gartetia.android.model.Faq;

import java.util.ArrayList;

public final class FaqAdapter2 extends RecyclerView.Adapter {

    public final ArrayList<Faq> faqs;

    public final Context context;

    /**
     * FaqListener declares no methods; the constructor stores a WebsiteFaqSettingListener here,
     * which FaqClickListener2 casts back to reach its activity.
     */
    public final FaqListener listener;
    public final int viewMode;

    public FaqAdapter2(Context context, ArrayList<Faq> faqs, int viewMode, WebsiteFaqSettingListener listener) {
        this.faqs = faqs;
        this.context = context;
        this.listener = listener;
        this.viewMode = viewMode;
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FaqViewHolder viewHolder = (FaqViewHolder) holder;

        Faq faq = faqs.get(position);

        viewHolder.itemView.setOnClickListener(new FaqSettingClickListener(this, faq, viewHolder));

        viewHolder.answerView.setOnClickListener(new FaqClickListener2(this, faq, viewHolder));

        String question = faq.getQuestion();
        viewHolder.questionView.setText(question);

        // Newlines are turned into spaces, so "Yes.\nSee below" shows as "Yes. See below"; a null
        // answer would throw NullPointerException here.
        String answer = faq.getAnswer().replace("\n", " ");
        viewHolder.answerView.setText(answer);

        // The displayed number is the adapter position plus one, so the first row shows "1" and
        // the fourth shows "4"; indexText and sortIndexText share the same value.
        String sortString = String.valueOf(viewHolder.getAdapterPosition() + 1);
        viewHolder.indexText.setText(sortString);

        viewHolder.sortIndexText.setText(sortString);

        // The views these branches show come from SortItemHolder's layout fields, and which of
        // them appears depends only on viewMode.
        if (viewMode == 2) {
            viewHolder.editFrame.setVisibility(View.VISIBLE);
            viewHolder.rippleFrame.setBackgroundResource(R.drawable.ripple_white_r10);
            viewHolder.indexText.setVisibility(View.VISIBLE);
        } else if (viewMode == 1) {
            viewHolder.sortIndexText.setVisibility(View.VISIBLE);
            viewHolder.rippleFrame.setBackgroundResource(R.drawable.ripple_gray9_right_redius_r10);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.website_faq_item, parent, false);
        return new FaqViewHolder(view);
    }

    public interface FaqListener {
    }

    /**
     * Extends SortItemHolder, which supplies the editFrame, rippleFrame, indexText and
     * sortIndexText used in binding; this class adds only the question and answer views.
     */
    public final class FaqViewHolder extends SortItemHolder {

        public final TextView questionView;
        public final TextView answerView;

        public FaqViewHolder(View itemView) {
            super(itemView);
            answerView = itemView.findViewById(R.id.txt_answer);
            questionView = itemView.findViewById(R.id.txt_question);
        }
    }
}
